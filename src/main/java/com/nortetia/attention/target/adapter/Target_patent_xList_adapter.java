/*
 * Lists PatentBean entries in item_patent_xlistview rows showing title, patent type and
 * publication date. Tapping a row opens PatentDetails for that row's bean. The click handler is
 * attached inside getView on every bind, so a recycled row always opens the bean it currently
 * shows. The list is held by reference from the constructor, and the Activity is kept for starting
 * the details screen.
 */
package com.nortetia.attention.target.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.PatentDetails;
import com.nortetia.attention.target.bean.PatentBean;

import java.util.ArrayList;
import java.util.List;

public class Target_patent_xList_adapter extends BaseAdapter {

    private List<PatentBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity context;

    /**
     * Stores the list reference and the Activity that row clicks use to start PatentDetails.
     */
    public Target_patent_xList_adapter(List<PatentBean> list, Activity context) {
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
    public View getView(final int position, View v, ViewGroup parent) {
        Holder holder = null;
        // Only a fresh inflate looks up the three views; a recycled row returns its Holder from
        // the tag.
        if (v == null) {
            holder = new Holder();
            v = inflater.inflate(R.layout.item_patent_xlistview, null);

            holder.titleText = (TextView) v.findViewById(R.id.item_patent_titleText);

            holder.typeText = (TextView) v.findViewById(R.id.item_patent_typeText);
            holder.dateText = (TextView) v.findViewById(R.id.item_patent_dateText);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }
        // Concatenation with the empty string shows a null title, type or date as the text null.
        holder.titleText.setText("" + list.get(position).getTitle());
        holder.typeText.setText("" + list.get(position).getPatentType());
        holder.dateText.setText("" + list.get(position).getPubliDate());

        // setOnClickListener replaces the listener from the row's previous use. position is final
        // so the anonymous class can capture it.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read when the row is clicked, not when it is bound, so it is
                // whatever sits at that index at click time.
                PatentBean bean = list.get(position);
                // The bean travels as an Intent extra under the key bean, and the receiving screen
                // has to use the same key to get it back.
                context.startActivity(new Intent(context, PatentDetails.class)
                        .putExtra("bean", bean));
            }
        });

        return v;
    }

    /**
     * Three cached views: title, type and date.
     */
    private class Holder {
        private TextView titleText;
        private TextView typeText;
        private TextView dateText;
    }

}
