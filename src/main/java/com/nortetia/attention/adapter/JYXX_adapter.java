/*
 * Fills a list of tiles from Dz_bean items and turns a tap on a tile into navigation for one
 * entity. Each row shows the bean's image, name and count from the item_dz layout, and getView
 * reuses rows through a Holder kept as the view tag. On a tap, JumpTo matches the item's name
 * against fixed labels. Most matches start a native Activity that gets the adapter's title as the
 * "title" extra, two open the in-app web view with a query built from that title and the stored
 * sid, and one only shows a toast.
 */
package com.nortetia.attention.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.AccumulationFund;
import com.nortetia.attention.target.BidInformation;
import com.nortetia.attention.target.BiddingInformation;
import com.nortetia.attention.target.ChattelMortgage;
import com.nortetia.attention.target.Recruit;
import com.nortetia.attention.target.SocialSecurity;
import com.nortetia.attention.target.StockOwnership;
import com.nortetia.attention.target.Tax;
import com.nortetia.attention.target.bean.Dz_bean;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.SPUtils;
import com.nortetia.views.MyWebView;

import java.util.ArrayList;
import java.util.List;

public class JYXX_adapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Dz_bean> list = new ArrayList<>();
    private Activity context;
    /**
     * Name of the entity being viewed. It is passed on unchanged to the native screens and
     * URL-encoded into the web-view queries.
     */
    String title;
    public JYXX_adapter(List<Dz_bean> list, Activity context, String title) {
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
        // Returns the position itself, not the Dz_bean, so a caller of getItem gets an Integer and
        // must index list on its own.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // No recycled row is available, so inflate item_dz and look up its three children once.
        // The Holder is stored on the tag so later binds skip findViewById.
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
        // A new listener replaces the one left from the row's previous position on every bind, so
        // a tap acts on the item the row now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTo(list.get(position).getName());
            }
        });
        return convertView;
    }

    private void JumpTo(String s) {
        // Dispatch is by the displayed name. A label that matches no case does nothing, and a null
        // name throws NullPointerException when the switch reads it.
        switch (s){
            case "公积金":
                context.startActivity(new Intent(context,AccumulationFund.class).putExtra("title",title));
                break;
           case "社保":
                context.startActivity(new Intent(context,SocialSecurity.class).putExtra("title",title));
                break;
           case "税务信息":
                context.startActivity(new Intent(context,Tax.class).putExtra("title",title));
                break;
            case "企业年报":
                // The title extra here is the fixed label. The entity title goes into the query
                // through Uri.encode so spaces, non-ASCII letters or & cannot break it, and the
                // sid read through SPUtils falls back to the given default when none is stored.
                context.startActivity(new Intent(context,MyWebView.class).putExtra("title","企业年报").putExtra("type","1").putExtra("url","http://app.example/site/html/annualReport.html?name="+Uri.encode(title)+"&sid="+ SPUtils.get(context, "sid", "")+"&ostype=android&width=400"));
                break;
            case "四川国税":
                // Same web-view path, with paging added: the int 1 is concatenated to give
                // "page=1", and pageSize is 8.
                context.startActivity(new Intent(context,MyWebView.class).putExtra("title","四川国税").putExtra("type","1").putExtra("url","http://app.example/site/html/taxInformation.html?name="+Uri.encode(title)+"&sid="+ SPUtils.get(context, "sid", "")+"&ostype=android&width=400&page="+1+"&pageSize=8"));
                break;
            case "股权出质":
                context.startActivity(new Intent(context,StockOwnership.class).putExtra("title",title));
                break;
            case "招标信息":
                context.startActivity(new Intent(context,BiddingInformation.class).putExtra("title",title));
                break;
            case "中标信息":
                context.startActivity(new Intent(context,BidInformation.class).putExtra("title",title));
                break;
            case "舆情信息":
                // Stays on the current screen and shows a toast instead of starting an Activity.
                MyTool.makeToast(context,"敬请期待");
                break;
            case "动产抵押":
                context.startActivity(new Intent(context,ChattelMortgage.class).putExtra("title",title));
                break;
            case "招聘信息":
                context.startActivity(new Intent(context,Recruit.class).putExtra("title",title));
                break;
        }
    }

    private class Holder {
        private ImageView imageView;
        private TextView numText;
        private TextView titleText;
    }
}
