/*
 * Shows a paged list of TaskList_bean rows fetched from queryCompanyInfoByName with methodName
 * getOderlistByUser and a bean whose type is 2; the title from the arguments is not part of the
 * request. Loading starts in onResume rather than onCreateView, so each return to the screen
 * clears the rows and fetches page 1. refreshData does the same on demand. A refresh callback
 * raised by the adapter is forwarded to the listener registered through onCallBackClick.
 */
package com.nortetia.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nortetia.R;
import com.nortetia.UrlHeader.UrlDataBean;
import com.nortetia.home.adapter.TaskList_adapter;
import com.nortetia.home.bean.TaskList_bean;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;
import com.nortetia.views.RLView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskFour extends Fragment {
	String title;

	private ListView listView;
	TextView noDataText;
	private RLView swipeRefreshLayout;
	private List<TaskList_bean> list = new ArrayList<>();
	TaskList_adapter adapter;

	/**
	 * Page last requested; callbacks roll it back after a failed load-more.
	 */
	private int nowPage = 1;
	/**
	 * Reset to 0 on each reload, so load-more stays idle until a reply supplies pageCount.
	 */
	private int allPage = 0;

	public static TaskFour newInstance(String name) {
		TaskFour fragment = new TaskFour();
		Bundle bundle = new Bundle();
		bundle.putString("title", name);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only builds views here; the first request is left to onResume.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_risk_all_details, null);
		Bundle bundle = getArguments();
		if (bundle != null) {
			title = bundle.getString("title");
		}
		initViews(view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		list.clear();
		adapter.notifyDataSetChanged();
		nowPage = 1;
		allPage = 0;
		getData(1);
	}

	private void initViews(View view) {
		listView = (ListView) view.findViewById(R.id.fragment_hotSearch_listView);
		noDataText = (TextView) view.findViewById(R.id.noDataText);
		noDataText.setText("暂无指派信息");
		swipeRefreshLayout = (RLView) view.findViewById(R.id.fragment_hotSearch_RLView);
		adapter = new TaskList_adapter(list, getActivity());
		listView.setAdapter(adapter);
		// Forwards the adapter's refresh to the outside listener, so onCallBackClick must have
		// been called before a row can trigger it, or refreshListener is still null.
		adapter.onCallBackClick(new TaskList_adapter.refresh() {
			@Override
			public void refresh() {
				refreshListener.refresh();
			}
		});
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (list != null && list.size() > 0) {
					list.clear();
					adapter.notifyDataSetChanged();
				}
				nowPage = 1;
				getData(nowPage);
			}
		});
		swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
			@Override
			public void onLoad() {
				// Example: pageCount 1 means the first load-more only stops the spinner.
				if (nowPage >= allPage) {
					swipeRefreshLayout.setLoading(false);
				} else {
					nowPage += 1;
					getData(nowPage);
				}
			}
		});
	}

	/**
	 * Lets an owning screen restart the list; it resets both counters, so paging is back at its
	 * starting state when the new page 1 arrives.
	 */
	public void refreshData() {
		list.clear();
		nowPage = 1;
		allPage = 0;
		getData(1);
	}

	private void getData(int page) {
		UrlDataBean urlDataBean = new UrlDataBean(getActivity());
		// Type 2 and methodName are the only filters sent; no name is set on this bean.
		urlDataBean.setType("2");
		NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st", ServiceResult, urlDataBean, "page", page + "", "methodName", "getOderlistByUser");
	}

	private HttpRequest.onServiceResult ServiceResult = new HttpRequest.onServiceResult() {
		@Override
		public void success(String result) {
			if (MyTool.code(getActivity(), result, swipeRefreshLayout)) {
				try {
					JSONObject data = new JSONObject(result);

					JSONArray jsonArray = data.getJSONArray("data");
					// An empty data array switches the screen to the empty text set in initViews.
					if (jsonArray.length() > 0) {
						noDataText.setVisibility(View.GONE);
						swipeRefreshLayout.setVisibility(View.VISIBLE);
						for (int i = 0; i < jsonArray.length(); i++) {
							TaskList_bean bean = new Gson().fromJson(jsonArray.getString(i), TaskList_bean.class);
							list.add(bean);
						}
					} else {
						noDataText.setVisibility(View.VISIBLE);
						swipeRefreshLayout.setVisibility(View.GONE);
					}
					// The new pageCount replaces the old one after each page, so load-more follows
					// the latest reply.
					allPage = data.getInt("pageCount");

					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (nowPage > 1) {
				// Rolls back a rejected load-more so the same page is tried again next time.
				nowPage--;
			}
		}

		@Override
		public void filed(String error) {
			MyTool.makeError(getActivity(), error, swipeRefreshLayout);
			if (nowPage > 1) {
				nowPage--;
			}
		}
	};

	/**
	 * 列表项触发刷新时的回调
	 */
	public void onCallBackClick(refresh listener) {
		// Stores the listener that the adapter's refresh callback calls; a later call replaces the
		// earlier listener.
		this.refreshListener = listener;
	}

	public interface refresh {
		void refresh();
	}

	refresh refreshListener;

}
