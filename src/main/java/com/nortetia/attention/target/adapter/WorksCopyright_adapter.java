/*
 * Adapts a list of WorksCopyrightBean records to a list view, one row per record. Each row has
 * eight text views filled from the bean's getters in a fixed order: production name, registration
 * number, owner, category, registration date, first publication date, completion date and key.
 * getView inflates item_works_copyright only when no recycled row is offered, and otherwise reuses
 * the Holder stored in the view's tag.
 */
package com.nortetia.attention.target.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.WorksCopyrightBean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

public class WorksCopyright_adapter extends BaseAdapter {
    private List<WorksCopyrightBean> list = new ArrayList<>();

    private LayoutInflater inflater;
    private Context context;

    /**
     * Stores the caller's list itself, so later changes to it show after notifyDataSetChanged; the
     * inflater comes from the given context.
     */
    public WorksCopyright_adapter(List<WorksCopyrightBean> list, Context context) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder = null;
        if (view == null) {
            holder = new Holder();
            view = inflater.inflate(R.layout.item_works_copyright, null);
            holder.text1 = view.findViewById(R.id.item_works_copyright_text1);
            holder.text2 = view.findViewById(R.id.item_works_copyright_text2);
            holder.text3 = view.findViewById(R.id.item_works_copyright_text3);
            holder.text4 = view.findViewById(R.id.item_works_copyright_text4);
            holder.text5 = view.findViewById(R.id.item_works_copyright_text5);
            holder.text6 = view.findViewById(R.id.item_works_copyright_text6);
            holder.text7 = view.findViewById(R.id.item_works_copyright_text7);
            holder.text8 = view.findViewById(R.id.item_works_copyright_text8);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // Prefixing with the empty string turns each getter result into text before
        // MyTool.checkNULL sees it. A null becomes the four letters null, and a non-String value
        // becomes its toString, so checkNULL never receives a null reference here.
        holder.text1.setText(MyTool.checkNULL("" + list.get(i).getProductionName()));
        holder.text2.setText(MyTool.checkNULL("" + list.get(i).getRegnum()));
        holder.text3.setText(MyTool.checkNULL("" + list.get(i).getCopyrightOwner()));
        holder.text4.setText(MyTool.checkNULL("" + list.get(i).getProductionCategory()));
        holder.text5.setText(MyTool.checkNULL("" + list.get(i).getRegdate()));
        holder.text6.setText(MyTool.checkNULL("" + list.get(i).getDateFirstPublication()));
        holder.text7.setText(MyTool.checkNULL("" + list.get(i).getCreationCompletionDate()));
        holder.text8.setText(MyTool.checkNULL("" + list.get(i).getKey()));
        return view;
    }

    /**
     * Holds the eight looked-up text views so a recycled row skips findViewById. text1 to text8
     * map in order to the getters called in getView.
     */
    private class Holder {
        private TextView text1;
        private TextView text2;
        private TextView text3;
        private TextView text4;
        private TextView text5;
        private TextView text6;
        private TextView text7;
        private TextView text8;
    }
}
