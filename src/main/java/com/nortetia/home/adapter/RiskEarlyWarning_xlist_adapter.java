/*
 * Lists RiskMainBean entries, each row showing the company name and its update time. Tapping a row
 * opens RiskDetails with the name as "title" and the adapter's own type string as "type". The type
 * is fixed at construction, so every row of one adapter opens details of the same kind.
 */
package com.nortetia.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.home.bean.RiskMainBean;
import com.nortetia.home.risk.RiskDetails;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

public class RiskEarlyWarning_xlist_adapter extends BaseAdapter {

	private Activity context;
	private List<RiskMainBean> list = new ArrayList<RiskMainBean>();
	private LayoutInflater inflater;
	String type;


	public RiskEarlyWarning_xlist_adapter(List<RiskMainBean> list,
                                          Activity context,String type) {
		this.list = list;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.type=type;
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
		// Rows are inflated once, with no parent, and reused through the Holder tag.
		if (view == null) {
			holder = new Holder();
			view = inflater.inflate(R.layout.item_riskearlywarning, null);
			holder.titleText = (TextView) view
					.findViewById(R.id.item_riskEarlyWarning_titleText);
			holder.dateText = (TextView) view
					.findViewById(R.id.item_riskEarlyWarning_dateText);
			holder.promptText = (TextView) view
					.findViewById(R.id.item_riskEarlyWarning_promptText);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		// Captured final so the listener set on this bind opens details for this row, even after
		// the view is recycled and bound again.
		final String title = MyTool.checkNULL(list.get(position).getCompanyName());
		holder.titleText.setText(title);
		// Concatenated with an empty string so the time reaches setText as text, whatever its
		// type.
		holder.dateText.setText(list.get(position).getUpdateTime() + "");

		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(context, RiskDetails.class)
						.putExtra("title", title)
						.putExtra("type", type));
			}
		});

		return view;

	}

	private class Holder {
		private TextView titleText;
		private TextView dateText;
		private TextView promptText;
	}
}
