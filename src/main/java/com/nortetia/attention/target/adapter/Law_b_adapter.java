/*
 * Lists Law_bBean entries, one item_law_b row each, with name, case code, court, execution amount
 * and case date. Row views are recycled by the list; a Holder in each row's tag keeps the five
 * text views found when the row was first inflated, and every getView call rewrites all five for
 * the new position.
 */
package com.nortetia.attention.target.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.Law_bBean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 被执行人，行布局 item_law_b
 */
public class Law_b_adapter extends BaseAdapter {

    private List<Law_bBean> list = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     * Keeps the caller's list by reference; it must not be null, and an empty list shows no rows.
     */
    public Law_b_adapter(List<Law_bBean> list, Context context) {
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
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        Holder holder = null;
        if (v == null) {
            holder = new Holder();
            // The root is null, so the row is built without a parent and attached by the list
            // after return.
            v = inflater.inflate(R.layout.item_law_b, null);

            holder.text1 = (TextView) v.findViewById(R.id.item_law_b_text1);
            holder.text2 = (TextView) v.findViewById(R.id.item_law_b_text2);
            holder.text3 = (TextView) v.findViewById(R.id.item_law_b_text3);
            holder.text4 = (TextView) v.findViewById(R.id.item_law_b_text4);
            holder.text5 = (TextView) v.findViewById(R.id.item_law_b_text5);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        // A null field becomes the text "null" through "" + value before checkNULL receives it.
        holder.text1.setText(MyTool.checkNULL("" + list.get(position).getName()));
        holder.text2.setText(MyTool.checkNULL("" + list.get(position).getCaseCode()));
        holder.text3.setText(MyTool.checkNULL("" + list.get(position).getCourt()));
        holder.text4.setText(MyTool.checkNULL("" + list.get(position).getExecMoney()));
        holder.text5.setText(MyTool.checkNULL("" + list.get(position).getCaseDate()));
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
