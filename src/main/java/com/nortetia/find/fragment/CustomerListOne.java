/*
 * Fragment listing company rows for a position handed over by newInstance, loaded page by page.
 * getData posts the coordinates, type "0" and the page to /baseInfo/queryCompanyInfoByName.st;
 * enterpriseSearchServiceResult turns each element of the data array into a Tj_bean and appends it
 * to list, the same instance Tj_adapter displays. A refresh empties list and starts from page 1
 * again, while load-more steps nowPage forward until it matches allPage, the pageCount from the
 * last parsed response. initViews has to come before the first fetch because the callback touches
 * the adapter, the empty-state text and the refresh view.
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

public class CustomerListOne extends Fragment{

    private double longitude;
    private double latitude;
    private ListView listView;
    private RLView swipeRefreshLayout;
    TextView noDataText;
    private Tj_adapter adapter;
    private List<Tj_bean> list = new ArrayList<>();

    /**
     * nowPage starts at 1 and counts pages requested, less one whose request failed. allPage is
     * the server's pageCount and is 0 until a response has been parsed.
     */
    private int nowPage = 1;
    private int allPage = 0;

    /**
     * Coordinates and id are stored as fragment arguments so they survive the system recreating
     * the fragment; only the coordinates are read back here.
     */
    public static CustomerListOne newInstance(double latitude, double longitude, String id) {
        CustomerListOne customerListOne = new CustomerListOne();
        Bundle bundle = new Bundle();
        bundle.putDouble("latitude", latitude);
        bundle.putDouble("longitude", longitude);
        bundle.putString("id", id);
        customerListOne.setArguments(bundle);
        return customerListOne;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_one, null);
        Bundle arguments = getArguments();
        // If no arguments were set the coordinates remain 0.0.
        if (arguments!=null){
            latitude = arguments.getDouble("latitude");
            longitude = arguments.getDouble("longitude");
        }
        initViews(view);
        getData(nowPage);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Public, so other code can start a fetch; each call appends its rows to list unless list was
     * cleared first, as onRefresh does.
     */
    public void getData(int nowPage) {
        MyLog.v("--------xy",latitude+"+"+longitude);
        UrlDataBean urlDataBean = new UrlDataBean(getActivity());
        urlDataBean.setMapx(latitude + "");
        urlDataBean.setMapy(longitude + "");
        urlDataBean.setType("0");
        NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st", enterpriseSearchServiceResult, urlDataBean, "page", nowPage + "", "methodName", "getRecommend");
    }

    private HttpRequest.onServiceResult enterpriseSearchServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {
            // A rejected response steps the counter back so the same page is asked for again on
            // the next load-more.
            if (MyTool.code(getActivity(), result, swipeRefreshLayout)) {
                MyLog.v("-------------", result);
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
                        // With an empty data array the list view is hidden and the empty text
                        // shown, even if earlier pages had rows.
                        noDataText.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                        // keep the adapter's list instance so later pages can still be added
                        list.clear();
                    }
                    // Because pageCount is read before the adapter is notified, a response missing
                    // it throws and leaves appended rows unannounced to the adapter.
                    allPage = jsonObject.getInt("pageCount");
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                nowPage--;
            }
        }

        @Override
        public void filed(String result) {
            // Failure reverses the increment made in onLoad, e.g. a failed page 2 puts nowPage
            // back to 1, so retrying loads page 2 again.
            MyTool.makeError(getActivity(), result, swipeRefreshLayout);
            if (nowPage > 1) {
                nowPage--;
            }
        }
    };

    private void initViews(View root) {
        noDataText = (TextView) root.findViewById(R.id.noDataText);
        listView =  (ListView) root.findViewById(R.id.fragment_customer_listView);
        swipeRefreshLayout = (RLView) root.findViewById(R.id.fragment_customer_RLView);
        adapter = new Tj_adapter(list, getActivity());
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is reset only if rows existed; nowPage goes back to 1 in every case
                // so paging restarts cleanly.
                if (list!=null&&list.size()>0){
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
                // allPage is 0 until a response arrives, so load-more does nothing but stop
                // loading; with pageCount 4 and nowPage 2 it requests page 3.
                if (nowPage >= allPage) {
                    swipeRefreshLayout.setLoading(false);
                } else {
                    nowPage++;
                    getData(nowPage);
                }
            }
        });
    }
}
