/*
 * Shows recommended companies by filling five text fields of the tj_item layout from each
 * Tj_bean's getters through MyTool.checkNULL, and opens CompanyDetails when a row is tapped. The
 * activity passed to the constructor both inflates rows and starts that screen.
 */
package com.nortetia.find.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.CompanyDetails;
import com.nortetia.find.bean.Tj_bean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @说明：推荐的listView
 *
 */
public class Tj_adapter extends BaseAdapter {
	private List<Tj_bean> list = new ArrayList<Tj_bean>();
	private LayoutInflater inflater;
	private Activity context;

	public Tj_adapter(List<Tj_bean> list, Activity context) {
		this.list = list;
		inflater = LayoutInflater.from(context);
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (null == convertView) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.tj_item, null);
			holder.companyText = (TextView) convertView
					.findViewById(R.id.item_TJ_company);
			holder.nameText = (TextView) convertView.findViewById(R.id.item_TJ_name);
			holder.moneyText = (TextView) convertView.findViewById(R.id.item_TJ_money);
			holder.dateText = (TextView) convertView.findViewById(R.id.item_TJ_date);
			holder.typeText = (TextView) convertView.findViewById(R.id.item_TJ_type);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.companyText.setText(MyTool.checkNULL(list.get(position).getCompanyname()));
		holder.nameText.setText(MyTool.checkNULL(list.get(position).getFrname()));
		holder.moneyText.setText(MyTool.checkNULL(list.get(position).getRegcap()));
		holder.dateText.setText(MyTool.checkNULL(list.get(position).getEsdate()));
		// Spaces on both sides pad the status text inside its view.
		holder.typeText.setText(" "+MyTool.checkNULL(list.get(position).getEnterprisestatus())+" ");
		// The listener is replaced on every bind because recycled rows move between positions, and
		// each new listener captures the current position.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// CompanyDetails receives only the company name, under the "title" extra, passed
				// through the same checkNULL call as the displayed text.
				context.startActivity(new Intent(context, CompanyDetails.class).putExtra("title",MyTool.checkNULL(list.get(position).getCompanyname())));
			}
		});
		return convertView;
	}

	/**
	 * Holds the five text views of one row so that recycled rows skip findViewById.
	 */
	private class Holder {
		private TextView companyText;
		private TextView nameText;
		private TextView moneyText;
		private TextView dateText;
		private TextView typeText;
	}
}
