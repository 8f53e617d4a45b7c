/*
 * Renders search results: each row shows a distance, an enterprise name, a related-party name and
 * an optional more marker, and one row can be highlighted through isCheckMap. Tapping a row's map
 * area marks only that row as selected. It then sets flags and the chosen MainSearchBean on the
 * shared MyApplication and redraws, so the highlight color moves. configCheckMap or setMap must
 * fill isCheckMap for every row before it is drawn, because getView unboxes the map value for each
 * position.
 */
package com.nortetia.find.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortetia.MyApplication;
import com.nortetia.R;
import com.nortetia.find.bean.MainSearchBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索
 * 
 */
public class EnterpriseSearch_xlist_adapter extends BaseAdapter {
	private List<MainSearchBean> list = new ArrayList<MainSearchBean>();
	private LayoutInflater inflater;
	private Activity context;
	private String type;
	/** 是否被选中状态，用于刷新标题字体颜色 */
	private Map<Integer, Boolean> isCheckMap = new HashMap<Integer, Boolean>();
	/**
	 * Sets the flag for every position from checkPosition to the end of the list. With five items,
	 * configCheckMap(false, 2) writes positions 2, 3 and 4 and leaves 0 and 1 unchanged.
	 */
	public void configCheckMap(boolean bool, int checkPosition) {
		for (int i = checkPosition; i < list.size(); i++) {
			isCheckMap.put(i, bool);
		}
	}

	/**
	 * 初始化第一个item为选中
	 */
	public void setMap() {

		// 初始化所有为false
		for (Integer item : isCheckMap.keySet()) {
			isCheckMap.put(item, false);
		}

		// 设置第一条item为选中(true)
		isCheckMap.put(0, true);

	}
	MyApplication app;

	public EnterpriseSearch_xlist_adapter(List<MainSearchBean> list, Activity context, String type) {
		this.list = list;
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.type =type;
		this.app=(MyApplication) context.getApplication();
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
			convertView = inflater.inflate(R.layout.item_enterpirsesearch, null);
			holder.distanceText = (TextView) convertView.findViewById(R.id.item_enterpriseSearch_distanceText);
			holder.titleText = (TextView) convertView.findViewById(R.id.item_enterpriseSearch_titleText);
			holder.relationText = (TextView) convertView.findViewById(R.id.item_enterpriseSearch_relationText);
			holder.isMoreText = (TextView) convertView.findViewById(R.id.isMoreText);
			holder.mapLinearLayout = (LinearLayout) convertView.findViewById(R.id.mapText);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.distanceText.setText(list.get(position).getQyxx().getJl() +"");
		holder.titleText.setText("" + list.get(position).getQyxx().getEnterprise_name());
		if (list.get(position).isMore()) {
			holder.isMoreText.setVisibility(View.VISIBLE);
		}else{
			holder.isMoreText.setVisibility(View.GONE);
		}
		// The selected title is drawn in blue #008AD4 and all others in black. Both branches set a
		// color, so a recycled row never keeps the previous row's color.
		if (isCheckMap.get(position)) {
			holder.titleText.setTextColor(Color.parseColor("#008AD4"));
		}else{
			holder.titleText.setTextColor(Color.parseColor("#000000"));
		}
		holder.relationText.setText("关联方：" + list.get(position).getName());
		// The listener is rebound on every call so that it captures this row's position, even when
		// the view is recycled.
		holder.mapLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				for (Integer item : isCheckMap.keySet()) {
					isCheckMap.put(item, false);
				}
				isCheckMap.put(position, true);
				app.setRedType(true);
				// type picks which refresh flag to raise: "0" sets IsRefresh, "1" IsRefresh2, "2"
				// IsRefresh4 and "3" IsRefresh3. Any other value raises none of them.
				switch (type) {
				case "0":
					app.setIsRefresh(true);
					break;
				case "1":
					app.setIsRefresh2(true);					
					break;
				case "2":
					app.setIsRefresh4(true);
					break;
				case "3":
					app.setIsRefresh3(true);
					break;

				default:
					break;
				}
				app.setSearchBean(list.get(position));
				app.setIsRefresh5(true);
				// Redraws all rows so the new isCheckMap state recolors their titles.
				notifyDataSetChanged();

			}
		});
		return convertView;
	}

	private class Holder {
		private TextView distanceText;
		private TextView titleText;
		private TextView relationText;
		private TextView isMoreText;
		private LinearLayout mapLinearLayout;

	}
}
