/*
 * Feeds a list view with tender rows: each TenderBean in the supplied list becomes one inflated
 * item layout whose eleven text views show labelled fields. getCount, getItem and getItemId answer
 * by position in that same list. getView builds a row or recycles one, caching the row's view
 * lookups in a Holder kept as the row's tag.
 */
package com.nortetia.attention.target.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.TenderBean;

import java.util.ArrayList;
import java.util.List;

public class TenderSLV_adapter extends BaseAdapter {
    private List<TenderBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;


    /**
     * Keeps the caller's list itself, not a copy, replacing the empty ArrayList from the field
     * initializer. The list must be non-null, and after the caller changes it,
     * notifyDataSetChanged is needed before the view shows the change.
     */
    public TenderSLV_adapter(List<TenderBean> list, Context context) {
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
        // The id is just the position, so it does not stay with an item when rows are inserted or
        // removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder = null;
        // A null view means no recycled row is on offer, so the layout is inflated and each text
        // view is looked up once. Otherwise the Holder stored on the recycled row is reused, which
        // relies on setTag having run when that row was first built.
        if (view == null) {
            holder = new Holder();
            view = inflater.inflate(R.layout.item_tender_slv, null);
            holder.numText = view.findViewById(R.id.item_tenderSLV_numText);
            holder.nameText = view.findViewById(R.id.item_tenderSLV_nameText);
            holder.addressText = view.findViewById(R.id.item_tenderSLV_addressText);
            holder.typeText = view.findViewById(R.id.item_tenderSLV_typeText);
            holder.tenderText = view.findViewById(R.id.item_tenderSLV_tenderText);
            holder.agentText = view.findViewById(R.id.item_tenderSLV_agentText);
            holder.timeText = view.findViewById(R.id.item_tenderSLV_timeText);
            holder.moneyText = view.findViewById(R.id.item_tenderSLV_moneyText);
            holder.dataText = view.findViewById(R.id.item_tenderSLV_dataText);
            holder.bidText = view.findViewById(R.id.item_tenderSLV_bidText);
            holder.bidDataText = view.findViewById(R.id.item_tenderSLV_bidDataText);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // Each label is concatenated with the bean's value, so a null field shows as the label
        // followed by the word null. Every text is set on every call because a recycled row still
        // holds the previous item's values.
        holder.numText.setText("项目编号：" + list.get(i).getProject_number());
        holder.nameText.setText("项目名称：" + list.get(i).getProject_name());
        holder.addressText.setText("地区：" + list.get(i).getCity());
        holder.typeText.setText("行业：" + list.get(i).getIndustry());
        holder.tenderText.setText("招标单位名称：" + list.get(i).getCompanyName_invite());
        holder.agentText.setText("代理机构名称：" + list.get(i).getAgency_name());
        holder.timeText.setText("开标时间：" + list.get(i).getPubdate());
        holder.moneyText.setText("资金来源：");
        holder.dataText.setText("招标期限：");
        holder.bidText.setText("中标单位：" + list.get(i).getCompanyName_win());
        holder.bidDataText.setText("中标公告时间：" + list.get(i).getBidWinning_pubdate());

        return view;
    }

    private class Holder {
        private TextView numText;
        private TextView nameText;
        private TextView addressText;
        private TextView typeText;
        private TextView tenderText;
        private TextView agentText;
        private TextView timeText;
        private TextView moneyText;
        private TextView dataText;
        private TextView bidText;
        private TextView bidDataText;
    }
}
