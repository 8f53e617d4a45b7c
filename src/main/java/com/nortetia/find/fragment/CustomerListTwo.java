/*
 * Shows a paged list of recommended companies for a given location and, when that list comes back
 * empty, tells the user how to set preferences. newInstance stores latitude and longitude in the
 * argument bundle, onCreateView reads them back, and initViews hooks up the adapter,
 * pull-to-refresh and load-more. Every fetch goes through getData to
 * enterpriseSearchServiceResult, which appends items to the shared list and records the page
 * count. An empty first answer sets off getPian, whose handler SearchServiceResult decides between
 * the two prompts. Both prompts open the same web settings page.
 */
package com.nortetia.find.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.nortetia.utils.SPUtils;
import com.nortetia.views.MyWebView;
import com.nortetia.views.RLView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *我的偏好
 */
public class CustomerListTwo extends Fragment implements View.OnClickListener {
    private ListView listView;
    private Tj_adapter adapter;
    private RLView swipeRefreshLayout;
    /**
     * Passed to the adapter in initViews and changed in place; each successful fetch appends to
     * it, so every reload from page one clears it first.
     */
    private List<Tj_bean> list = new ArrayList<>();
    /**
     * Page last requested, starting at 1; load-more raises it and a failed or rejected response
     * lowers it again, so it follows the last page actually loaded.
     */
    private int nowPage = 1;
    /**
     * Page count from the server's pageCount; while it is 0, load-more stops at once because
     * nowPage 1 >= 0.
     */
    private int allPage = 0;
    TextView noDataText;
    LinearLayout pianhaoText;
    /**
     * Read from the arguments; they stay 0.0 when there are none and are still sent as "0.0".
     */
    private double latitude;
    private double longitude;
 /**
  * Coordinates and id travel in the argument bundle, so they are still present when the system
  * re-creates the fragment.
  */
 public static CustomerListTwo newInstance(double latitude,double longitude,String id) {
        CustomerListTwo f = new CustomerListTwo();
        Bundle args = new Bundle();
        args.putDouble("latitude", latitude);
        args.putDouble("longitude", longitude);
        args.putString("id", id);
        f.setArguments(args);
        return f;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_pianhao_details, null);
        Bundle args = getArguments();
        if (args != null) {
            latitude = args.getDouble("latitude");
            longitude = args.getDouble("longitude");
        }
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.v("--------onresume", "onresume");
        // Each resume drops the loaded pages and hides both prompts, so the list is rebuilt from
        // page 1 and a prompt shows again only if the new response calls for it.
        if (list.size() > 0) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        noDataText.setVisibility(View.GONE);
        pianhaoText.setVisibility(View.GONE);
        nowPage = 1;
        allPage = 0;
        getData(nowPage);
    }
    /**
     * Requests nowPage again without clearing list or resetting the page, so the answer is
     * appended to the items already shown.
     */
    public void refreshData()
    {
        getData(nowPage);
    }
    private void initViews(View v)
    {
        noDataText = (TextView) v.findViewById(R.id.noDataText);
        pianhaoText = (LinearLayout) v.findViewById(R.id.pianhaoText);
        noDataText.setOnClickListener(this);
        pianhaoText.setOnClickListener(this);
        listView = (ListView) v.findViewById(R.id.fragment_hotSearch_listView);
        swipeRefreshLayout = (RLView) v.findViewById(R.id.fragment_hotSearch_RLView);
        adapter = new Tj_adapter(list, getActivity());
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The loading indicator is reset only when there were items to clear; nowPage goes
                // back to 1 either way.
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
            public void onLoad() {
                // Example with allPage 3: loads fetch pages 2 and 3, then the next pull sees 3 >=
                // 3 and just stops the indicator.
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
     * Sends the page number together with the coordinates as strings, latitude as mapx and
     * longitude as mapy, with type "1" and methodName getRecommend.
     */
    private void getData(int nowPages) {
        UrlDataBean dataBean = new UrlDataBean(getActivity());
        dataBean.setMapx(""+latitude);
        dataBean.setMapy(""+longitude);
        dataBean.setType("1");
        NetControl.post(getActivity(),"/baseInfo/queryCompanyInfoByName.st", enterpriseSearchServiceResult, dataBean,"page",nowPages+"","methodName","getRecommend");
    }

    /**
     * Same endpoint with methodName getFavorateSetting and no page or location; the answer goes to
     * SearchServiceResult.
     */
    private void getPian(){
        NetControl.post(getActivity(),"/baseInfo/queryCompanyInfoByName.st", SearchServiceResult, "methodName","getFavorateSetting");//查询偏好设置
    }
    private HttpRequest.onServiceResult enterpriseSearchServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void filed(String s) {
            MyTool.makeError(getActivity(), s,swipeRefreshLayout);
            // Undoes the increment made by load-more so the next pull asks for the same page
            // again; page 1 is never lowered.
            if (nowPage > 1) {
                nowPage--;
            }
        }

        @Override
        public void success(String s) {
            if (MyTool.code(getActivity(), s,swipeRefreshLayout)) {
                try {
                    MyLog.v("-----pianhao", s);
                    JSONObject jsonObject = new JSONObject(s);
                    JSONArray data = jsonObject.getJSONArray("data");
                    // Items only reach the list on a non-empty page; an empty one hides the list,
                    // shows the no-data prompt and asks whether any preference exists.
                    if (data.length() > 0) {
                        noDataText.setVisibility(View.GONE);
                        pianhaoText.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < data.length(); i++) {
                            Tj_bean bean = new Gson().fromJson(data.getString(i), Tj_bean.class);
                            list.add(bean);
                        }
                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                        getPian();//判断是否已有偏好设置
                    }
                    // Read after either branch, so an empty page also updates allPage; if the key
                    // is missing, the JSONException skips the notify below.
                    allPage = jsonObject.getInt("pageCount");
                    adapter.notifyDataSetChanged();
                    // Keeps the two prompts apart: while the preference prompt is showing, the
                    // no-data prompt stays hidden.
                    if (pianhaoText.getVisibility() == View.VISIBLE) {
                        noDataText.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                nowPage--;
            }
        }
    };
    /**
     * Count from the last preference query; it decides which prompt is shown.
     */
    int totalCount=0;
    private HttpRequest.onServiceResult SearchServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void filed(String s) {
            MyTool.makeError(getActivity(), s, swipeRefreshLayout);
        }

        @Override
        public void success(String s) {
            if (MyTool.code(getActivity(), s, swipeRefreshLayout)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    totalCount = jsonObject.getInt("totalCount");
                    MyLog.v("--------totalCount",totalCount+"");
                    // With no preferences saved, the preference prompt takes the place of the
                    // no-data prompt; otherwise noDataText keeps the state the list response gave
                    // it.
                    if(totalCount==0){
                        pianhaoText.setVisibility(View.VISIBLE);
                        noDataText.setVisibility(View.GONE);
                    }else {
                        pianhaoText.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    @Override
    public void onClick(View view) {
        // Both prompts start MyWebView with the same settings page; sid and token come from
        // SPUtils with "" as the default and are added to the query.
        switch (view.getId()) {
            case R.id.noDataText://设置偏好
                startActivity(new Intent(getActivity(), MyWebView.class).putExtra("title", "偏好设置")
                        .putExtra("url", "https://portal.example/portal/html/app/referenceSetting.html?sid="+ SPUtils.get(getActivity(), "sid", "") + "&token=" + SPUtils.get(getActivity(), "token", "") + "&ostype=android&type=-8").putExtra("type", "-1"));
                break;
            case R.id.pianhaoText:
                startActivity(new Intent(getActivity(), MyWebView.class).putExtra("title", "偏好设置")
                        .putExtra("url", "https://portal.example/portal/html/app/referenceSetting.html?sid="+ SPUtils.get(getActivity(), "sid", "") + "&token=" + SPUtils.get(getActivity(), "token", "") + "&ostype=android&type=-8").putExtra("type", "-1"));
                break;
        }
    }
}
