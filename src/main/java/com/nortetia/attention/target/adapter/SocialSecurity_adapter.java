/*
 * Renders SocialSecurityBean records, each as one item_social_security row with fifteen TextViews,
 * text1 through text15. getView inflates a row only when no recycled one is passed in and caches
 * all fifteen views in a Holder tag. It then fills them in a fixed order: code, registration date,
 * five insurance amounts, payment flag, should-pay and actual-pay, forfeit, year, status, data
 * provider and data time. Each value is first concatenated with an empty string, then passed
 * through MyTool.checkNULL. Count and items come from the constructor's list, held by reference.
 */
package com.nortetia.attention.target.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.SocialSecurityBean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

public class SocialSecurity_adapter extends BaseAdapter {

    private List<SocialSecurityBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    /**
     * Keeps the caller's list itself, so its contents drive getCount and getView directly; a null
     * list fails on getCount.
     */
    public SocialSecurity_adapter(List<SocialSecurityBean> list, Context context) {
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
        // The id is the position, so it does not follow a record after the list changes.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        Holder holder = null;
        // Each of the fifteen lookups needs a matching id in item_social_security. findViewById
        // returns null for a missing id, and the setText on that field below would then throw
        // NullPointerException.
        if (v == null) {
            holder = new Holder();
            v = inflater.inflate(R.layout.item_social_security, null);

            holder.text1 = (TextView) v.findViewById(R.id.item_social_security_text1);
            holder.text2 = (TextView) v.findViewById(R.id.item_social_security_text2);
            holder.text3 = (TextView) v.findViewById(R.id.item_social_security_text3);
            holder.text4 = (TextView) v.findViewById(R.id.item_social_security_text4);
            holder.text5 = (TextView) v.findViewById(R.id.item_social_security_text5);
            holder.text6 = (TextView) v.findViewById(R.id.item_social_security_text6);
            holder.text7 = (TextView) v.findViewById(R.id.item_social_security_text7);
            holder.text8 = (TextView) v.findViewById(R.id.item_social_security_text8);
            holder.text9 = (TextView) v.findViewById(R.id.item_social_security_text9);
            holder.text10 = (TextView) v.findViewById(R.id.item_social_security_text10);
            holder.text11 = (TextView) v.findViewById(R.id.item_social_security_text11);
            holder.text12 = (TextView) v.findViewById(R.id.item_social_security_text12);
            holder.text13 = (TextView) v.findViewById(R.id.item_social_security_text13);
            holder.text14 = (TextView) v.findViewById(R.id.item_social_security_text14);
            holder.text15 = (TextView) v.findViewById(R.id.item_social_security_text15);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }

        // The link between holder field and bean getter is only positional: textN carries no
        // meaning of its own. Reordering these lines or the views in the layout changes which
        // value appears under which label.
        holder.text1.setText(MyTool.checkNULL("" + list.get(position).getSocial_security_code()));
        holder.text2.setText(MyTool.checkNULL("" + list.get(position).getRegistration_date()));
        // Values are concatenated as returned, so whatever type a getter yields is shown in its
        // default string form, and a null becomes the text null before checkNULL sees it.
        holder.text3.setText(MyTool.checkNULL("" + list.get(position).getPension_amount()));
        holder.text4.setText(MyTool.checkNULL("" + list.get(position).getMedical_insurance_amount()));
        holder.text5.setText(MyTool.checkNULL("" + list.get(position).getInjury_insurance_amount()));
        holder.text6.setText(MyTool.checkNULL("" + list.get(position).getUnemployment_insurance_amount()));
        holder.text7.setText(MyTool.checkNULL("" + list.get(position).getMaternity_insurance_amount()));
        holder.text8.setText(MyTool.checkNULL("" + list.get(position).getWhether_paid()));
        holder.text9.setText(MyTool.checkNULL("" + list.get(position).getInsurance_should_pay()));
        holder.text10.setText(MyTool.checkNULL("" + list.get(position).getInsurance_actual_pay()));
        holder.text11.setText(MyTool.checkNULL("" + list.get(position).getForfeit_should_pay()));
        holder.text12.setText(MyTool.checkNULL("" + list.get(position).getYear()));
        holder.text13.setText(MyTool.checkNULL("" + list.get(position).getInsurance_status()));
        holder.text14.setText(MyTool.checkNULL("" + list.get(position).getData_provider()));
        // The data provider and data time fill the last two views, after the year and status.
        holder.text15.setText(MyTool.checkNULL("" + list.get(position).getData_time()));


        return v;
    }

    /**
     * Fifteen cached views, one per bean field, in the same order as the setText calls.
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
        private TextView text9;
        private TextView text10;
        private TextView text11;
        private TextView text12;
        private TextView text13;
        private TextView text14;
        private TextView text15;
    }

}
