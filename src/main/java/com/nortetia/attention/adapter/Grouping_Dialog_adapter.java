/*
 * Presents Grouping_bean choices as a single-select list: the beans hold the checked flags, a
 * click on any checkbox clears every flag and sets only its own, and getId reports the chosen
 * bean's id.
 */
package com.nortetia.attention.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.bean.Grouping_bean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

public class Grouping_Dialog_adapter extends BaseAdapter {
	private Context context;
	private List<Grouping_bean> list = new ArrayList<Grouping_bean>();
	private LayoutInflater inflater;

	public Grouping_Dialog_adapter(List<Grouping_bean> list, Context context) {
		this.list = list;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	/**
	 * Returns the id of the last checked bean in list order, or "" when none is checked; after a
	 * click only one bean is checked, but initial data with several flags set yields the last of
	 * them.
	 */
	public String getId(){
		String id = "";
		for (Grouping_bean bean: list) {
			if(bean.isCheck()){
				id = bean.getId();
			}
		}
		return id;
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
			view = inflater.inflate(R.layout.item_grouping, null);
			holder.titleText = (TextView) view.findViewById(R.id.item_grouping_titleText);
			holder.checkBox = (CheckBox) view.findViewById(R.id.item_grouping_checkBox);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		holder.titleText.setText(MyTool.checkNULL(list.get(position).getName()));
		if (list.get(position).isCheck()) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}

		// The click has already toggled the box itself; notifyDataSetChanged redraws every row
		// from the beans, so tapping an already-checked box leaves it checked instead of
		// unchecking it.
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				for (Grouping_bean bean:list){
					bean.setIsCheck(false);
				}
				list.get(position).setIsCheck(true);
				notifyDataSetChanged();
			}
		});
		return view;
	}

	private class Holder {
		private TextView titleText;
		private CheckBox checkBox;
	}
}
