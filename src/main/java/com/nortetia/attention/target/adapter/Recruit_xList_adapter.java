/*
 * Binds a list of RecruitBean job postings to a list widget, one item_court_xlist row per bean.
 * getCount and getItem read straight from the list given to the constructor. getView fills six
 * TextViews per row and reuses a recycled row, with its cached Holder, when the framework passes
 * one in. The list is held by reference, so changes the caller makes to it appear once the adapter
 * is told the data changed, for example through notifyDataSetChanged.
 */
package com.nortetia.attention.target.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.RecruitBean;

import java.util.ArrayList;
import java.util.List;

public class Recruit_xList_adapter extends BaseAdapter {

    private List<RecruitBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    /**
     * Keeps the caller's list itself, replacing the empty ArrayList from the field initializer;
     * passing null makes getCount throw NullPointerException.
     */
    public Recruit_xList_adapter(List<RecruitBean> list, Context context) {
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
        // The id is just the row position, so the same id names a different bean after the list is
        // reordered or shrinks.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        Holder holder = null;
        // A null v means no recycled row is available: inflate one and cache its TextViews in a
        // Holder stored as the view's tag. Otherwise the tag is read back, which only works while
        // recycled views come from this adapter.
        if (v == null) {
            holder = new Holder();
            v = inflater.inflate(R.layout.item_court_xlist, null);

            holder.titleText = (TextView) v.findViewById(R.id.item_court_titleText);


            holder.dateText = (TextView) v.findViewById(R.id.item_court_dateText);
            holder.moneyText = (TextView) v.findViewById(R.id.item_court_moneyText);
            holder.addressText = (TextView) v.findViewById(R.id.item_court_addressText);
            holder.educationText = (TextView) v.findViewById(R.id.item_court_educationText);
            holder.fromText = (TextView) v.findViewById(R.id.item_court_fromText);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }
        // Concatenating with the empty string turns a null field into the text null instead of
        // throwing.
        holder.titleText.setText("" + list.get(position).getJobTitle());
        holder.dateText.setText("" + list.get(position).getPubdate());

        // An empty or missing salary shows the fixed text 面议 in place of an amount.
        if (list.get(position).getSalary() == null || list.get(position).getSalary().equals("")) {
            holder.moneyText.setText("薪资： 面议");
        } else
            holder.moneyText.setText("薪资： " + list.get(position).getSalary());

        // The remaining views each get a fixed label prefix followed by the bean value; a null
        // value appears as null after the label.
        holder.addressText.setText("地点： " + list.get(position).getLocation());
        holder.educationText.setText("学历： " + list.get(position).getEducationrequired());
        holder.fromText.setText("经验： " + list.get(position).getServiceyear());

        return v;
    }

    /**
     * Caches the row's TextViews so a recycled row skips the findViewById lookups.
     */
    private class Holder {
        private TextView titleText;
        private TextView dateText;
        private TextView moneyText;
        private TextView addressText;
        private TextView educationText;
        private TextView fromText;
    }

}
