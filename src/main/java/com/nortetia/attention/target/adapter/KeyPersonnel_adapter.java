/*
 * Shows each KeyPersonnelBean as one row of item_key_personnel with name and position. getView
 * either inflates a row and caches its two text views in a Holder tag, or takes that Holder back
 * from a recycled row, then writes both fields for the current position.
 */
package com.nortetia.attention.target.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.KeyPersonnelBean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要人员，行布局 item_key_personnel
 */
public class KeyPersonnel_adapter extends BaseAdapter {

    private List<KeyPersonnelBean> list = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     * Keeps the given list itself; it must be non-null for getCount to work.
     */
    public KeyPersonnel_adapter(List<KeyPersonnelBean> list, Context context) {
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
        // Position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        Holder holder = null;
        if (v == null) {
            holder = new Holder();
            v = inflater.inflate(R.layout.item_key_personnel, null);

            holder.text1 = (TextView) v.findViewById(R.id.item_key_personnel_text1);
            holder.text2 = (TextView) v.findViewById(R.id.item_key_personnel_text2);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        holder.text1.setText(MyTool.checkNULL("" + list.get(position).getName()));
        holder.text2.setText(MyTool.checkNULL("" + list.get(position).getPosition()));
        return v;
    }

    private class Holder {
        private TextView text1;
        private TextView text2;
    }

}
