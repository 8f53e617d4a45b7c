/*
 * Lists InvestByNameBean entries, one item_relation_invest row each, showing the entity name and
 * the funded ratio. Both values go through MyTool.checkNULL and its result is set directly. Rows
 * are recycled through a Holder kept as the view tag. Count and items read the constructor's list
 * by reference.
 */
package com.nortetia.attention.target.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.InvestByNameBean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

public class RelationInvest_adapter extends BaseAdapter {

    private List<InvestByNameBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity context;

    /**
     * Stores the caller's list rather than a copy; a null list fails on the first getCount.
     */
    public RelationInvest_adapter(List<InvestByNameBean> list, Activity context) {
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
        // The position doubles as the id, so ids are not tied to a particular bean.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        Holder holder = null;
        // A new row is inflated and its views cached only when v is null; otherwise the Holder
        // comes from the tag.
        if (v == null) {
            holder = new Holder();
            v = inflater.inflate(R.layout.item_relation_invest, null);

            holder.titleText = (TextView) v.findViewById(R.id.item_relationInvest_titleText);

            holder.investRatioText = (TextView) v.findViewById(R.id.item_relationInvest_investRatioText);

            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        // The raw getter value goes to MyTool.checkNULL, so whatever it returns for a null name or
        // ratio is what the row shows.
        holder.titleText.setText(MyTool.checkNULL(list.get(position).getEntname()));
        holder.investRatioText.setText(MyTool.checkNULL(list.get(position).getFundedratio()));

        return v;
    }

    private class Holder {
        private TextView titleText;
        private TextView investRatioText;
    }

}
