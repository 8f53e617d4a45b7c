/*
 * Shows Dz_bean rows with an icon, a name and a number, and reacts to a row tap by matching the
 * row's name in JumpTo. Both names handled there show the same toast; any other name does nothing.
 */
package com.nortetia.attention.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.bean.Dz_bean;
import com.nortetia.utils.MyTool;

import java.util.ArrayList;
import java.util.List;

public class BDC_adapter extends BaseAdapter {
	private Activity context;
	private List<Dz_bean> list = new ArrayList<Dz_bean>();

	private LayoutInflater inflater;
	String title;

	public BDC_adapter(List<Dz_bean> list, Activity context, String title) {
		this.list = list;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.title = title;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		// Returns the position, not the bean.
		return i;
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
			view = inflater.inflate(R.layout.item_dz, null);
			holder.imageView = (ImageView) view.findViewById(R.id.image1);
			holder.numText = (TextView) view.findViewById(R.id.numText1);
			holder.titleText = (TextView) view.findViewById(R.id.dz_titleText);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}

		holder.imageView.setBackgroundResource(list.get(position).getImageId());
		holder.titleText.setText(list.get(position).getName());
		holder.numText.setText(list.get(position).getNum());
		// A new listener is set on every bind so a recycled view always refers to its current
		// position.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				JumpTo(list.get(position).getName());
			}
		});
		return view;
	}

	/**
	 * Dispatches on the exact display text, so a renamed item no longer matches; a null name
	 * throws NullPointerException from the string switch.
	 */
	private void JumpTo(String name){
		switch (name){
			case "恒通数据":
				MyTool.makeToast(context, "敬请期待");
				break;
			case "不动产查询":
				MyTool.makeToast(context, "敬请期待");
				break;
		}
	}

	private class Holder {
		private ImageView imageView;
		private TextView titleText, numText;
	}
}
