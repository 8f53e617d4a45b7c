/*
 * Feeds Law_noticeBean items into a list view, one item_law_list2 row each, showing case reason,
 * case number, court, opening date, plaintiff and defendant in order. The list passed to the
 * constructor is read on every call, so the adapter reflects the caller's later edits once the
 * view refreshes. Holder objects tied to each row by setTag spare repeated findViewById lookups
 * when the list recycles rows.
 */
package com.nortetia.attention.target.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.Law_noticeBean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 开庭公告，行布局 item_law_list2
 */
public class LawList2_adapter extends BaseAdapter {

    private List<Law_noticeBean> list = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     * Any list passed in must be non-null; an empty one gives zero rows.
     */
    public LawList2_adapter(List<Law_noticeBean> list, Context context) {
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
            v = inflater.inflate(R.layout.item_law_list2, null);

            holder.text1 = (TextView) v.findViewById(R.id.item_law_list2_text1);
            holder.text2 = (TextView) v.findViewById(R.id.item_law_list2_text2);
            holder.text3 = (TextView) v.findViewById(R.id.item_law_list2_text3);
            holder.text4 = (TextView) v.findViewById(R.id.item_law_list2_text4);
            holder.text5 = (TextView) v.findViewById(R.id.item_law_list2_text5);
            holder.text6 = (TextView) v.findViewById(R.id.item_law_list2_text6);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        // All six views are rewritten on each call so a reused row shows only this position's
        // data; a missing value arrives at checkNULL as the string "null" from "" + null.
        holder.text1.setText(MyTool.checkNULL("" + list.get(position).getCaseReason()));
        holder.text2.setText(MyTool.checkNULL("" + list.get(position).getCaseNo()));
        holder.text3.setText(MyTool.checkNULL("" + list.get(position).getCourt()));
        holder.text4.setText(MyTool.checkNULL("" + list.get(position).getOpenDate()));
        holder.text5.setText(MyTool.checkNULL("" + list.get(position).getPlaintiff()));
        holder.text6.setText(MyTool.checkNULL("" + list.get(position).getDefendant()));
        return v;
    }

    /**
     * Holds the six text views found once per inflated row; text1 to text6 follow the order of the
     * setText calls above.
     */
    private class Holder {
        private TextView text1;
        private TextView text2;
        private TextView text3;
        private TextView text4;
        private TextView text5;
        private TextView text6;
    }

}
