/*
 * Lists AllDetails_bean entries, with a title and a date on each row. Tapping a row opens
 * MyWebView on that entry's content URL, with the entry id and the stored sid and token appended
 * as query parameters and the entry's enterprise name as the title.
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
import com.nortetia.home.bean.AllDetails_bean;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.SPUtils;
import com.nortetia.views.MyWebView;

import java.util.ArrayList;
import java.util.List;

public class AllDetails_adapter extends BaseAdapter {

	private Activity context;
	private List<AllDetails_bean> list = new ArrayList<AllDetails_bean>();
	private LayoutInflater inflater;

	public AllDetails_adapter(List<AllDetails_bean> list, Activity context) {
		// The caller's list is kept by reference, so the caller changes it and then calls
		// notifyDataSetChanged.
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
		// Rows are inflated once and reused through the Holder tag. Inflating with a null parent
		// ignores the layout parameters of the row's root.
		if (view == null) {
			holder = new Holder();
			view = inflater.inflate(R.layout.item_all_details, null);
			holder.titleText = (TextView) view
					.findViewById(R.id.item_all_details_titleText);
			holder.dateText = (TextView) view
					.findViewById(R.id.item_all_details_dateText);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		holder.titleText.setText(MyTool.checkNULL(list.get(position).getTitle()));
		holder.dateText.setText(MyTool.checkNULL(list.get(position).getDate()));

		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The query is appended with "?", so content_url must not carry a query of its
				// own. For content_url "/news/detail" and id 7 the URL is
				// "/news/detail?id=7&sid=<sid>&token=<token>", with sid and token read from
				// SPUtils with an empty default.
				context.startActivity(new Intent(context,MyWebView.class)
				.putExtra("url", list.get(position).getContent_url()+
						"?id="+list.get(position).getId()+
						"&sid="+SPUtils.get(context,"sid","")+
						"&token="+SPUtils.get(context,"token","")
						)
				.putExtra("title",list.get(position).getEnterprise_name()));
				
			}
		});
		
		return view;
	}

	private class Holder {
		private TextView titleText;
		private TextView dateText;
		
	}
}
