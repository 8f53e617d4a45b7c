/*
 * Fragment presenting a paged list of company rows for a position given to newInstance. getData
 * sends the coordinates, type "2" and a page number to /baseInfo/queryCompanyInfoByName.st, and
 * the callback appends one Tj_bean per data element to list, which the Tj_adapter shows. Refresh
 * clears list and reloads page 1, and load-more moves nowPage up until it equals allPage, the last
 * pageCount received. Views and adapter are set up in initViews before the first fetch, and a
 * recreated view drops old rows first.
 */
package com.nortetia.find.fragment;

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
import com.nortetia.find.adapter.Tj_adapter;
import com.nortetia.find.bean.Tj_bean;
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
 * 高分客户
 */
public class CustomerListThree extends Fragment {

    private double longitude;
    private double latitude;

    private ListView listView;
    private RLView swipeRefreshLayout;
    TextView noDataText;
    private Tj_adapter adapter;
    /**
     * Shared by reference with Tj_adapter; it is only cleared or appended to, never replaced, so
     * the adapter stays in step.
     */
    private List<Tj_bean> list = new ArrayList<>();

    /**
     * Starts at 1 and tracks the last page requested; failed requests step it back so the same
     * page can be retried.
     */
    private int nowPage = 1;
    /**
     * The server's pageCount, 0 until the first response has been parsed.
     */
    private int allPage = 0;

    public static CustomerListThree newInstance(double latitude, double longitude, String id) {
        CustomerListThree customerListThree = new CustomerListThree();
        Bundle bundle = new Bundle();
        bundle.putDouble("latitude", latitude);
        bundle.putDouble("longitude", longitude);
        bundle.putString("id", id);
        customerListThree.setArguments(bundle);
        return customerListThree;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_risk_all_details, null);
        Bundle arguments = getArguments();
        // With no arguments the coordinates default to 0.0.
        if (arguments != null) {
            latitude = arguments.getDouble("latitude");
            longitude = arguments.getDouble("longitude");
        }
        initViews(view);
        // The fragment instance and its list can outlive the view, so old rows are dropped before
        // fetching. nowPage is reset with them, so a recreated view starts again from page 1.
        if (list!=null&&list.size()>0){
            list.clear();
            adapter.notifyDataSetChanged();
            nowPage = 1;
        }
        getData(nowPage);
        return view;
    }


    private void initViews(View root) {
        noDataText = (TextView) root.findViewById(R.id.noDataText);
        listView = (ListView) root.findViewById(R.id.fragment_hotSearch_listView);
        swipeRefreshLayout = (RLView) root.findViewById(R.id.fragment_hotSearch_RLView);
        adapter = new Tj_adapter(list, getActivity());
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Loading is turned off only when rows were present; the counter returns to 1
                // regardless before page 1 is fetched.
                if (list != null && list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    swipeRefreshLayout.setLoading(false);
                }
                nowPage = 1;
                getData(nowPage);
            }
        });
        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Before the first response allPage is 0, which stops load-more at once; with
                // pageCount 2 and nowPage 1 it fetches page 2.
                if (nowPage >= allPage) {
                    swipeRefreshLayout.setLoading(false);
                } else {
                    nowPage++;
                    getData(nowPage);
                }
            }
        });
    }

    private void getData(int nowPage) {
        UrlDataBean urlDataBean = new UrlDataBean(getActivity());
        // The page parameter shadows the field; latitude is sent as mapx and longitude as mapy.
        urlDataBean.setMapx(latitude + "");
        urlDataBean.setMapy(longitude + "");
        urlDataBean.setType("2");
        NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st", enterpriseSearchServiceResult, urlDataBean, "page", nowPage + "", "methodName", "getRecommend");
    }
    private HttpRequest.onServiceResult enterpriseSearchServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {
            // On a rejected response the counter drops back by one, never below 1, so the next
            // load-more asks for the same page.
            if (MyTool.code(getActivity(), result, swipeRefreshLayout)) {
                MyLog.v("---gaofen", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jAry = jsonObject.getJSONArray("data");
                    if (jAry.length() > 0) {
                        noDataText.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < jAry.length(); i++) {
                            String json = jAry.getString(i);
                            Tj_bean resultsBean = new Gson().fromJson(json, Tj_bean.class);
                            list.add(resultsBean);
                        }
                    } else {
                        // An empty data array shows the empty text and hides the list, even when
                        // earlier pages had rows.
                        noDataText.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                        // keep the adapter's list instance so later pages can still be added
                        list.clear();
                    }
                    // The adapter is notified before pageCount is read, so appended rows appear
                    // even if pageCount is missing; allPage then keeps its earlier value.
                    adapter.notifyDataSetChanged();
                    allPage = jsonObject.getInt("pageCount");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                nowPage--;
            }
        }

        @Override
        public void filed(String result) {
            // After a failure nowPage returns to the previous page, e.g. 3 to 2, so the page that
            // failed is requested again on the next load-more.
            MyTool.makeError(getActivity(), result, swipeRefreshLayout);
            if (nowPage > 1) {
                nowPage--;
            }
        }
    };
}
