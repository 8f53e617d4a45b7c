/*
 * Lists RiskMainBean entries, each row showing the company name and its update time. Tapping a row
 * opens LoneNotice with that name as the "title" extra. The row layout and holder match
 * RiskEarlyWarning_xlist_adapter, but no type is passed on here.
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
import com.nortetia.UrlHeader.UrlDataBean;
import com.nortetia.home.bean.RiskMainBean;
import com.nortetia.home.risk.LoneNotice;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;

import java.util.ArrayList;
import java.util.List;

public class RiskEarlyWarning_lone_xlist_adapter extends BaseAdapter {

	private Activity context;
	private List<RiskMainBean> list = new ArrayList<RiskMainBean>();
	private LayoutInflater inflater;

	public RiskEarlyWarning_lone_xlist_adapter(List<RiskMainBean> list,
                                               Activity context) {
		// The caller's list is kept by reference and read on every getView, so it must be changed
		// on the UI thread and followed by notifyDataSetChanged.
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

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		Holder holder = null;
		// Rows are inflated once, with no parent, and recycled through the Holder tag.
		if (view == null) {
			holder = new Holder();
			view = inflater.inflate(R.layout.item_riskearlywarning, null);
			holder.titleText = (TextView) view
					.findViewById(R.id.item_riskEarlyWarning_titleText);
			holder.dateText = (TextView) view
					.findViewById(R.id.item_riskEarlyWarning_dateText);
			holder.promptText = (TextView) view
					.findViewById(R.id.item_riskEarlyWarning_promptText);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		// Computed once per bind and captured final by the listener, so a tap opens the notice for
		// the row as it was bound. The name goes through checkNULL before it is shown or sent.
		final  String title = MyTool.checkNULL(list.get(position).getCompanyName());
		holder.titleText.setText(title);
		// Appending an empty string hands setText text whatever type the update time has, so a
		// number is never taken as a resource id.
		holder.dateText.setText(list.get(position).getUpdateTime() + "");

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(context, LoneNotice.class)
						.putExtra("title", title));
			}
		});
		return view;
	}
	/**
	 * 更新状态请求的回调
	 */
	private HttpRequest.onServiceResult riskCompanyServiceResult = new HttpRequest.onServiceResult() {
		// Success passes the response to MyTool.code and failure to MyTool.makeError, each with
		// the activity as context.
		@Override
		public void success(String response) {
			MyTool.code(context, response);

		}
		@Override
		public void filed(String response) {
			MyTool.makeError(context, response);
		}
	};
	private void changStatus(String enterpriseName,String type) {

		UrlDataBean params = new UrlDataBean(context);
		params.setEnterpriseName(enterpriseName);
		params.setType(type);
		NetControl.post(context, "/baseInfo/queryCompanyInfoByName.st",
				riskCompanyServiceResult, "methodName", "updateWarning");
	}

	private class Holder {
		private TextView titleText;
		private TextView dateText;
		private TextView promptText;
	}
}
