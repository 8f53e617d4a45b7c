/*
 * Numbers and lists contentsR_Bean entries: each item_report row shows its one-based index and the
 * bean's content, both passed through MyTool.checkNULL. Rows are recycled through a Holder in the
 * view tag. The list is held by reference from the constructor.
 */
package com.nortetia.attention.target.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.contentsR_Bean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

public class Report_adapter extends BaseAdapter {

    private List<contentsR_Bean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    /**
     * Stores the caller's list reference and builds the inflater from context.
     */
    public Report_adapter(List<contentsR_Bean> list, Context context) {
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
        // A row is inflated and its views cached only when no recycled view is passed in.
        if (v == null) {
            holder = new Holder();
            v = inflater.inflate(R.layout.item_report, null);

            holder.numText = (TextView) v.findViewById(R.id.item_report_numText);

            holder.contentText = (TextView) v.findViewById(R.id.item_report_contentText);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        // The number shown is position plus one, so position 0 reads 1 and position 9 reads 10. It
        // follows the row position, not any field of the bean.
        holder.numText.setText(MyTool.checkNULL("" + (position + 1)));
        // Concatenation happens before checkNULL, so a null content reaches it as the text null.
        holder.contentText.setText(MyTool.checkNULL("" + list.get(position).getContent()));

        return v;
    }

    private class Holder {
        private TextView numText;
        private TextView contentText;
    }

}
