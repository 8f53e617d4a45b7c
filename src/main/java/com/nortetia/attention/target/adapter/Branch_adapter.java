/*
 * Binds BranchBean entries to list-view rows of four TextViews. The list handed to the constructor
 * is the sole data source for the count, the items and the row text. For a null convertView,
 * getView inflates the row layout and stores the looked-up TextViews in a Holder via setTag.
 * Otherwise it recovers that Holder, and in both cases it then rewrites all four texts from the
 * entry at the position.
 */
package com.nortetia.attention.target.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.BranchBean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 分支机构，行布局 item_branch
 */
public class Branch_adapter extends BaseAdapter {

    private List<BranchBean> list = new ArrayList<>();
    private LayoutInflater inflater;

    public Branch_adapter(List<BranchBean> list, Context context) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Calls size on the constructor's list, so an empty list yields no rows and a null one
        // throws NullPointerException.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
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
            v = inflater.inflate(R.layout.item_branch, null);

            holder.text1 = (TextView) v.findViewById(R.id.item_branch_text1);
            holder.text2 = (TextView) v.findViewById(R.id.item_branch_text2);
            holder.text3 = (TextView) v.findViewById(R.id.item_branch_text3);
            holder.text4 = (TextView) v.findViewById(R.id.item_branch_text4);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        // Because "" is prepended, checkNULL always receives a String, even when the getter
        // returns null.
        holder.text1.setText(MyTool.checkNULL("" + list.get(position).getBranchName()));
        holder.text2.setText(MyTool.checkNULL("" + list.get(position).getFrName()));
        holder.text3.setText(MyTool.checkNULL("" + list.get(position).getEsDate()));
        holder.text4.setText(MyTool.checkNULL("" + list.get(position).getEnterpriseStatus()));
        return v;
    }

    /**
     * Holds the row's TextViews so findViewById runs only once per inflated row.
     */
    private class Holder {
        private TextView text1;
        private TextView text2;
        private TextView text3;
        private TextView text4;
    }

}
