/*
 * Shows a paged list of risk-warning rows for the company name given in the fragment's arguments.
 * onCreateView builds the list and its adapter through initViews, resets paging and requests page
 * 1. Pull-to-refresh clears the rows and asks for page 1 again. Load-more asks for the next page
 * until allPage is reached. Every response reaches customerServiceResult, which appends parsed
 * rows to the list the adapter reads, stores the server's page count and, on failure, steps
 * nowPage back so the next load-more retries the same page.
 */
package com.nortetia.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.nortetia.R;
import com.nortetia.home.adapter.AllDetails_adapter;
import com.nortetia.home.bean.AllDetails_bean;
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

/**
 * 全部详情的fragment
 */


public class AllDetails extends Fragment {
    String title;//公司名称
    /**
     * Backing list shared with the adapter; success appends to it, and refresh or view creation
     * empties it, each followed by notifyDataSetChanged.
     */
    private List<AllDetails_bean> list = new ArrayList<>();
    AllDetails_adapter adapter;
    private ListView listView;
    private RLView swipeRefreshLayout;
    /**
     * Page most recently requested: onLoad raises it before calling getData, and both failure
     * paths lower it again, so it is never below 1.
     */
    private int nowPage = 1;
    /**
     * Stays 0 until the first response arrives; while it is 0, onLoad's check nowPage >= allPage
     * is true and load-more ends without a request.
     */
    private int allPage = 0;

    /**
     * The name is stored under "title", the key onCreateView reads back.
     */
    public static AllDetails newInstance(String title) {
        AllDetails fragment = new AllDetails();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_risk_all_details, null);
        Bundle bundle = getArguments();
        if(bundle != null) {
            title = bundle.getString("title");
        }
        // initViews runs first because it creates the adapter that the clearing block below
        // notifies.
        initViews(view);
        // The list field outlives the view, so it is emptied, and paging restarts, before page 1 is
        // fetched again; otherwise the recreated view would show the old rows plus page 1 appended.
        if(list!=null){
            list.clear();
            adapter.notifyDataSetChanged();
            nowPage = 1;
        }
        getData(1);
        return view;
    }

    private void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.fragment_hotSearch_listView);
        swipeRefreshLayout = (RLView)view.findViewById(R.id.fragment_hotSearch_RLView);
        adapter = new AllDetails_adapter(list, getActivity());
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (list != null && list.size() > 0){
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
                if (nowPage >= allPage){//如果当前页等于总页数就不请求网络
                    // No request is made here, so the loading indicator has to be switched off
                    // directly.
                    swipeRefreshLayout.setLoading(false);
                } else {
                    nowPage++;
                    getData(nowPage);
                }
            }
        });

    }

    /**
     * 获取全部数据
     */
    private void getData(int pag){
        // The page goes out as a string; risk_type "0" is the only parameter that differs from
        // InvestDetails, which posts "1" to the same path.
        NetControl.postProgress(getActivity(), "/app/risk/getRiskWarning", customerServiceResult,
                "page", pag +"", "name",title, "risk_type", "0");
    }

    private HttpRequest.onServiceResult customerServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String data) {
            MyTool.makeError(getActivity(), data, swipeRefreshLayout);
            // Undo the increment from onLoad, for example nowPage 3 becomes 2, so the next
            // load-more asks for page 3 again; page 1 is never lowered.
            if (nowPage > 1) {
                nowPage--;
            }
        }

        @Override
        public void success(String data) {
            MyLog.v("----------allrisk", data);
            if(MyTool.code(getActivity(), data, swipeRefreshLayout)){
                try {
                    JSONObject jsonObject  = new JSONObject(data);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Refreshed from each successful page, so onLoad compares against the latest
                    // count, for example pageCount 3 allows requests for pages 2 and 3.
                    allPage = jsonObject.getInt("pageCount");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        // Each array element is turned back into its JSON text and mapped onto one
                        // bean by Gson.
                        AllDetails_bean allDetails_bean = new Gson().fromJson(jsonArray.getString(j), AllDetails_bean.class);
                        list.add(allDetails_bean);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                nowPage--;
            }
        }
    };
}
