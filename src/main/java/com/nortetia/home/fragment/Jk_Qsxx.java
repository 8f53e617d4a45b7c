/*
 * Shows a paged list of ClearInformationBean records fetched by posting the fragment's title as
 * "name" to /commercial/queryLiquidationByName.st. onCreateView reads the title, wires the views
 * and requests page 1. Pull-to-refresh clears the list and restarts at page 1, while load-more
 * asks for the next page until allPage is reached. ServiceResult parses each reply, recomputes
 * allPage and appends the rows. The listeners and the callback share nowPage, allPage and list, so
 * a failed page rolls nowPage back.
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
import com.nortetia.attention.target.adapter.ClearInformation_adapter;
import com.nortetia.attention.target.bean.ClearInformationBean;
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

public class Jk_Qsxx extends Fragment {

	private ClearInformation_adapter adapter;
	private TextView noDataText;
	private ListView listView;
	private RLView swipeRefreshLayout;
	String title;

	private List<ClearInformationBean> list = new ArrayList<>();
	/**
	 * nowPage is the last page requested. allPage stays 0 until a reply arrives, so load-more
	 * requests nothing before the first success.
	 */
	private int nowPage = 1;
	private int allPage = 0;
	private int pageSize = 15;

	/**
	 * Stores title under the "title" key that onCreateView reads back. Without arguments, title
	 * stays null and title+"" sends the text "null" as name.
	 */
	public static Jk_Qsxx newInstance(String title){
		Jk_Qsxx fragment=new Jk_Qsxx();
		Bundle bundle = new Bundle();
		bundle.putString("title",title);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view =inflater.inflate(R.layout.fragment_risk_all_details, null);
		Bundle bundle = getArguments();
		if(bundle != null){
			title = bundle.getString("title");
		}
		initViews(view);
		getData(1);
		return view;
	}

	private void initViews(View view) {
		listView = (ListView) view.findViewById(R.id.fragment_hotSearch_listView);
		noDataText = (TextView) view.findViewById(R.id.noDataText);
		noDataText.setText("暂无数据");
		swipeRefreshLayout = (RLView) view.findViewById(R.id.fragment_hotSearch_RLView);


		adapter = new ClearInformation_adapter(list,getActivity());
		listView.setAdapter(adapter);

		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Clearing first matters because success appends rather than replaces, so page 1
				// would otherwise follow rows already shown.
				if(list!=null&&list.size()>0){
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
				// With allPage 3 and nowPage 3 no request is sent and only the loading indicator
				// is stopped.
				if(nowPage>=allPage){
					swipeRefreshLayout.setLoading(false);
				}else {
					nowPage++;
					getData(nowPage);
				}
			}
		});

	}

	private HttpRequest.onServiceResult ServiceResult = new HttpRequest.onServiceResult() {

		@Override
		public void filed(String result) {
			MyTool.makeError(getActivity(),result,swipeRefreshLayout);
			// Undoes the nowPage++ from onLoad so the next load asks for the same page again. Page
			// 1 is never decremented.
			if (nowPage > 1) {
				nowPage--;
			}
		}

		@Override
		public void success(String result) {
			if(MyTool.code(getActivity(),result,swipeRefreshLayout)){
				try {
					JSONObject jsonObject = new JSONObject(result);
					JSONArray itemList = jsonObject.getJSONArray("result");
					int total = MyTool.stringToInt(jsonObject.getString("total"));
					// Ceiling division: total 31 with pageSize 15 gives (31+14)/15 = 3, total 30
					// gives 2, total 0 gives 0.
					allPage = (total +pageSize -1)/pageSize;
					MyLog.v("allpage=",""+allPage);
					// An empty result array leaves list untouched and only shows noDataText.
					if(itemList.length()>0){
						noDataText.setVisibility(View.GONE);
						for(int i=0;i<itemList.length();i++){
							ClearInformationBean clearInformationBean = new Gson().fromJson(itemList.getString(i),ClearInformationBean.class);
							list.add(clearInformationBean);
						}
						adapter.notifyDataSetChanged();
					}else {
						noDataText.setVisibility(View.VISIBLE);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (nowPage > 1) {
				// A reply that MyTool.code rejects rolls nowPage back just as filed does.
				nowPage--;
			}
		}
	};

	private HttpRequest.onServiceResult newServiceResult = new HttpRequest.onServiceResult() {

		@Override
		public void filed(String result) {
			MyTool.makeError(getActivity(),result);
		}

		@Override
		public void success(String result) {
			MyTool.code(getActivity(),result);
		}
	};

	private void getData(int nowpage){
			NetControl.post(getActivity(), "/commercial/queryLiquidationByName.st",ServiceResult,"page",nowpage +"","pageSize",pageSize+"","name",title+"");
	}

	private void changStatus(String status){
		//修改重点关注的flag
		UrlDataBean bean = new UrlDataBean(getActivity());
		bean.setType(status);
		bean.setName(title);

		NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st",newServiceResult,bean,"methodName","updateWarningNew");
	}

}
