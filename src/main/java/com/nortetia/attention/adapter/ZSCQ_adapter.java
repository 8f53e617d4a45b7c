/*
 * Shows Dz_bean items as image, name and count tiles from item_dz, and opens one of five detail
 * screens for the entity when a tile is tapped. Rows are recycled through a Holder kept in the
 * view tag. A tap reads the item's name, and JumpTo maps it first to an index from 0 to 4 and then
 * to an Activity. The adapter's title is passed along as the "title" extra.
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
import com.nortetia.attention.target.DomainName;
import com.nortetia.attention.target.Patent;
import com.nortetia.attention.target.SoftwareCopyright;
import com.nortetia.attention.target.TrademarkInformation;
import com.nortetia.attention.target.WorksCopyright;
import com.nortetia.attention.target.bean.Dz_bean;

import java.util.ArrayList;
import java.util.List;

public class ZSCQ_adapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Dz_bean> list = new ArrayList<>();
    private Activity context;
    String title;
    public ZSCQ_adapter(List<Dz_bean> list, Activity context, String title) {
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
        // Returns the index, not the Dz_bean held at it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Inflate and cache the child views only for a new row; recycled rows bring their Holder
        // back through the tag.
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
        holder.imageView.setBackgroundResource(list.get(position).getImageId());
        holder.titleText.setText(list.get(position).getName());
        holder.numText.setText(list.get(position).getNum());
        // Rebound each time so a recycled row opens the screen for the item it now displays, not
        // the one it showed earlier.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTo(list.get(position).getName());
            }
        });
        return convertView;
    }

    private void JumpTo(String s) {
        // -1 marks an unmatched name. It fits no case of the second switch, so an unknown label
        // opens nothing.
        int position=-1;
        switch (s){
            case "专利信息":
                position=0;
                break;
            case "商标信息":
                position=1;
                break;
            case "软件著作权":
                position=2;
                break;
            case "作品著作权":
                position=3;
                break;
            case "域名备案":
                position=4;
                break;
        }
        // Second stage: index 0 opens Patent and 4 opens DomainName. A new label needs both a name
        // case above and an index case here.
        switch (position){
            case 0:
                context.startActivity(new Intent(context,Patent.class).putExtra("title",title));
                break;
            case 1:
                context.startActivity(new Intent(context,TrademarkInformation.class).putExtra("title",title));
                break;
            case 2:
                context.startActivity(new Intent(context,SoftwareCopyright.class).putExtra("title",title));
                break;
            case 3:
                context.startActivity(new Intent(context,WorksCopyright.class).putExtra("title",title));
                break;
            case 4:
                context.startActivity(new Intent(context,DomainName.class).putExtra("title",title));
                break;
        }
    }

    /**
     * Caches the row's image and two text views so each bind avoids repeated lookups.
     */
    private class Holder {
        private ImageView imageView;
        private TextView numText;
        private TextView titleText;
    }
}
