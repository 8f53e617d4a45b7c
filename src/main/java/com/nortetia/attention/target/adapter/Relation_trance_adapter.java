/*
 * Displays a plain list of strings, one item_relation_trance row per element. getView reuses
 * recycled rows through a Holder cached in the view tag. The list is read by reference, so edits
 * show after the adapter is notified.
 */
package com.nortetia.attention.target.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;

import java.util.ArrayList;
import java.util.List;

public class Relation_trance_adapter extends BaseAdapter {

    private List<String> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    /**
     * Only the list and the inflater built from context are kept.
     */
    public Relation_trance_adapter(List<String> list, Context context) {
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
        // With no recycled row, inflate one and cache its single TextView; otherwise reuse the
        // Holder from the tag.
        if (v == null) {
            holder = new Holder();
            v = inflater.inflate(R.layout.item_relation_trance, null);

            holder.contentText = (TextView) v.findViewById(R.id.item_relation_trance_text);

            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        // A null element is shown as the text null.
        holder.contentText.setText("" + list.get(position));

        return v;
    }

    /**
     * Holds the one cached text view of a row.
     */
    private class Holder {
        private TextView contentText;
    }

}
