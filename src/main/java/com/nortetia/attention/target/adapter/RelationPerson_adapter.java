/*
 * Lists tzgl entries in the item_ralation_shareholder two-text row. Each row's text comes from the
 * glBase object nested in the entry: the investor goes in the title view and the relation in the
 * second view, both through MyTool.checkNULL. Rows are recycled through a Holder in the view tag.
 * The list is read by reference from the constructor.
 */
package com.nortetia.attention.target.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.tzgl;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

public class RelationPerson_adapter extends BaseAdapter {

    private List<tzgl> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity context;

    /**
     * Keeps the given list itself; the ArrayList from the field initializer is replaced at once.
     */
    public RelationPerson_adapter(List<tzgl> list, Activity context) {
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
        // The views are looked up once per inflated row and cached in the Holder tag for reuse.
        if (v == null) {
            holder = new Holder();
            v = inflater.inflate(R.layout.item_ralation_shareholder, null);

            holder.titleText = (TextView) v.findViewById(R.id.item_ralation_shareholder_titleText);

            holder.personText = (TextView) v.findViewById(R.id.item_ralation_shareholder_personText);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        // getGlBase() is called for each field without a null check, so an entry whose getGlBase()
        // returns null throws NullPointerException when its row is drawn.
        holder.titleText.setText(MyTool.checkNULL(list.get(position).getGlBase().getInvestor()));
        holder.personText.setText(MyTool.checkNULL(list.get(position).getGlBase().getRel()));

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
