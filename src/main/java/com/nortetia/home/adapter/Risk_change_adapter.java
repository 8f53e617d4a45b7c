/*
 * Lists AllDetails_bean change records, each row showing the change date, the changed item and its
 * content before and after the change. Every value passes through MyTool.checkNULL before it is
 * shown, and rows have no click handling.
 */
package com.nortetia.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.home.bean.AllDetails_bean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

public class Risk_change_adapter extends BaseAdapter {

	private Context context;
	private List<AllDetails_bean> list = new ArrayList<AllDetails_bean>();
	private LayoutInflater inflater;

	/**
	 * A plain Context is enough because it is used to build the inflater. The list is kept by
	 * reference.
	 */
	public Risk_change_adapter(List<AllDetails_bean> list, Context context) {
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		Holder holder = null;
		// Rows are inflated once and reused through the Holder tag. With no parent, the layout
		// parameters of the row's root are dropped.
		if (view == null) {
			holder = new Holder();
			view = inflater.inflate(R.layout.item_change, null);
			holder.dateText = (TextView) view.findViewById(R.id.item_change_dataText);
			holder.titleText = (TextView) view.findViewById(R.id.item_change_titleText);
			holder.bgqText = (TextView) view.findViewById(R.id.item_change_bgqText);
			holder.bghText = (TextView) view.findViewById(R.id.item_change_bghText);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		// All four fields are set on every bind, so a recycled row never keeps text from its
		// previous item.
		holder.dateText.setText(MyTool.checkNULL(list.get(position).getChangeDate()));
		holder.titleText.setText(MyTool.checkNULL(list.get(position).getItem()));
		holder.bgqText.setText(MyTool.checkNULL(list.get(position).getContentBeforeChange()));
		holder.bghText.setText(MyTool.checkNULL(list.get(position).getContentAfterChange()));

		return view;
	}

	private class Holder {
		private TextView titleText;
		private TextView dateText;
		private TextView bgqText;
		private TextView bghText;
	}
}
