/*
 * Turns ChangeBean entries into list-view rows with four TextViews each. getCount, getItem and
 * getItemId all read from the list passed in at construction. getView recycles rows when possible,
 * keeping each row's TextViews in a Holder stored as its tag. On every call it overwrites the four
 * texts with the entry at the given position.
 */
package com.nortetia.attention.target.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.ChangeBean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 工商变更，行布局 item_change_record
 */
public class Change_adapter extends BaseAdapter {

    private List<ChangeBean> list = new ArrayList<>();
    private LayoutInflater inflater;

    public Change_adapter(List<ChangeBean> list, Context context) {
        // Holds a LayoutInflater for the given context, used each time getView needs a fresh row.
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
            v = inflater.inflate(R.layout.item_change_record, null);

            holder.text1 = (TextView) v.findViewById(R.id.item_change_record_text1);
            holder.text2 = (TextView) v.findViewById(R.id.item_change_record_text2);
            holder.text3 = (TextView) v.findViewById(R.id.item_change_record_text3);
            holder.text4 = (TextView) v.findViewById(R.id.item_change_record_text4);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        // This getItem is the bean's own getter, unrelated to the adapter's getItem(int).
        holder.text1.setText(MyTool.checkNULL("" + list.get(position).getItem()));
        holder.text2.setText(MyTool.checkNULL("" + list.get(position).getChangeDate()));
        holder.text3.setText(MyTool.checkNULL("" + list.get(position).getContentBeforeChange()));
        holder.text4.setText(MyTool.checkNULL("" + list.get(position).getContentAfterChange()));
        return v;
    }

    /**
     * Created once per inflated row and reused with that row for every entry it later shows.
     */
    private class Holder {
        private TextView text1;
        private TextView text2;
        private TextView text3;
        private TextView text4;
    }

}
