/*
 * Lists GroupListBean groups in a dialog, one row per group showing its tag name and its count in
 * parentheses.
 */
package com.nortetia.attention.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.fragment.bean.GroupListBean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

public class Attention_Dialog_adapter extends BaseAdapter {
	private Context context;
	private List<GroupListBean> list = new ArrayList<GroupListBean>();
	private LayoutInflater inflater;

	public Attention_Dialog_adapter(List<GroupListBean> list, Context context) {
		this.list = list;
		this.inflater = LayoutInflater.from(context);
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
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		Holder holder;
		if (view == null) {
			holder = new Holder();
			view = inflater.inflate(R.layout.item_dialog_list, null);
			holder.titleText = (TextView) view.findViewById(R.id.item_dialoglist_titleText);
			holder.numText = (TextView) view.findViewById(R.id.item_dialoglist_numText);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		holder.titleText.setText(MyTool.checkNULL(list.get(position).getTagName()));
		// The count is concatenated to "" before checkNULL so that method receives a String; a
		// count of 5 shows as "(5)".
		holder.numText.setText("(" + MyTool.checkNULL("" + list.get(position).getCount()) + ")");
		return view;
	}
	
	/**
	 * Caches the two TextViews per row so getView looks them up only when a new view is inflated.
	 */
	private class Holder {
		private TextView titleText,numText;
	}
}
