/*
 * Shows glBase entries as two-text rows from item_ralation_shareholder, with getInvestee in the
 * title view and getRel in the second view. Count and items come directly from the list given to
 * the constructor, which is held by reference. getView reuses recycled rows through a Holder kept
 * in the view tag.
 */
package com.nortetia.attention.target.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.glBase;

import java.util.ArrayList;
import java.util.List;

public class RelationCEO_adapter extends BaseAdapter {

    private List<glBase> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity context;

    /**
     * The list is stored as given, not copied, so later edits to it show once the adapter is
     * notified.
     */
    public RelationCEO_adapter(List<glBase> list, Activity context) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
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
        // Only a freshly inflated row looks up its views; a recycled row gets its Holder back from
        // the tag.
        if (v == null) {
            holder = new Holder();
            v = inflater.inflate(R.layout.item_ralation_shareholder, null);

            holder.titleText = (TextView) v.findViewById(R.id.item_ralation_shareholder_titleText);

            holder.personText = (TextView) v.findViewById(R.id.item_ralation_shareholder_personText);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        // Because of the string concatenation, a null investee or relation is shown as the text
        // null.
        holder.titleText.setText("" + list.get(position).getInvestee());
        holder.personText.setText("" + list.get(position).getRel());

        return v;
    }

    /**
     * Holds the two cached views of one row.
     */
    private class Holder {
        private TextView titleText;
        private TextView personText;
    }

}
