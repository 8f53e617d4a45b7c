/*
 * Shows a paged task list from the server in a ListView wrapped by an RLView that supports
 * pull-to-refresh and load-more. Every load goes through getData, and its one callback,
 * ServiceResult, appends the parsed page to list, stores the total page count in allPage and
 * notifies the adapter, which reads that same list. nowPage and allPage hold the paging state. A
 * reset (onResume, pull-to-refresh, refreshData) clears list and starts again at page 1, load-more
 * advances nowPage, and a failed response steps it back. Refresh requests raised by the adapter
 * are passed on to whoever registered through onCallBackClick.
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
import com.nortetia.home.adapter.TaskList_adapter;
import com.nortetia.home.bean.TaskList_bean;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;
import com.nortetia.views.RLView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskOne extends Fragment {


    private ListView listView;

    /**
     * Handed to TaskList_adapter by reference, so changes made here appear on screen only after
     * adapter.notifyDataSetChanged().
     */
    private List<TaskList_bean> list = new ArrayList<>();
    /**
     * Last page requested, starting at 1. Load-more raises it before the request and a failed
     * request lowers it again, so the next try asks for the same page.
     */
    private int nowPage = 1;
    /**
     * Total pages reported by the last successful response. It is 0 until one arrives, so an early
     * load-more stops at once because nowPage 1 >= 0.
     */
    private int allPage = 0;

    TaskList_adapter adapter;

    private RLView swipeRefreshLayout;

    TextView noDataText;
    
    String title;

    /**
     * Passes the title through the arguments Bundle so onCreateView can read it back, including
     * after the fragment is recreated.
     */
    public static TaskOne newInstance(String title) {
        TaskOne fragment = new TaskOne();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_risk_all_details, null);
        Bundle bundle = getArguments();
        if (bundle != null){
            title = bundle.getString("title");
        }
        initViews(view);
        return view;
    }
    
    /**
     * Reset for the host to call. Unlike onResume it does not notify the adapter here; the list is
     * redrawn when the page-1 response reaches success.
     */
    public void refreshData(){
        list.clear();
        nowPage = 1;
        allPage = 0;
        getData(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume drops the loaded pages and fetches page 1 again. The adapter is notified
        // right after clear so the ListView stops showing rows the shared list no longer holds.
        list.clear();
        adapter.notifyDataSetChanged();
        nowPage = 1;
        allPage = 0;
        getData(nowPage);
    }
    
    private void initViews(View view){
        listView = (ListView) view.findViewById(R.id.fragment_hotSearch_listView);

        noDataText = (TextView) view.findViewById(R.id.noDataText);
        noDataText.setText("暂无指派信息");

        swipeRefreshLayout = (RLView) view.findViewById(R.id.fragment_hotSearch_RLView);

        adapter = new TaskList_adapter(list,getActivity());
        listView.setAdapter(adapter);

        // Relays the adapter's refresh request to the listener set through onCallBackClick.
        adapter.onCallBackClick(new TaskList_adapter.refresh() {
            @Override
            public void refresh() {
                refreshListener.refresh();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 but keeps the old allPage until the new
                // response overwrites it.
                if (list != null && list.size()>0)
                    list.clear();
                adapter.notifyDataSetChanged();
                nowPage = 1;
                getData(nowPage);
            }
        });

        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                //判断页码  是否显示footerView
                if (nowPage >= allPage){
                    // The last known page is already loaded, so only the loading footer is turned
                    // off and no request is sent.
                    swipeRefreshLayout.setLoading(false);
                }else {
                    // Example: with allPage 3 and nowPage 2, nowPage becomes 3 and page 3 is
                    // requested; the next onLoad then finds 3 >= 3 and stops.
                    nowPage++;
                    getData(nowPage);
                }
            }
        });

    }

    private void getData(int page) {
        // Sends the page number and the method name as key/value pairs; this tab sends no
        // UrlDataBean.
        NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st", ServiceResult,
                "page", page + "",
                "methodName", "getOderlistByUser");
    }

    private HttpRequest.onServiceResult ServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String ret) {
            MyTool.makeError(getActivity(), ret, swipeRefreshLayout);
            // Undoes the load-more increment so the failed page is retried. Page 1 is never
            // lowered.
            if (nowPage > 1) {
                nowPage--;
            }
        }

        @Override
        public void success(String ret) {
            // The body is parsed only when MyTool.code returns true. Otherwise the increment is
            // undone, as in filed.
            boolean flag = MyTool.code(getActivity(), ret, swipeRefreshLayout);
            if (flag) {
                try {
                    JSONObject jsonObject = new JSONObject(ret);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // A non-empty page shows the list and hides the empty-state text. An empty
                    // data array on any page does the opposite.
                    if (jsonArray.length() > 0) {
                        noDataText.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String j = jsonArray.getString(i);
                            Gson gson = new Gson();
                            TaskList_bean taskBean = gson.fromJson(j, TaskList_bean.class);
                            list.add(taskBean);
                        }
                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                    }
                    // 给总页数赋值
                    allPage = jsonObject.getInt("pageCount");
                    // Runs after allPage is set, so the next onLoad compares against the new
                    // total.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // A parse error is only printed. nowPage is not stepped back, and items added
                    // before the error stay in list.
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                nowPage--;
            }
        }
    };

    /**
     * Set by the host through onCallBackClick and called whenever the adapter asks for a refresh.
     */
    refresh refreshListener;
    public void onCallBackClick(refresh refresh){
        this.refreshListener = refresh;
    }

    public interface refresh{
        void refresh();
    }

}
