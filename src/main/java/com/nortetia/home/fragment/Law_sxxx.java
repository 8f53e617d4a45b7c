/*
 * Shows a paged list of Law_b2Bean rows for the name given to newInstance, fetched from
 * queryCompanyInfoByName with methodName getSxbzxrInfo. The name goes into the request bean as
 * companyName, while the follow-up changStatus call sends it as name with type 4. Paging works as
 * on the sibling screens: refresh restarts at page 1, and load-more advances until pageCount.
 * Unlike them, this screen shows a toast when no further page exists.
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
import com.nortetia.attention.target.adapter.Law_b2_adapter;
import com.nortetia.attention.target.bean.Law_b2Bean;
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
 * 失信信息
 */
public class Law_sxxx extends Fragment {
	String title;

	private ListView listView;
	TextView noDataText;
	private RLView swipeRefreshLayout;
	/**
	 * Filled only by the success callback and emptied by onCreateView and refresh; the adapter
	 * reads the same instance.
	 */
	List<Law_b2Bean> list = new ArrayList<>();
	Law_b2_adapter adapter;

	private List<String> idList = new ArrayList<>();
	/**
	 * The page the current or last request asked for, kept at least 1 by the rollback in both
	 * callbacks.
	 */
	private int nowPage = 1;
	/**
	 * Copied from pageCount after each parsed page; the load listener compares nowPage against it.
	 */
	private int allPage = 0;

	public static Law_sxxx newInstance(String name) {
		Law_sxxx fragment = new Law_sxxx();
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
		adapter = new Law_b2_adapter(list, getActivity());
		listView.setAdapter(adapter);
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
				// At the end, as when pageCount is 4 and nowPage is 4, a toast appears and loading
				// stops instead of a fifth request being sent.
				if (nowPage >= allPage) {
					MyTool.makeToast(getActivity(), "没有更多数据");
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
		UrlDataBean urlDataBean = new UrlDataBean(getActivity());
		// This request fills the bean's companyName field, whereas changStatus below fills name
		// for the same title.
		urlDataBean.setCompanyName(title);
		NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st", ServiceResult, urlDataBean, "page", page + "", "methodName", "getSxbzxrInfo");
	}

	private HttpRequest.onServiceResult ServiceResult = new HttpRequest.onServiceResult() {
		@Override
		public void success(String result) {
			if (MyTool.code(getActivity(), result, swipeRefreshLayout)) {
				try {
					JSONObject data = new JSONObject(result);

					// data must be an array here; any JSONException skips notifying the adapter
					// and the changStatus call.
					JSONArray jsonArray = data.getJSONArray("data");
					if (jsonArray.length() > 0) {
						noDataText.setVisibility(View.GONE);
						swipeRefreshLayout.setVisibility(View.VISIBLE);
						for (int i = 0; i < jsonArray.length(); i++) {
							Law_b2Bean bean = new Gson().fromJson(jsonArray.getString(i), Law_b2Bean.class);
							list.add(bean);
						}
					} else {
						// With no rows on this page the whole refresh container is hidden and only
						// the empty text stays visible.
						noDataText.setVisibility(View.VISIBLE);
						swipeRefreshLayout.setVisibility(View.GONE);
					}
					allPage = data.getInt("pageCount");

					adapter.notifyDataSetChanged();
					// Sent after every parsed page, including an empty one, since this line sits
					// outside the length check.
					changStatus("4");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (nowPage > 1) {
				// A rejected page after load-more is forgotten: nowPage 2 returns to 1, so the
				// next load asks for page 2 again.
				nowPage--;
			}
		}

		@Override
		public void filed(String error) {
			MyTool.makeError(getActivity(), error, swipeRefreshLayout);
			// The same rollback applies when the request itself fails.
			if (nowPage > 1) {
				nowPage--;
			}
		}
	};

	private void changStatus(String type) {
		UrlDataBean urlDataBean = new UrlDataBean(getActivity());
		urlDataBean.setType(type);
		urlDataBean.setName(title);
		// Uses the same endpoint as getData but with methodName updateWarningNew and no page
		// value.
		NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st", newServiceResult, urlDataBean, "methodName", "updateWarningNew");
	}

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
