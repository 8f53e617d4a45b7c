/*
 * Shows a list of Check_assignment_bean entries, each row giving an entity name and a status
 * label. getView reuses recycled rows through a Holder stored in the row's tag, then rewrites both
 * text views for the current position. Status codes "0", "1" and "2" each pick a label text, a
 * text color and a background drawable.
 */
package com.nortetia.personal.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.personal.bean.Check_assignment_bean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

public class CheckAssignment_adapter extends BaseAdapter {

    /**
     * The constructor replaces this with the caller's list reference, so changes made to that list
     * appear here after notifyDataSetChanged.
     */
    private List<Check_assignment_bean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity context;

    public CheckAssignment_adapter(List<Check_assignment_bean> list, Activity context) {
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
        // A null view means there is no row to recycle, so the layout is inflated and its two text
        // views are looked up once and kept in the Holder.
        if (view == null) {
            hd = new Holder();
            view = inflater.inflate(R.layout.item_check_assignment,
                    null);
            hd.typeText = view.findViewById(R.id.item_check_assignment_typeText);
            hd.nameText = view.findViewById(R.id.item_check_assignment_nameText);
            view.setTag(hd);
        } else {
            hd = (Holder) view.getTag();
        }
        hd.nameText.setText(MyTool.checkNULL(list.get(position).getEntname()));


        // Maps the status code to a label: "0" reads "not followed up", "1" reads "confirmed
        // follow-up" and "2" reads "no longer followed up", each with its own color and
        // background.
        switch (list.get(position).getStatus()) {
            case "0":
                hd.typeText.setText("未跟进");
                hd.typeText.setTextColor(Color.parseColor("#E00729"));
                hd.typeText.setBackgroundResource(R.drawable.shape_textview_bg_red);
                break;
            case "1":
                hd.typeText.setText("确认跟进");
                hd.typeText.setTextColor(Color.parseColor("#008AD4"));
                hd.typeText.setBackgroundResource(R.drawable.shape_textview_bg_blue);
                break;
            case "2":
                hd.typeText.setText("不再跟进");
                hd.typeText.setTextColor(Color.parseColor("#999999"));
                hd.typeText.setBackgroundResource(R.drawable.shape_textview_bg_grar);
                break;
        }

        return view;
    }

    private class Holder {
        private TextView nameText, typeText;
    }
}
