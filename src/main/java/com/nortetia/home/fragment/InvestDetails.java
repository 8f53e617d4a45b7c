/*
 * Shows the change list for the company named in the arguments, using the same paged request as
 * AllDetails but with risk_type "1" and Risk_change_adapter. onCreateView empties the rows, resets
 * paging, wires refresh and load-more in initViews and fetches page 1. After each page parses, the
 * ids of the loaded rows are collected in idList, and changStatus("2") posts them with the company
 * name to a second endpoint under methodName updateWarning. Failures of the paged request step
 * nowPage back so a later load-more retries that page.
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
import com.nortetia.UrlHeader.UrlDataBean;
import com.nortetia.home.adapter.Risk_change_adapter;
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
 * 变更详情的fragment
 *
 */

public class InvestDetails extends Fragment{

    String title;//公司名称
    private List<AllDetails_bean> list = new ArrayList<>();
    /**
     * Ids of every row appended by success; refresh and onCreateView clear list but not this one,
     * so each status update carries the ids of all pages loaded in this fragment's lifetime.
     */
    private List<String> idList = new ArrayList<>();
    Risk_change_adapter adapter;
    private ListView listView;
    private RLView swipeRefreshLayout;
    /**
     * Page most recently requested; raised by onLoad before each request and lowered again when
     * that request fails.
     */
    private int nowPage = 1;
    /**
     * 0 until the first response, which makes the load-more check stop without a request.
     */
    private int allPage = 0;

    public static InvestDetails newInstance(String title) {
        InvestDetails fragment = new InvestDetails();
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
        // A rebuilt view starts over: the list field still holds the rows of the old one.
        list.clear();
        nowPage = 1;
        // The list is already empty here, so the new adapter starts with no rows and needs no
        // notify.
        initViews(view);
        getData(nowPage);
        return view;
    }

    private void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.fragment_hotSearch_listView);
        swipeRefreshLayout = (RLView)view.findViewById(R.id.fragment_hotSearch_RLView);
        adapter = new Risk_change_adapter(list, getActivity());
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
        // Same path as AllDetails; risk_type "1" selects this fragment's rows.
        NetControl.postProgress(getActivity(), "/app/risk/getRiskWarning",
                customerServiceResult, "page", pag +"", "name",title, "risk_type", "1");
    }

    private HttpRequest.onServiceResult customerServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String data) {
            MyTool.makeError(getActivity(), data, swipeRefreshLayout);
            // Roll back the page raised in onLoad so load-more retries it; page 1 stays.
            if (nowPage > 1) {
                nowPage--;
            }
        }

        @Override
        public void success(String data) {
            if(MyTool.code(getActivity(), data, swipeRefreshLayout)){
                try {
                    JSONObject jsonObject  = new JSONObject(data);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Page count from the latest response; onLoad stops requesting once nowPage
                    // reaches it.
                    allPage = jsonObject.getInt("pageCount");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        AllDetails_bean allDetails_bean = new Gson().fromJson(jsonArray.getString(j), AllDetails_bean.class);
                        list.add(allDetails_bean);
                        idList.add(allDetails_bean.getId());//收集id，便于修改状态
                    }
                    adapter.notifyDataSetChanged();
                    // Sent only after the rows are added and shown, so the posted idList already
                    // includes this page's ids.
                    changStatus("2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                nowPage--;
            }
        }
    };


    /**
     * 修改状态
     */
    private void changStatus(String type){
        // The request body carries the company name, the status type passed in and the collected
        // idList; methodName is added as a separate parameter.
        UrlDataBean urlDataBean  = new UrlDataBean(getActivity());
        urlDataBean.setEnterpriseName(title);
        urlDataBean.setType(type);
        urlDataBean.setIdList(idList);
        NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st", riskCompanyServiceResult, urlDataBean
                , "methodName", "updateWarning");
    }

    private HttpRequest.onServiceResult riskCompanyServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String data) {
            // The status update's result is only checked and logged; it does not touch the list or
            // paging.
            MyLog.v("----------gaibian", data);
            MyTool.code(getActivity(), data);
        }

        @Override
        public void filed(String data) {
            // A failed status update only reports the error; idList and the rows stay as they are.
            MyTool.makeError(getActivity(), data);
        }
    };
}
