/*
 * Lists LoneBean entries as a vertical timeline. Each row shows the content and repay date, with
 * one connector line above and one below. The line above is hidden on the first row and the line
 * below on the last, so the chain starts and ends at the outer rows.
 */
package com.nortetia.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.home.bean.LoneBean;

import java.util.ArrayList;
import java.util.List;

public class RiskLone_xlist_adapter extends BaseAdapter {

	private Activity context;
	private List<LoneBean> list = new ArrayList<LoneBean>();
	private LayoutInflater inflater;

	public RiskLone_xlist_adapter(List<LoneBean> list, Activity context) {
		// Held by reference. The last-row check uses list.size(), so adding rows needs
		// notifyDataSetChanged for the old last row to get its bottom line back.
		this.list = list;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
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

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		Holder holder = null;
		if (view == null) {
			holder = new Holder();
			view = inflater.inflate(R.layout.item_lone, null);
			holder.titleText = (TextView) view
					.findViewById(R.id.item_risk_details_titleText);
			holder.dateText = (TextView) view
					.findViewById(R.id.item_risk_details_dateText);
			holder.viewshu = view.findViewById(R.id.viewshu);
			holder.viewshu2 = view.findViewById(R.id.viewshu2);

			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		// recycled rows must get their connector lines back
		if (position == 0) {
			holder.viewshu.setVisibility(View.INVISIBLE);
		} else {
			holder.viewshu.setVisibility(View.VISIBLE);
		}
		// For three rows, row 0 hides only the top line, row 1 shows both and row 2 hides only the
		// bottom one. A single row hides both.
		if (position == list.size() - 1) {
			holder.viewshu2.setVisibility(View.INVISIBLE);
		} else {
			holder.viewshu2.setVisibility(View.VISIBLE);
		}

		// Both values go through string concatenation so setText gets text whatever their type.
		holder.titleText.setText(list.get(position).getContent() + "");
		holder.dateText.setText(list.get(position).getRepayDate() + "");

		return view;
	}

	private class Holder {
		private TextView titleText;
		private TextView dateText;
		private View viewshu;
		private View viewshu2;
	}
}
