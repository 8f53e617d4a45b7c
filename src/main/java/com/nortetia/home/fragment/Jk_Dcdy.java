/*
 * Fetches chattel mortgage records for one name from /commercial/queryChattelMortByName.st and
 * shows them, 15 per page, through ChattelMortgage_adapter. newInstance puts the name in the
 * arguments, and onCreateView reads it, binds the views and asks for page 1. Refresh resets to
 * page 1 with an empty list, while the load listener fetches further pages until nowPage reaches
 * allPage. ServiceResult appends the parsed rows and updates allPage. Failures roll nowPage back
 * so the page is requested again.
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
import com.nortetia.attention.target.adapter.ChattelMortgage_adapter;
import com.nortetia.attention.target.bean.ChattelMortgageBean;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyLog;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;
import com.nortetia.views.RLView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Jk_Dcdy extends Fragment {

	private ListView listView;

	private TextView noDataText;

	private List<ChattelMortgageBean> list = new ArrayList<ChattelMortgageBean>();
	private ChattelMortgage_adapter adapter;

	private RLView swipeRefreshLayout;
	/**
	 * Current page, starting at 1. It is increased before a load request and decreased when that
	 * request fails, while staying at least 1.
	 */
	private int nowPage = 1;
	/**
	 * Pages available according to the server's total. Its initial 0 means onLoad does nothing
	 * until the first reply has been parsed.
	 */
	private int allPage = 0;
	private int pageSize = 15;
	String title;

	public static Jk_Dcdy newInstance(String title) {
		Jk_Dcdy newFragment = new Jk_Dcdy();
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		newFragment.setArguments(bundle);

		return newFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		view = inflater.inflate(R.layout.fragment_risk_all_details, null);

		// 取出保存的值
		Bundle bundle = getArguments();
		if (bundle != null) {
			title = bundle.getString("title");
		}
		initViews(view);
		getData(1);
		return view;
	}

	/**
	 * 初始化控件和属性值
	 */
	private void initViews(View view) {
		listView = (ListView) view
				.findViewById(R.id.fragment_hotSearch_listView);
		noDataText = (TextView) view.findViewById(R.id.noDataText);
		noDataText.setText("暂无数据");
		swipeRefreshLayout = (RLView) view
				.findViewById(R.id.fragment_hotSearch_RLView);
		// The adapter works over list, which onRefresh clears and ServiceResult fills, each time
		// followed by notifyDataSetChanged.
		adapter = new ChattelMortgage_adapter(list, getActivity());
		listView.setAdapter(adapter);

		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (list != null && list.size() > 0)
					list.clear();
				adapter.notifyDataSetChanged();
				nowPage = 1;
				getData(nowPage);
			}
		});
		swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {

			@Override
			public void onLoad() {
				// With total 45 there are exactly 3 pages, and when nowPage is 3 no further
				// request is made.
				if (nowPage >= allPage) {
					// 没有更多内容了
					swipeRefreshLayout.setLoading(false);
				} else {
					nowPage++;
					getData(nowPage);
				}
			}
		});
	}

	private void getData(int page) {
		NetControl.post(getActivity(), "/commercial/queryChattelMortByName.st",
				ServiceResult, "page", "" + page, "pageSize", "" + pageSize,
				"name", title + "");
	}

	private HttpRequest.onServiceResult ServiceResult = new HttpRequest.onServiceResult() {

		@Override
		public void success(String result) {
			// Parsing happens only when MyTool.code accepts the reply. A rejected reply reverts
			// the page step instead.
			if (MyTool.code(getActivity(), result, swipeRefreshLayout)) {
				try {
					JSONObject json;
					json = new JSONObject(result);
					JSONArray arr = json.getJSONArray("result");
					int total = MyTool.stringToInt(json
							.getString("total"));
					// Integer ceiling: 45 rows give (45 + 14) / 15 = 3 pages, 46 give 4, and 0
					// gives 0.
					allPage = (total + pageSize - 1) / pageSize;
					MyLog.v("allpage=", allPage + "");
					// Unlike the other record lists, only the no-data text is toggled here, and
					// the refresh view stays visible either way.
					if (arr.length() > 0) {
						noDataText.setVisibility(View.GONE);
						for (int i = 0; i < arr.length(); i++) {
							// Gson maps each array entry, taken as a JSON string, to a
							// ChattelMortgageBean, which is added after the rows already shown.
							ChattelMortgageBean info = new Gson().fromJson(
									arr.getString(i),
									ChattelMortgageBean.class);
							list.add(info);
						}
					} else {
						noDataText.setVisibility(View.VISIBLE);
					}

					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (nowPage > 1) {
				nowPage--;
			}

		}

		@Override
		public void filed(String err) {
			// On an error report, the page step is undone as in a rejected reply, so the next load
			// retries the same page.
			MyTool.makeError(getActivity(), err, swipeRefreshLayout);
			if (nowPage > 1) {
				nowPage--;
			}
		}
	};
	/**
	 * Posts the type and the fragment's name with methodName updateWarningNew. The reply is
	 * handled only by MyTool.code or makeError.
	 */
	private void changStatus(String stutas) {

		UrlDataBean dBean=new UrlDataBean(getActivity());

		dBean.setType(stutas);
		dBean.setName(title);
		NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st",
				newServiceResult, dBean,"methodName","updateWarningNew");
	}
	private HttpRequest.onServiceResult newServiceResult = new HttpRequest.onServiceResult() {

		@Override
		public void success(String result) {
			MyTool.code(getActivity(), result);
		}

		@Override
		public void filed(String err) {
			MyTool.makeError(getActivity(), err);
		}
	};
}
