/*
 * Shows AccumulationFundBean entries in a list view, one row of seven TextViews each. The adapter
 * reads straight from the list given at construction, so its count and items follow that list.
 * getView either inflates the row layout, looks up the seven TextViews once and keeps them in a
 * Holder tagged on the row, or takes the Holder back from a recycled row. In both cases it then
 * sets all seven texts.
 */
package com.nortetia.attention.target.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.AccumulationFundBean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 公积金，行布局 item_accumulation_fund
 */
public class AccumulationFund_adapter extends BaseAdapter {

    private List<AccumulationFundBean> list = new ArrayList<>();
    private LayoutInflater inflater;

    public AccumulationFund_adapter(List<AccumulationFundBean> list, Context context) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean at that index; List.get throws IndexOutOfBoundsException for a position
        // outside 0 to getCount() - 1.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        Holder holder = null;
        // The list view passes null when no row is free for reuse; a non-null v must be a row this
        // adapter built earlier, or the cast of its tag to Holder fails.
        if (v == null) {
            holder = new Holder();
            v = inflater.inflate(R.layout.item_accumulation_fund, null);

            holder.text1 = (TextView) v.findViewById(R.id.item_accumulation_fund_text1);
            holder.text2 = (TextView) v.findViewById(R.id.item_accumulation_fund_text2);
            holder.text3 = (TextView) v.findViewById(R.id.item_accumulation_fund_text3);
            holder.text4 = (TextView) v.findViewById(R.id.item_accumulation_fund_text4);
            holder.text5 = (TextView) v.findViewById(R.id.item_accumulation_fund_text5);
            holder.text6 = (TextView) v.findViewById(R.id.item_accumulation_fund_text6);
            holder.text7 = (TextView) v.findViewById(R.id.item_accumulation_fund_text7);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        // Every text is set on each call, recycled rows included, so no stale value from an
        // earlier entry stays visible.
        holder.text1.setText(MyTool.checkNULL("" + list.get(position).getRegistration_number()));
        holder.text2.setText(MyTool.checkNULL("" + list.get(position).getPaid_status()));
        holder.text3.setText(MyTool.checkNULL("" + list.get(position).getPaid_amount()));
        holder.text4.setText(MyTool.checkNULL("" + list.get(position).getPercent()));
        holder.text5.setText(MyTool.checkNULL("" + list.get(position).getLatest_time()));
        holder.text6.setText(MyTool.checkNULL("" + list.get(position).getData_provider()));
        holder.text7.setText(MyTool.checkNULL("" + list.get(position).getData_time()));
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
