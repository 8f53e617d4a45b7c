/*
 * Fragment showing a paged list of company rows near a position passed in through newInstance.
 * getData posts the position, type "3" and a page number to /baseInfo/queryCompanyInfoByName.st,
 * and the shared enterpriseSearchServiceResult callback parses the data array into Tj_bean rows
 * appended to list, which Tj_adapter reads directly. Pull-to-refresh clears list and restarts at
 * page 1; load-more raises nowPage until it reaches the pageCount kept in allPage. initViews must
 * run before the first getData because the callback uses the adapter and views it creates.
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

public class CustomerListFour extends Fragment {

    private double longitude;
    private double latitude;

    private ListView listView;
    private RLView swipeRefreshLayout;
    TextView noDataText;
    private Tj_adapter adapter;
    /**
     * Tj_adapter is built on this same instance, and the code only clears and appends to it
     * without reassigning it, so the adapter always sees the current rows.
     */
    private List<Tj_bean> list = new ArrayList<>();

    /**
     * nowPage is the last page requested, less one whose request failed, and starts at 1. allPage
     * holds the server's pageCount and stays 0 until the first response is parsed.
     */
    private int nowPage = 1;
    private int allPage = 0;

    /**
     * Values go into the arguments Bundle so a fragment recreated by the system gets them back;
     * onCreateView reads latitude and longitude from it.
     */
    public static CustomerListFour newInstance(double latitude, double longitude, String id) {
        CustomerListFour customerListFour = new CustomerListFour();
        Bundle bundle = new Bundle();
        bundle.putDouble("latitude", latitude);
        bundle.putDouble("longitude", longitude);
        bundle.putString("id", id);
        customerListFour.setArguments(bundle);
        return customerListFour;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_risk_all_details, null);
        Bundle arguments = getArguments();
        // Without arguments both coordinates stay 0.0 and are sent as the string "0.0".
        if (arguments != null) {
            latitude = arguments.getDouble("latitude");
            longitude = arguments.getDouble("longitude");
        }
        initViews(view);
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
                // setLoading(false) runs only when rows were present; the page counter is reset
                // either way, so the next load-more asks for page 2.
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
                // Before any response allPage is 0, so load-more just stops the spinner; with
                // pageCount 3 and nowPage 3 no further request is made.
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
        urlDataBean.setMapx(latitude + "");
        urlDataBean.setMapy(longitude + "");
        urlDataBean.setType("3");
        // The parameter shadows the field, so the page sent is the one the caller passed; latitude
        // travels as mapx and longitude as mapy.
        NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st", enterpriseSearchServiceResult, urlDataBean, "page", nowPage + "", "methodName", "getRecommend");
    }

    private HttpRequest.onServiceResult enterpriseSearchServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {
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
                        noDataText.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                        // keep the adapter's list instance so later pages can still be added
                        list.clear();
                    }
                    // pageCount is read before notifyDataSetChanged, so a response without it
                    // throws here and the adapter is not told about rows already appended.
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
            // Stepping back undoes the increment from onLoad: if page 3 fails, nowPage returns to
            // 2 and the next load-more asks for page 3 again; page 1 is never decremented.
            MyTool.makeError(getActivity(), result, swipeRefreshLayout);
            if (nowPage > 1) {
                nowPage--;
            }

        }
    };
}
