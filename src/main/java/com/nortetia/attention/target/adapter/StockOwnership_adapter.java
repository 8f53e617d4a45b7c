/*
 * Lists StockOwnershipBean records, one item_stock_ownership row each, with four TextViews. They
 * show the getImporg, getPledgee, getMorregcno and getImpsandate values. Rows are recycled through
 * a Holder in the view tag. The constructor's list is read by reference for count, items and row
 * contents.
 */
package com.nortetia.attention.target.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.StockOwnershipBean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

public class StockOwnership_adapter extends BaseAdapter {

    private List<StockOwnershipBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    /**
     * Keeps the caller's list itself; a null list makes getCount throw NullPointerException.
     */
    public StockOwnership_adapter(List<StockOwnershipBean> list, Context context) {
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
        // The id is the position, not a value from the bean.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        Holder holder = null;
        // A row is inflated and its four views cached only when v is null; otherwise the cached
        // Holder is reused.
        if (v == null) {
            holder = new Holder();
            v = inflater.inflate(R.layout.item_stock_ownership, null);

            holder.text1 = (TextView) v.findViewById(R.id.item_stock_ownership_text1);
            holder.text2 = (TextView) v.findViewById(R.id.item_stock_ownership_text2);
            holder.text3 = (TextView) v.findViewById(R.id.item_stock_ownership_text3);
            holder.text4 = (TextView) v.findViewById(R.id.item_stock_ownership_text4);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        // Each value is concatenated with an empty string before checkNULL, so a null arrives at
        // it as the text null.
        holder.text1.setText(MyTool.checkNULL("" + list.get(position).getImporg()));
        holder.text2.setText(MyTool.checkNULL("" + list.get(position).getPledgee()));
        // Here checkNULL receives the raw getMorregcno value and its result is concatenated
        // afterward, the reverse of the other three lines, so a null reaches checkNULL itself.
        holder.text3.setText("" + MyTool.checkNULL(list.get(position).getMorregcno()));
        holder.text4.setText(MyTool.checkNULL("" + list.get(position).getImpsandate()));
        return v;
    }

    /**
     * Four cached views, filled in order by the four setText calls.
     */
    private class Holder {
        private TextView text1;
        private TextView text2;
        private TextView text3;
        private TextView text4;
    }

}
