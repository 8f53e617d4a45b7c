/*
 * Binds search results to list rows, showing each entry's date, company name, frName and status.
 * Tapping a row first asks MyTool.isLogin. For a logged-in user it posts the company name to the
 * search-log path and opens CompanyDetails with that name as the title extra. Otherwise it shows a
 * dialog asking the user to log in. The list is kept by reference, not copied, so later changes by
 * the caller show up once the adapter is notified.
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
import com.nortetia.home.bean.SearchResultBean;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyLog;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;

import java.util.ArrayList;
import java.util.List;

public class SearchResult_xList_adapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<SearchResultBean> list = new ArrayList<SearchResultBean>();
	private Activity context;

	public SearchResult_xList_adapter(List<SearchResultBean> list,
			Activity context) {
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

		// A row is inflated only when the ListView offers no recycled view. The four TextView
		// lookups are cached in a Holder stored as the view's tag, so a recycled row skips
		// findViewById.
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.item_homepage_search, null);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.item_searchResult_dateText);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.item_searchResult_titleText);
			holder.frNameText = (TextView) convertView
					.findViewById(R.id.item_searchResult_frNameText);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.item_searchResult_statusText);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// Each field is prefixed with two spaces. Concatenating with an empty string first turns
		// every getter value into a String before checkNULL sees it, and Java writes a null value
		// as the text null.
		holder.dateText.setText("  "
				+ MyTool.checkNULL("" + list.get(position).getEsDate()));
		holder.titleText.setText("  "
				+ MyTool.checkNULL("" + list.get(position).getCompanyName()));
		holder.frNameText.setText("  "
				+ MyTool.checkNULL("" + list.get(position).getFrName()));
		holder.statusText
				.setText("  "
						+ MyTool.checkNULL(""
								+ list.get(position).getCompanyEnterpriseStatus()));

		// 列表点击事件
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				// The listener is set again on each bind, so the position it captures matches the
				// row's current data even when the view is recycled. The log request is posted
				// before the details screen starts.
				if(MyTool.isLogin(context)){
					upData(MyTool.checkNULL(list.get(position)
							.getCompanyName()));
					context.startActivity(new Intent(context,
							CompanyDetails.class).putExtra("title",
							MyTool.checkNULL(list.get(position).getCompanyName())));
				}else{
					MyTool.makeDialog(context, "请登录");
				}
				
				
				
			}
		});

		return convertView;
	}

	private class Holder {
		private TextView dateText;
		private TextView titleText;
		private TextView frNameText;
		private TextView statusText;
	}

	/**
	 * Callback for the search-log request. A success response goes to MyTool.code and a failure to
	 * MyTool.makeError, both with the hosting activity, and the list itself is left unchanged.
	 */
	private HttpRequest.onServiceResult ServiceResult = new HttpRequest.onServiceResult() {

		@Override
		public void success(String response) {

			MyTool.code(context,response);
		}

		@Override
		public void filed(String response) {
			MyTool.makeError(context, response);
		}

	};

	/**
	 * Posts the name with type 1 to the search-log path. It is called only from the row click,
	 * after the login check.
	 */
	private void upData(String name) {
		MyLog.v("name====", name);
		NetControl.post(context, "/log/addSearchLog.st", ServiceResult, "name",
				name, "type", "1");
	}

}
