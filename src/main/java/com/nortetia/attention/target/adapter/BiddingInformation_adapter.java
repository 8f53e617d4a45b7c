/*
 * Lists BiddingInformationBean entries in a list view with three TextViews per row. The
 * constructor supplies the list that backs getCount and getItem. getView reuses a passed-in row
 * when there is one, reading its Holder from the tag. Otherwise it inflates a fresh row and looks
 * up the three TextViews once before tagging it.
 */
package com.nortetia.attention.target.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.BiddingInformationBean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 招标信息，行布局 item_bidding_information
 */
public class BiddingInformation_adapter extends BaseAdapter {

    private List<BiddingInformationBean> list = new ArrayList<>();
    private LayoutInflater inflater;

    public BiddingInformation_adapter(List<BiddingInformationBean> list, Context context) {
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
        // Ids are positions, not bean identity, so they change when entries move.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // Declared null here and always assigned in one of the two branches below.
        Holder holder = null;
        if (v == null) {
            holder = new Holder();
            v = inflater.inflate(R.layout.item_bidding_information, null);

            holder.text1 = (TextView) v.findViewById(R.id.item_bidding_information_text1);
            holder.text2 = (TextView) v.findViewById(R.id.item_bidding_information_text2);
            holder.text3 = (TextView) v.findViewById(R.id.item_bidding_information_text3);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        // Concatenation with "" hands checkNULL a String in all cases, and "null" when the getter
        // returns null.
        holder.text1.setText(MyTool.checkNULL("" + list.get(position).getProjectName()));
        holder.text2.setText(MyTool.checkNULL("" + list.get(position).getCompanynameInvite()));
        holder.text3.setText(MyTool.checkNULL("" + list.get(position).getPubdate()));
        return v;
    }

    private class Holder {
        private TextView text1;
        private TextView text2;
        private TextView text3;
    }

}
