/*
 * Shows AddTask_bean entries as one line of text holding each item's name, and recycles rows
 * through a Holder stored in the view tag. It inflates the same row layout and text view id as
 * Pop_person_adapter.
 */
package com.nortetia.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.personal.bean.AddTask_bean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

public class Task_compay_adapter extends BaseAdapter {

    private List<AddTask_bean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public Task_compay_adapter(List<AddTask_bean> list, Context context) {
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.context = context;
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder hd;
        if (view == null) {
            hd = new Holder();
            view = inflater.inflate(R.layout.item_re_dialog_list,
                    null);
            hd.titleText = view.findViewById(R.id.item_dialoglist_titleText);
            view.setTag(hd);
        } else {
            hd = (Holder) view.getTag();
        }
        // The name goes through MyTool.checkNULL before display, and the text is set on every bind
        // so recycled rows show the current item.
        hd.titleText.setText(MyTool.checkNULL(list.get(i).getName()));

        return view;
    }

    private class Holder {
        private TextView titleText;
    }
}
