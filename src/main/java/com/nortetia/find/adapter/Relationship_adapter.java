/*
 * Lists relationship entries, one text row each, showing each RelationshipBean's correlation
 * description in the item_relationship_slv layout. New rows are inflated once and keep their title
 * view in a Holder tag, so recycled rows only get new text.
 */
package com.nortetia.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.find.bean.RelationshipBean;

import java.util.ArrayList;
import java.util.List;

public class Relationship_adapter extends BaseAdapter {
	private List<RelationshipBean> list = new ArrayList<RelationshipBean>();
	private LayoutInflater inflater;
	private Context context;

	public Relationship_adapter(List<RelationshipBean> list,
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
			convertView = inflater.inflate(R.layout.item_relationship_slv, null);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.item_relationship_titleText);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// The empty-string prefix makes a null description show as the text "null" rather than
		// passing null to setText.
		holder.titleText.setText("" + list.get(position).getCorrelation_desc());
		return convertView;
	}

	/**
	 * Row cache stored as the view's tag. getView relies on every recycled row carrying one.
	 */
	private class Holder {
		private TextView titleText;
	}
}
