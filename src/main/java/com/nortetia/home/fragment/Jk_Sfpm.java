/*
 * Fetches and pages JudicialAuctionBean records for the fragment's title from
 * /law/queryAuctionByName.st into a ListView. The first request goes out from onCreateView right
 * after initViews has built the adapter, so the callback always has an adapter to notify. The
 * refresh listener resets to page 1 after emptying list. The load listener advances nowPage while
 * pages remain. ServiceResult appends each parsed page and updates allPage from the reply's
 * "total". The same nowPage counter drives requests and is stepped back when a page is not
 * delivered.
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
import com.nortetia.attention.target.adapter.JudicialAuction_adapter;
import com.nortetia.attention.target.bean.JudicialAuctionBean;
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

public class Jk_Sfpm extends Fragment {

	private JudicialAuction_adapter adapter;
	private TextView noDataText;
	private ListView listView;
	private RLView swipeRefreshLayout;
	String title;

	private List<JudicialAuctionBean> list = new ArrayList<>();
	/**
	 * Paging state shared by both listeners and ServiceResult. pageSize is both sent to the server
	 * and used to derive allPage.
	 */
	private int nowPage = 1;
	private int allPage = 0;
	private int pageSize = 15;

	/**
	 * The title passed here becomes the "name" parameter of every request.
	 */
	public static Jk_Sfpm newInstance(String title){
		Jk_Sfpm fragment=new Jk_Sfpm();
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

		adapter = new JudicialAuction_adapter(list,getActivity());
		listView.setAdapter(adapter);

		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Only notifies the adapter when there were rows to remove. nowPage is reset
				// regardless.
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
				// Before any successful reply allPage is 0, so this branch is taken and nothing is
				// requested.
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
			// Failure after onLoad incremented nowPage: stepping back from 3 to 2 means the next
			// scroll requests page 3 again.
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
					// Rounds up: 16 records give (16+14)/15 = 2 pages, 15 give 1.
					allPage = (total +pageSize -1)/pageSize;
					MyLog.v("allpage=",""+allPage);
					if(itemList.length()>0){
						noDataText.setVisibility(View.GONE);
						for(int i=0;i<itemList.length();i++){
							// Each array element is read as a JSON string and mapped by Gson onto
							// JudicialAuctionBean, then added after existing rows.
							JudicialAuctionBean judicialAuctionBean = new Gson().fromJson(itemList.getString(i),JudicialAuctionBean.class);
							list.add(judicialAuctionBean);
						}
						adapter.notifyDataSetChanged();
					}else {
						// Only this empty-array case shows noDataText. Earlier rows remain in
						// list.
						noDataText.setVisibility(View.VISIBLE);
					}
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
		NetControl.post(getActivity(), "/law/queryAuctionByName.st",ServiceResult,"page",nowpage +"","pageSize",pageSize+"","name",title+"");
	}

	private void changStatus(String status){
		//修改重点关注的flag
		UrlDataBean bean = new UrlDataBean(getActivity());
		bean.setType(status);
		bean.setName(title);

		NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st",newServiceResult,bean,"methodName","updateWarningNew");
	}

}
