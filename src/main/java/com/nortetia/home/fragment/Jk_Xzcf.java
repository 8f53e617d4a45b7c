/*
 * Pages AdministrativeSanctionBean records for the fragment's title from
 * /law/queryAdminExecuteByName.st into a ListView. onCreateView pulls the title from the
 * arguments, builds the views and issues the page 1 request. The refresh listener clears list and
 * restarts paging, and the load listener steps nowPage forward until it reaches allPage.
 * ServiceResult accepts or rejects each reply, refreshes allPage from "total" and appends the
 * decoded beans. Because nowPage is raised before a request completes, both failure paths lower it
 * again.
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
import com.nortetia.attention.target.adapter.AdministrativeSanction_adapter;
import com.nortetia.attention.target.bean.AdministrativeSanctionBean;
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

public class Jk_Xzcf extends Fragment {

	private ListView listView;
	private RLView swipeRefreshLayout;
	private AdministrativeSanction_adapter adapter;
	private TextView noDataText;
	String title;

	private List<AdministrativeSanctionBean> list = new ArrayList<>();
	/**
	 * nowPage starts at 1 to match the getData(1) in onCreateView. allPage stays 0 until a reply
	 * arrives.
	 */
	private int nowPage = 1;
	private int allPage = 0;
	private int pageSize = 15;

	/**
	 * Packs title into the arguments so it is available when onCreateView runs. Missing arguments
	 * leave title null, which is sent as "null".
	 */
	public static Jk_Xzcf newInstance(String title){
		Jk_Xzcf fragment=new Jk_Xzcf();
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

		adapter = new AdministrativeSanction_adapter(list,getActivity());
		listView.setAdapter(adapter);

		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The adapter is refreshed here only when rows were actually removed.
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
				// No further page exists when nowPage has reached allPage, for example 4 of 4, so
				// only the loading state is cleared.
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
			// Reverts the increment done in onLoad, so a failed page 2 leaves nowPage at 1 and the
			// next load retries page 2.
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
					// Ceiling of total/pageSize: 1 record gives (1+14)/15 = 1 page, 0 gives 0.
					allPage = (total +pageSize -1)/pageSize;
					MyLog.v("allpage=",""+allPage);
					if(itemList.length()>0){
						noDataText.setVisibility(View.GONE);
						// Appends after existing rows, so a refresh relies on its earlier clear.
						for(int i=0;i<itemList.length();i++){
							AdministrativeSanctionBean administrativeSanctionBean = new Gson().fromJson(itemList.getString(i),AdministrativeSanctionBean.class);
							list.add(administrativeSanctionBean);
						}
						adapter.notifyDataSetChanged();
					}else {
						// An empty page shows noDataText but keeps any rows already in list.
						noDataText.setVisibility(View.VISIBLE);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (nowPage > 1) {
				// Same rollback as filed, for replies MyTool.code does not accept.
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
			NetControl.post(getActivity(), "/law/queryAdminExecuteByName.st",ServiceResult,"page",nowpage +"","pageSize",pageSize+"","name",title+"");
	}

	private void changStatus(String status){
		//修改重点关注的flag
		UrlDataBean bean = new UrlDataBean(getActivity());
		bean.setType(status);
		bean.setName(title);

		NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st",newServiceResult,bean,"methodName","updateWarningNew");
	}

}
