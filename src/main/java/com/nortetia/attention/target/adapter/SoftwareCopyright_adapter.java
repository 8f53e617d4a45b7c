package com.nortetia.attention.target.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.SoftwareCopyrightBean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

public class SoftwareCopyright_adapter extends BaseAdapter {

    private List<SoftwareCopyrightBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    /**
     * The list is stored, not copied; the inflater is built from context here.
     */
    public SoftwareCopyright_adapter(List<SoftwareCopyrightBean> list, Context context) {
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
        // Position is used as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        Holder holder = null;
        // On a fresh inflate, all six views are looked up once and cached; recycled rows read the
        // Holder back from the tag.
        if (v == null) {
            holder = new Holder();
            v = inflater.inflate(R.layout.item_software_copyright, null);

            holder.text1 = (TextView) v.findViewById(R.id.item_software_copyright_text1);
            holder.text2 = (TextView) v.findViewById(R.id.item_software_copyright_text2);
            holder.text3 = (TextView) v.findViewById(R.id.item_software_copyright_text3);
            holder.text4 = (TextView) v.findViewById(R.id.item_software_copyright_text4);
            holder.text5 = (TextView) v.findViewById(R.id.item_software_copyright_text5);
            holder.text6 = (TextView) v.findViewById(R.id.item_software_copyright_text6);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        // textN only has meaning through this pairing with a getter, so the layout's view order
        // and these lines must be changed together.
        holder.text1.setText(MyTool.checkNULL("" + list.get(position).getSoftFullName()));
        holder.text2.setText(MyTool.checkNULL("" + list.get(position).getRegnum()));
        holder.text3.setText(MyTool.checkNULL("" + list.get(position).getCopyrightNationality()));
        holder.text4.setText(MyTool.checkNULL("" + list.get(position).getClassCode()));
        holder.text5.setText(MyTool.checkNULL("" + list.get(position).getRegdate()));
        // Like the other fields, a null short name becomes the text null before checkNULL receives
        // it.
        holder.text6.setText(MyTool.checkNULL("" + list.get(position).getSoftShort()));

        return v;
    }

    /**
     * Six cached views, in the same order as the setText calls.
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
