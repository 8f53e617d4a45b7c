/*
 * Displays DomainNameBean entries in a list view, one row with seven TextViews per entry. The list
 * from the constructor is the only data source, for the count, the items and the row text. On a
 * null convertView, getView inflates the row, finds the seven TextViews once and keeps them in a
 * Holder set as the tag. On a recycled row it reads the Holder back instead, and in both cases it
 * then overwrites all seven texts.
 */
package com.nortetia.attention.target.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.DomainNameBean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 域名备案，行布局 item_domain_name
 */
public class DomainName_adapter extends BaseAdapter {

    private List<DomainNameBean> list = new ArrayList<>();
    private LayoutInflater inflater;

    public DomainName_adapter(List<DomainNameBean> list, Context context) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // List.get throws IndexOutOfBoundsException when the position falls outside 0 to
        // getCount() - 1.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        Holder holder = null;
        if (v == null) {
            holder = new Holder();
            v = inflater.inflate(R.layout.item_domain_name, null);

            // Every id must be in the row layout, or its Holder field stays null and the matching
            // setText throws NullPointerException.
            holder.text1 = (TextView) v.findViewById(R.id.item_domain_name_text1);
            holder.text2 = (TextView) v.findViewById(R.id.item_domain_name_text2);
            holder.text3 = (TextView) v.findViewById(R.id.item_domain_name_text3);
            holder.text4 = (TextView) v.findViewById(R.id.item_domain_name_text4);
            holder.text5 = (TextView) v.findViewById(R.id.item_domain_name_text5);
            holder.text6 = (TextView) v.findViewById(R.id.item_domain_name_text6);
            holder.text7 = (TextView) v.findViewById(R.id.item_domain_name_text7);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        // The "" prefix turns nulls into the text "null" and other values into their toString form
        // before checkNULL.
        holder.text1.setText(MyTool.checkNULL("" + list.get(position).getWebsiteName()));
        holder.text2.setText(MyTool.checkNULL("" + list.get(position).getDomainName()));
        holder.text3.setText(MyTool.checkNULL("" + list.get(position).getHomepageUrl()));
        holder.text4.setText(MyTool.checkNULL("" + list.get(position).getChiefWebsiteName()));
        holder.text5.setText(MyTool.checkNULL("" + list.get(position).getRecordLicense()));
        holder.text6.setText(MyTool.checkNULL("" + list.get(position).getSiteCertificateNo()));
        holder.text7.setText(MyTool.checkNULL("" + list.get(position).getApprovalTime()));
        return v;
    }

    private class Holder {
        private TextView text1;
        private TextView text2;
        private TextView text3;
        private TextView text4;
        private TextView text5;
        private TextView text6;
        private TextView text7;
    }

}
