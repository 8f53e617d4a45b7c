/*
 * Shows a paged list of Law_noticeBean rows for the name given to newInstance. Unlike the other
 * list screens here, it fetches from /app/company/getLawInfo through NetControl.postProgress,
 * passing name and page as plain pairs with no request bean. Rows are read from the ktgg array
 * nested inside data and appended to the adapter's list, and pageCount bounds load-more. After
 * each parsed page, changStatus posts updateWarningNew with type 1.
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
import com.nortetia.attention.target.adapter.LawList2_adapter;
import com.nortetia.attention.target.bean.Law_noticeBean;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;
import com.nortetia.views.RLView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开庭公告
 */
public class Law_ktgg extends Fragment {
	String title;

	private ListView listView;
	private TextView noDataText;
	private RLView swipeRefreshLayout;
	/**
	 * Shared with the adapter built in initViews, so it must be changed in place and followed by
	 * notifyDataSetChanged rather than replaced.
	 */
	private List<Law_noticeBean> list = new ArrayList<>();
	LawList2_adapter adapter;

	private List<String> idList = new ArrayList<>();
	/**
	 * Page most recently requested; load-more raises it before the request and the callbacks lower
	 * it again if that page fails.
	 */
	private int nowPage = 1;
	/**
	 * Stays 0 until the first reply, so nowPage 1 >= 0 makes an early load-more do nothing.
	 */
	private int allPage = 0;

	public static Law_ktgg newInstance(String name) {
		Law_ktgg fragment = new Law_ktgg();
		Bundle bundle = new Bundle();
		bundle.putString("title", name);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_risk_all_details, null);
		Bundle bundle = getArguments();
		if (bundle != null) {
			title = bundle.getString("title");
		}
		// A rebuilt view starts over: the list field still holds the rows of the old one.
		list.clear();
		nowPage = 1;
		initViews(view);
		getData(1);
		return view;
	}


	private void initViews(View view) {
		listView = (ListView) view.findViewById(R.id.fragment_hotSearch_listView);
		noDataText = (TextView) view.findViewById(R.id.noDataText);
		noDataText.setText("暂无数据");
		swipeRefreshLayout = (RLView) view.findViewById(R.id.fragment_hotSearch_RLView);
		adapter = new LawList2_adapter(list, getActivity());
		listView.setAdapter(adapter);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The list is emptied and redrawn before the request, so stale rows are not shown
				// while page 1 loads.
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
				// With pageCount 2, a load-more at nowPage 1 fetches page 2, and the next one only
				// stops the spinner.
				if (nowPage >= allPage) {
					swipeRefreshLayout.setLoading(false);
				} else {
					nowPage += 1;
					getData(nowPage);
				}
			}
		});
	}


	private void getData(int page) {
		idList.clear();
		// The title + "" concatenation turns a null title into the text "null" instead of passing
		// null.
		NetControl.postProgress(getActivity(), "/app/company/getLawInfo", lawDataServiceResult, "name", title + "", "page", page + "");


	}

	private HttpRequest.onServiceResult lawDataServiceResult = new HttpRequest.onServiceResult() {
		@Override
		public void success(String result) {
			if (MyTool.code(getActivity(), result, swipeRefreshLayout)) {
				try {
					JSONObject data = new JSONObject(result);
					// Rows sit one level down, at data.ktgg; a reply without that object throws
					// JSONException, which is caught below, so nothing is added.
					JSONArray jsonArray = data.getJSONObject("data").getJSONArray("ktgg");
					if (jsonArray.length() > 0) {
						noDataText.setVisibility(View.GONE);
						swipeRefreshLayout.setVisibility(View.VISIBLE);
						for (int i = 0; i < jsonArray.length(); i++) {
							Law_noticeBean bean = new Gson().fromJson(jsonArray.getString(i), Law_noticeBean.class);
							list.add(bean);
						}
					} else {
						noDataText.setVisibility(View.VISIBLE);
						swipeRefreshLayout.setVisibility(View.GONE);
					}
					// pageCount is read from the top level of the reply, not from inside data.
					allPage = data.getInt("pageCount");

					adapter.notifyDataSetChanged();
					// Type 1 is what this screen sends; the request itself still uses the
					// bean-based queryCompanyInfoByName endpoint.
					changStatus("1");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (nowPage > 1) {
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

	private void changStatus(String type) {
		UrlDataBean urlDataBean = new UrlDataBean(getActivity());
		urlDataBean.setType(type);
		urlDataBean.setName(title);
		NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st", newServiceResult, urlDataBean, "methodName", "updateWarningNew");
	}

	/**
	 * Only reports the updateWarningNew outcome through MyTool; it neither reloads nor edits the
	 * list.
	 */
	private HttpRequest.onServiceResult newServiceResult = new HttpRequest.onServiceResult() {
		@Override
		public void success(String result) {
			MyTool.code(getActivity(), result);
		}

		@Override
		public void filed(String error) {
			MyTool.makeError(getActivity(), error);
		}
	};
}
