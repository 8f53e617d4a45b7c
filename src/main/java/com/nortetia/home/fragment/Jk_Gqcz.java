/*
 * Shows a paged list of records fetched from /commercial/queryEquityPledgedByName.st for the name
 * handed to newInstance. onCreateView reads that name, binds the adapter to the shared list and
 * asks for page 1. Pull-to-refresh empties the list and starts over, and load-more asks for the
 * next page until allPage is reached. Every reply goes through ServiceResult, which appends rows
 * and recomputes allPage; on a rejected or failed load-more it steps nowPage back so that page is
 * asked for again. changStatus posts on its own and uses a separate callback.
 */
package com.nortetia.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.nortetia.attention.target.adapter.StockOwnership_adapter;
import com.nortetia.attention.target.bean.StockOwnershipBean;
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
 * 股权质押
 */
public class Jk_Gqcz extends Fragment {

    private ListView listView;
    private RLView swipeRefreshLayout;
    private TextView noDataText;

    /**
     * Backing store shared with the adapter. Replies are only appended here, so it holds every
     * page loaded since the last refresh.
     */
    private List<StockOwnershipBean> list = new ArrayList<>();
    private StockOwnership_adapter adapter;
    /**
     * One-based number of the page last requested. onLoad raises it before sending, and the
     * callbacks lower it again when that request does not succeed.
     */
    private int nowPage = 1;
    /**
     * Page count taken from the last reply. It is 0 until the first reply arrives, so a load-more
     * before then only ends the loading state.
     */
    private int allPage = 0;
    private int pageSize = 15;
    String title;

    /**
     * The name is kept in the arguments bundle rather than a field, so onCreateView can read it
     * back even after the system recreates the fragment.
     */
    public static Jk_Gqcz newInstance(String title) {
        Jk_Gqcz jk_gqcz = new Jk_Gqcz();
        Bundle args = new Bundle();
        args.putString("title", title);
        jk_gqcz.setArguments(args);
        return jk_gqcz;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_risk_all_details, null);
        Bundle bundle = getArguments();
        if (bundle != null) {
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
        adapter = new StockOwnership_adapter(list, getActivity());
        listView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list must be cleared first because success only appends; without this a
                // refresh would show the old rows followed by the same rows again.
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
                // With allPage 3 and nowPage 3, no request is sent; with nowPage 2, the page
                // becomes 3 and is fetched.
                if (nowPage >= allPage) {
                    swipeRefreshLayout.setLoading(false);
                } else {
                    nowPage++;
                    getData(nowPage);
                }
            }
        });
    }

    /**
     * Sends page, pageSize and name as key and value pairs. A null title goes out as the text
     * "null" because of the string concatenation.
     */
    private void getData(int nowPage) {
        NetControl.post(getActivity(), "/commercial/queryEquityPledgedByName.st",
                ServiceResult, "page", nowPage + "", "pageSize", pageSize + "","name",title+"");
    }

    private HttpRequest.onServiceResult ServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String contents) {
            // Rows are read only when MyTool.code returns true; otherwise a load-more page is
            // handed back so the next scroll retries it.
            if (MyTool.code(getActivity(), contents, swipeRefreshLayout)) {
                try {
                    JSONObject jsonObject = new JSONObject(contents);
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    int total = MyTool.stringToInt(jsonObject.getString("total"));
                    // Rounds up: total 31 gives (31 + 14) / 15 = 3 pages, total 30 gives 2, and
                    // total 0 gives 0.
                    allPage = (total + pageSize - 1) / pageSize;
                    MyLog.v("allpage=", allPage + "");
                    // An empty result array only shows the no-data text; rows already in the list
                    // stay.
                    if (jsonArray.length() > 0) {
                        noDataText.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is taken as its own JSON text and mapped onto the bean
                            // by Gson.
                            StockOwnershipBean bean = new Gson().fromJson(jsonArray.getString(i), StockOwnershipBean.class);
                            list.add(bean);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                nowPage--;
            }
        }

        @Override
        public void filed(String contents) {
            MyTool.makeError(getActivity(), contents, swipeRefreshLayout);
            // Steps back so a failed load-more retries the same page; page 1 is never lowered.
            if (nowPage > 1) {
                nowPage--;
            }
        }
    };

    /**
     * 更新预警状态
     */
    private void changStatus(String type) {

        // Sends the type, and title as the name, under methodName updateWarningNew; the reply
        // is only checked, and nothing on screen changes.
        UrlDataBean bean = new UrlDataBean(getActivity());
        bean.setType(type);
        bean.setName(title);
        NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st",
                newServiceResult, bean, "methodName", "updateWarningNew");
    }

    /**
     * Used only by changStatus. Unlike ServiceResult, it gives MyTool no refresh view and touches
     * no list state.
     */
    private HttpRequest.onServiceResult newServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String contents) {
            MyTool.code(getActivity(), contents);
        }

        @Override
        public void filed(String contents) {
            MyTool.makeError(getActivity(), contents);
        }
    };
}
