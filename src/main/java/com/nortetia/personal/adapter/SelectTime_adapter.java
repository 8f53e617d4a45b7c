/*
 * Shows Time_bean items as a name with a checkbox and keeps each item's checked state in the bean
 * itself. Clicking a box writes its state back to that bean, and getCheckedList later reads the
 * beans to return the names that are checked.
 */
package com.nortetia.personal.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.personal.bean.Time_bean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

public class SelectTime_adapter extends BaseAdapter {

    private List<Time_bean> list = new ArrayList<>();
    /**
     * A result buffer that getCheckedList reuses on every call.
     */
    private  ArrayList<String> nameList = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity context;

    public SelectTime_adapter(List<Time_bean> list, Activity context) {
        // The adapter keeps the caller's list reference, so checked flags written here show up in
        // the caller's list too.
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder hd;
        if (view == null) {
            hd = new Holder();
            view = inflater.inflate(R.layout.item_select_time,
                    null);
            hd.numText = view.findViewById(R.id.item_select_time_numText);
            hd.checkBox =  view.findViewById(R.id.item_select_time_checkBox);
            view.setTag(hd);
        } else {
            hd = (Holder) view.getTag();
        }

        hd.numText.setText(MyTool.checkNULL(list.get(position).getName()));
        // The box is set from the bean on every bind, so a recycled row never keeps the state of
        // its previous item.
        if (list.get(position).isCheck()) {
            hd.checkBox.setChecked(true);
        } else {
            hd.checkBox.setChecked(false);
        }
        if (list.get(position).isCheck()) {
            hd.checkBox.setChecked(true);
        } else {
            hd.checkBox.setChecked(false);
        }
        final Holder finalHd = hd;
        // Keeping the state in the bean rather than in the view lets it survive scrolling; the
        // listener is reset on each bind, so it updates the bean at the current position.
        hd.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalHd.checkBox.isChecked()) {
                    list.get(position).setIsCheck(true);
                } else {
                    list.get(position).setIsCheck(false);
                }
            }
        });

        return view;
    }

    /**
     * Collects names of checked items into the nameList field, which this method clears first. The
     * same list object is returned on every call.
     */
    public ArrayList<String> getCheckedList(){
        nameList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                nameList.add(list.get(i).getName());
            }
        }
        return nameList;
    }

    private class Holder {
        private TextView numText;
        private CheckBox checkBox;
    }
}
