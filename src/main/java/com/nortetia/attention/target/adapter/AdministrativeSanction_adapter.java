/*
 * Renders a list of AdministrativeSanctionBean entries as list-view rows with five TextViews each.
 * The constructor keeps the given list and a LayoutInflater for the context. getView inflates the
 * row only when no recycled view is offered and caches the five TextViews in a Holder set as the
 * view's tag. On every call it writes the five values of the entry at that position.
 */
package com.nortetia.attention.target.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.AdministrativeSanctionBean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 行政处罚，行布局 item_administrative_sanction
 */
public class AdministrativeSanction_adapter extends BaseAdapter {

    private List<AdministrativeSanctionBean> list = new ArrayList<>();
    private LayoutInflater inflater;

    public AdministrativeSanction_adapter(List<AdministrativeSanctionBean> list, Context context) {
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
        // Ids are just positions, so they are not stable when the list changes order or size.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        Holder holder = null;
        if (v == null) {
            holder = new Holder();
            v = inflater.inflate(R.layout.item_administrative_sanction, null);

            // Each id must exist in the inflated layout; a missing one leaves that Holder field
            // null, and the later setText throws NullPointerException.
            holder.text1 = (TextView) v.findViewById(R.id.item_administrative_sanction_text1);
            holder.text2 = (TextView) v.findViewById(R.id.item_administrative_sanction_text2);
            holder.text3 = (TextView) v.findViewById(R.id.item_administrative_sanction_text3);
            holder.text4 = (TextView) v.findViewById(R.id.item_administrative_sanction_text4);
            holder.text5 = (TextView) v.findViewById(R.id.item_administrative_sanction_text5);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        // Concatenating with "" turns a null into "null" and any other value into its toString
        // text before checkNULL is called.
        holder.text1.setText(MyTool.checkNULL("" + list.get(position).getPunishCode()));
        holder.text2.setText(MyTool.checkNULL("" + list.get(position).getIllegalBehaviorType()));
        holder.text3.setText(MyTool.checkNULL("" + list.get(position).getPunishContent()));
        holder.text4.setText(MyTool.checkNULL("" + list.get(position).getPunishOrg()));
        holder.text5.setText(MyTool.checkNULL("" + list.get(position).getPublicDate()));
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
