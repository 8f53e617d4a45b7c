/*
 * Lists tasks page by page from a request that sends type "0", inside an RLView giving
 * pull-to-refresh and load-more over a ListView. Each fetch goes through getData. The shared
 * ServiceResult callback adds the decoded page to list, copies the server's page total into
 * allPage and notifies the adapter that reads the same list. Resets (onResume, pull-to-refresh,
 * refreshData) go back to page 1, load-more steps nowPage forward, and failures step it back.
 * Refresh requests from the adapter are handed to the listener given to onCallBackClick.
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

public class TaskTwo extends Fragment {


    private ListView listView;

    /**
     * Shared with TaskList_adapter, so edits here appear only once notifyDataSetChanged is called.
     */
    private List<TaskList_bean> list = new ArrayList<>();
    /**
     * Most recently requested page. It is incremented before load-more and decremented on failure,
     * so a retry repeats the same page.
     */
    private int nowPage = 1;
    /**
     * Page count from the last good response. At 0, load-more ends at once because nowPage 1 >= 0.
     */
    private int allPage = 0;

    TaskList_adapter adapter;

    private RLView swipeRefreshLayout;

    TextView noDataText;
    String title;

    /**
     * Stores the title in the arguments Bundle so it is still available in onCreateView after
     * recreation.
     */
    public static TaskTwo newInstance(String title) {
        TaskTwo fragment = new TaskTwo();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the inflater supplied by the framework.
        View view = inflater.inflate(R.layout.fragment_risk_all_details, null);
        Bundle bundle = getArguments();
        if (bundle != null){
            title = bundle.getString("title");
        }
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on each resume, notifying right after clear so no removed rows stay
        // on screen.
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

        // Forwards the adapter's refresh request to the host's listener.
        adapter.onCallBackClick(new TaskList_adapter.refresh() {
            @Override
            public void refresh() {
                refreshListener.refresh();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling resets to page 1. allPage keeps its old value until the new response
                // sets it.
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
                    // Nothing is left to load, so only the loading footer is hidden.
                    swipeRefreshLayout.setLoading(false);
                }else {
                    // Example: with allPage 2 and nowPage 1, page 2 is requested; the next onLoad
                    // sees 2 >= 2 and stops.
                    nowPage++;
                    getData(nowPage);
                }
            }
        });

    }

    /**
     * Reset for the host. The adapter is notified later, in success, when page 1 comes back.
     */
    public void refreshData(){
        list.clear();
        nowPage = 1;
        allPage = 0;
        getData(1);
    }

    private void getData(int page) {
        UrlDataBean client = new UrlDataBean(getActivity());
        // Type "0" is sent in the client bean along with the page and method-name pairs.
        client.setType("0");
        NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st", ServiceResult,client,
                "page", page + "",
                "methodName", "getOderlistByUser");
    }

    private HttpRequest.onServiceResult ServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String ret) {
            MyTool.makeError(getActivity(), ret, swipeRefreshLayout);
            // Reverts the load-more step so the failed page is fetched again. Page 1 is never
            // reduced.
            if (nowPage > 1) {
                nowPage--;
            }
        }

        @Override
        public void success(String ret) {
            // Parsing happens only when MyTool.code returns true. Otherwise nowPage is reverted as
            // in filed.
            boolean flag = MyTool.code(getActivity(), ret, swipeRefreshLayout);
            if (flag) {
                try {
                    JSONObject jsonObject = new JSONObject(ret);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // A filled page reveals the list and hides the empty-state text. An empty data
                    // array on any page does the reverse.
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
                    // Runs after allPage is refreshed, so the next onLoad checks against the new
                    // total.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // A JSON error is only printed. nowPage keeps its raised value, and items
                    // added before the failure stay in list.
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                nowPage--;
            }
        }
    };

    /**
     * Registered by the host through onCallBackClick and called on adapter refresh requests.
     */
    refresh refreshListener;
    public void onCallBackClick(refresh refresh){
        this.refreshListener = refresh;
    }

    public interface refresh{
        void refresh();
    }

}
