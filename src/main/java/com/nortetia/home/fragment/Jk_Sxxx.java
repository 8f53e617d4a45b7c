/*
 * Lists Law_b2Bean records for the fragment's title, requested page by page from
 * /law/queryCrackCreditExecutedPersonByName.st. onCreateView takes the title from the arguments,
 * sets up the adapter and listeners in initViews and asks for page 1. Refresh empties list and
 * starts again at page 1, and load-more moves to the next page while nowPage is below allPage.
 * ServiceResult turns each reply into beans appended to list. When a reply has no rows, it swaps
 * the refresh layout for noDataText.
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
import com.nortetia.utils.MyLog;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;
import com.nortetia.views.RLView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Jk_Sxxx extends Fragment {

	private ListView listView;
	private RLView swipeRefreshLayout;
	private TextView noDataText;

	/**
	 * Counters written by the listeners and by ServiceResult. allPage is 0 until the first reply
	 * sets it.
	 */
	private int nowPage = 1;
	private int allPage = 0;
	private int pageSize = 15;

	String title;
	Law_b2_adapter adapter;
	List<Law_b2Bean> list = new ArrayList<>();

	/**
	 * onCreateView reads "title" back from these arguments. The title+"" concatenation turns a
	 * missing title into the text "null".
	 */
	public static Jk_Sxxx newInstance(String title){
		Jk_Sxxx fragment=new Jk_Sxxx();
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

		adapter = new Law_b2_adapter(list,getActivity());
		listView.setAdapter(adapter);

		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Appending results require this reset, otherwise a refresh would add page 1 below
				// the current rows.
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
				// Ends the load gesture without a request once the last page has been fetched,
				// e.g. nowPage 2 with allPage 2.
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
			// Moves nowPage back after a failed load so the same page is asked for next time. At
			// page 1 it stays.
			MyTool.makeError(getActivity(),result,swipeRefreshLayout);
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
					// Rounds the page count up: total 46 gives (46+14)/15 = 4.
					allPage = (total +pageSize -1)/pageSize;
					MyLog.v("allpage=",""+allPage);
					if(itemList.length()>0){
						noDataText.setVisibility(View.GONE);
						// Makes the list area visible again in case an earlier empty reply hid it.
						swipeRefreshLayout.setVisibility(View.VISIBLE);
						for(int i=0;i<itemList.length();i++){
							Law_b2Bean law_b2Bean = new Gson().fromJson(itemList.getString(i),Law_b2Bean.class);
							list.add(law_b2Bean);
						}

					}else {
						noDataText.setVisibility(View.VISIBLE);
						// The whole refresh layout is hidden so only noDataText is seen.
						swipeRefreshLayout.setVisibility(View.GONE);
					}
					// Notifies in both branches, so the ListView matches list after every accepted
					// reply.
					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (nowPage > 1) {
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
			NetControl.post(getActivity(), "/law/queryCrackCreditExecutedPersonByName.st",ServiceResult,"page",nowpage +"","pageSize",pageSize+"","name",title+"");
	}

	private void changStatus(String status){
		//修改重点关注的flag
		UrlDataBean bean = new UrlDataBean(getActivity());
		bean.setType(status);
		bean.setName(title);

		NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st",newServiceResult,bean,"methodName","updateWarningNew");
	}

}
