/*
 * Lists Assignment_bean entries with a single text view per row, showing the name, a hyphen and
 * the eid. Rows are recycled through a Holder kept in the view tag.
 */
package com.nortetia.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.personal.bean.Assignment_bean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

public class Pop_person_adapter extends BaseAdapter {

    private List<Assignment_bean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public Pop_person_adapter(List<Assignment_bean> list, Context context) {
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
            view = inflater.inflate(R.layout.item_re_dialog_list,
                    null);
            hd.titleText = view.findViewById(R.id.item_dialoglist_titleText);
            view.setTag(hd);
        } else {
            hd = (Holder) view.getTag();
        }
        // Only the name passes through MyTool.checkNULL, and the eid is appended as it is; a name
        // "Sales" with eid 12 shows "Sales-12".
        hd.titleText.setText(MyTool.checkNULL(list.get(position).getName()) + "-" + list.get(position).getEid());

        return view;
    }

    private class Holder {
        private TextView titleText;
    }
}
