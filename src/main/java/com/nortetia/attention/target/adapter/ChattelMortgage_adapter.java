/*
 * Presents ChattelMortgageBean entries as rows of five TextViews in a list view. The adapter reads
 * from the list given to its constructor, so that list decides the row count. When no view is
 * offered for reuse, getView inflates a row and gathers its five TextViews into a Holder tagged on
 * the row. Otherwise it takes the Holder from the tag, and either way it then sets the five texts
 * from the current entry.
 */
package com.nortetia.attention.target.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.ChattelMortgageBean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 动产抵押，行布局 item_chattel_mortgage
 */
public class ChattelMortgage_adapter extends BaseAdapter {

    private List<ChattelMortgageBean> list = new ArrayList<>();
    private LayoutInflater inflater;

    public ChattelMortgage_adapter(List<ChattelMortgageBean> list, Context context) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is returned as the id, so an id names a slot, not a particular bean.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        Holder holder = null;
        if (v == null) {
            holder = new Holder();
            v = inflater.inflate(R.layout.item_chattel_mortgage, null);

            holder.text1 = (TextView) v.findViewById(R.id.item_chattel_mortgage_text1);
            holder.text2 = (TextView) v.findViewById(R.id.item_chattel_mortgage_text2);
            holder.text3 = (TextView) v.findViewById(R.id.item_chattel_mortgage_text3);
            holder.text4 = (TextView) v.findViewById(R.id.item_chattel_mortgage_text4);
            holder.text5 = (TextView) v.findViewById(R.id.item_chattel_mortgage_text5);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        // Each getter result is turned into a String by "" + before checkNULL, giving "null" for a
        // null result.
        holder.text1.setText(MyTool.checkNULL("" + list.get(position).getMorregcno()));
        holder.text2.setText(MyTool.checkNULL("" + list.get(position).getRegidate()));
        holder.text3.setText(MyTool.checkNULL("" + list.get(position).getRegorg()));
        holder.text4.setText(MyTool.checkNULL("" + list.get(position).getPriclasecam()));
        holder.text5.setText(MyTool.checkNULL("" + list.get(position).getStatus()));
        return v;
    }

    private class Holder {
        private TextView text1;
        private TextView text2;
        private TextView text3;
        private TextView text4;
        private TextView text5;
    }

}
