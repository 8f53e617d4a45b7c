/*
 * Binds FootDetailsBean records to rows showing a time, a user, a memo and a comment, plus a small
 * read-state dot. getView recycles rows through a Holder kept in the view tag and sets every field
 * on each call, so no value from an earlier position survives. Each text field goes through
 * MyTool.checkNULL before display.
 */
package com.nortetia.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.personal.bean.FootDetailsBean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

public class FootDetails_xList_adapter extends BaseAdapter {

    /**
     * The constructor discards this empty list and keeps the caller's list reference, so changes
     * made to that list appear after notifyDataSetChanged.
     */
    private List<FootDetailsBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public FootDetails_xList_adapter(List<FootDetailsBean> list, Context context) {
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
        // The position doubles as the id, so an id names a slot in the list, not a record.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder hd;
        // On a row's first use the layout is inflated, its five views are looked up once and the
        // Holder is stored in the tag for reuse.
        if (view == null) {
            hd = new Holder();
            view = inflater.inflate(R.layout.item_foot_details,
                    null);

            hd.dateText = (TextView) view
                    .findViewById(R.id.item_foot_details_date_text);
            hd.nameText = (TextView) view
                    .findViewById(R.id.item_foot_details_name_text);
            hd.memoText = (TextView) view
                    .findViewById(R.id.item_foot_details_memo_text);
            hd.pizhuText = (TextView) view
                    .findViewById(R.id.item_foot_details_pizhu_text);
            hd.isread = view.findViewById(R.id.isread);
            view.setTag(hd);
        } else {
            hd = (Holder) view.getTag();
        }
        // Every text is set on each bind, even for recycled rows, so stale text from an earlier
        // position is overwritten.
        hd.dateText.setText(MyTool.checkNULL(list.get(i).getTime()));
        hd.nameText.setText(MyTool.checkNULL(list.get(i).getUsers()));
        hd.memoText.setText(MyTool.checkNULL(list.get(i).getMemo()));
        hd.pizhuText.setText(MyTool.checkNULL(list.get(i).getComment()));
        // A null read flag hides the dot, "0" paints it red, and anything else paints it blue.
        // The dot is shown first, so a recycled row hidden for a null flag shows it again.
        hd.isread.setVisibility(View.VISIBLE);
        if (list.get(i).getIsread() == null) {
            hd.isread.setVisibility(View.INVISIBLE);
        } else if (MyTool.checkNULL(list.get(i).getIsread()).equals("0")) {
            hd.isread.setBackgroundResource(R.drawable.shap_red);
        } else {
            hd.isread.setBackgroundResource(R.drawable.shap_blue);
        }

        return view;
    }

    private class Holder {
        private TextView dateText, nameText, memoText, pizhuText;
        private View isread;
    }
}
