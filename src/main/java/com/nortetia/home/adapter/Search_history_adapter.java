/*
 * Shows recent search strings as single-text rows. Tapping an entry opens CompanyDetails with that
 * string as the title extra. Unlike the search-result list, there is no login check and no log
 * request here.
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
import com.nortetia.attention.CompanyDetails;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

public class Search_history_adapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<String> list = new ArrayList<String>();

	private Activity context;

	public Search_history_adapter(List<String> list, Activity context) {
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

		// A fresh row is inflated only when no recycled view is given, and its one TextView is
		// cached in the Holder tag.
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.item_ssearch_history, null);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.item_searchHistory_titleText);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		holder.titleText.setText(MyTool.checkNULL(list.get(position)));

		// 列表点击事件
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The raw list element is passed here, not the checkNULL text shown in the row,
				// and the position captured on this bind selects it.
				context.startActivity(new Intent(context,
						CompanyDetails.class).putExtra("title",
						list.get(position)));

			}
		});

		return convertView;
	}

	private class Holder {
		private TextView titleText;
	}
}
