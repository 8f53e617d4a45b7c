/*
 * Shows a list of plain strings, one per row, in the item_chose_listview layout. Recycled rows
 * reuse a Holder stored as the view's tag, so each text view is looked up only once per inflated
 * row.
 */
package com.nortetia.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;

import java.util.ArrayList;
import java.util.List;

public class Chose_adapter extends BaseAdapter {
	private List<String> list = new ArrayList<String>();
	private LayoutInflater inflater;
	private Context context;

	public Chose_adapter(List<String> list,
			Context context) {
		this.list = list;
		inflater = LayoutInflater.from(context);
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
			convertView = inflater.inflate(R.layout.item_chose_listview, null);
			holder.textView = (TextView) convertView
					.findViewById(R.id.pop_riskearlywarning_listView_text);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Prefixing with an empty string turns the element into text, and a null element shows as
		// "null" rather than reaching setText as null.
		holder.textView.setText("" + list.get(position));
		return convertView;
	}

	/**
	 * Caches the row's text view. It is stored as the row's tag when the row is inflated.
	 */
	private class Holder {
		private TextView textView;
	}
}
