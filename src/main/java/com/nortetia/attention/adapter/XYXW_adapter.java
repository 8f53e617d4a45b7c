/*
 * Backs a list of tiles built from Dz_bean items, each showing an image, name and count from the
 * item_dz layout, and sends a tap to the matching detail screen for one entity. getView reuses
 * rows through a Holder held in the view tag, then rebinds the data and the click listener on
 * every call. On a tap, JumpTo compares the item's name with eleven fixed labels and starts the
 * matching Activity. Every case passes the adapter's title as its only extra, under the "title"
 * key.
 */
package com.nortetia.attention.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.AbnormalOperation;
import com.nortetia.attention.target.AdministrativeSanction;
import com.nortetia.attention.target.Bzxr;
import com.nortetia.attention.target.ClearInformation;
import com.nortetia.attention.target.Court;
import com.nortetia.attention.target.CourtAnnouncement;
import com.nortetia.attention.target.Cpws;
import com.nortetia.attention.target.EquityFreeze;
import com.nortetia.attention.target.JudicialAuction;
import com.nortetia.attention.target.Sxxx;
import com.nortetia.attention.target.TaxInformation;
import com.nortetia.attention.target.bean.Dz_bean;

import java.util.ArrayList;
import java.util.List;

public class XYXW_adapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The empty ArrayList is overwritten in the constructor, which keeps the caller's list by
     * reference, so later changes to that list show here.
     */
    private List<Dz_bean> list = new ArrayList<>();
    private Activity context;
    /**
     * Entity name forwarded as the "title" extra to whichever screen a tap opens.
     */
    String title;
    public XYXW_adapter(List<Dz_bean> list, Activity context, String title) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context=context;
        this.title=title;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position, not the bean; the data always comes from list directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // First use of a row: inflate it once, cache its three children in a Holder and attach it
        // with setTag. Recycled rows recover it with getTag below.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_dz, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image1);
            holder.numText = (TextView) convertView.findViewById(R.id.numText1);
            holder.titleText = (TextView) convertView.findViewById(R.id.dz_titleText);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Set on every call, because a recycled row would otherwise keep the image, name and count
        // of the item it showed before.
        holder.imageView.setBackgroundResource(list.get(position).getImageId());
        holder.titleText.setText(list.get(position).getName());
        holder.numText.setText(list.get(position).getNum());
        // The listener captures this call's position and reads the name only when tapped, so it is
        // replaced on each bind to follow the row's current item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTo(list.get(position).getName());
            }
        });
        return convertView;
    }

    private void JumpTo(String s) {
        // Only exact matches with these labels navigate. A name outside them leaves the tap
        // without effect, and a null name throws NullPointerException in the string switch.
        switch (s){
            case "法院公告":
                context.startActivity(new Intent(context,CourtAnnouncement.class).putExtra("title",title));
                break;
            case "开庭公告":
                context.startActivity(new Intent(context,Court.class).putExtra("title",title));
                break;
            case "被执行人":
                context.startActivity(new Intent(context,Bzxr.class).putExtra("title",title));
                break;
            case "失信被执行人":
                context.startActivity(new Intent(context,Sxxx.class).putExtra("title",title));
                break;
            case "裁判文书":
                context.startActivity(new Intent(context,Cpws.class).putExtra("title",title));
                break;
            case "司法拍卖":
                context.startActivity(new Intent(context,JudicialAuction.class).putExtra("title",title));
                break;
            case "股权冻结":
                context.startActivity(new Intent(context,EquityFreeze.class).putExtra("title",title));
                break;
            case "行政处罚":
                context.startActivity(new Intent(context,AdministrativeSanction.class).putExtra("title",title));
                break;
            case "经营异常":
                context.startActivity(new Intent(context,AbnormalOperation.class).putExtra("title",title));
                break;
            case "欠税信息":
                context.startActivity(new Intent(context,TaxInformation.class).putExtra("title",title));
                break;
            case "清算信息":
                context.startActivity(new Intent(context,ClearInformation.class).putExtra("title",title));
                break;
        }
    }

    /**
     * Holds the three child views of one inflated row, so each bind reuses them instead of
     * searching the view tree again.
     */
    private class Holder {
        private ImageView imageView;
        private TextView numText;
        private TextView titleText;
    }
}
