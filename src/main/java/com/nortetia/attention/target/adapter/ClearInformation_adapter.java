/*
 * Backs a list view with ClearInformationBean entries, three TextViews per row. getView inflates
 * the row only when the list view offers none to reuse and keeps the three TextViews in a Holder
 * stored as the tag. It then fills them from the entry at that position, so recycled rows always
 * show current values.
 */
package com.nortetia.attention.target.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.ClearInformationBean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 清算信息，行布局 item_clear_information
 */
public class ClearInformation_adapter extends BaseAdapter {

    private List<ClearInformationBean> list = new ArrayList<>();
    private LayoutInflater inflater;

    public ClearInformation_adapter(List<ClearInformationBean> list, Context context) {
        // The inflater is obtained from the context once here and reused for every new row.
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
            v = inflater.inflate(R.layout.item_clear_information, null);

            // These lookups run once per inflated row; recycled rows skip them through the Holder.
            holder.text1 = (TextView) v.findViewById(R.id.item_clear_information_text1);
            holder.text2 = (TextView) v.findViewById(R.id.item_clear_information_text2);
            holder.text3 = (TextView) v.findViewById(R.id.item_clear_information_text3);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        // "" + turns a null into "null" ahead of checkNULL.
        holder.text1.setText(MyTool.checkNULL("" + list.get(position).getLeader()));
        holder.text2.setText(MyTool.checkNULL("" + list.get(position).getMembers()));
        holder.text3.setText(MyTool.checkNULL("" + list.get(position).getClearDate()));
        return v;
    }

    private class Holder {
        private TextView text1;
        private TextView text2;
        private TextView text3;
    }

}
