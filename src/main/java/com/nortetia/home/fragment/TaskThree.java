/*
 * Shows a paged task list, fetched with a request that marks the type as "1", in a ListView
 * wrapped by an RLView with pull-to-refresh and load-more. Every load goes through getData, whose
 * callback ServiceResult appends the decoded page to the shared list, takes the page total into
 * allPage and notifies the adapter. nowPage and allPage hold the paging state. onResume,
 * pull-to-refresh and refreshData restart at page 1, load-more moves forward one page, and
 * failures roll nowPage back. Refresh requests from TaskList_adapter are forwarded to the listener
 * registered through onCallBackClick.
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

public class TaskThree extends Fragment {


    private ListView listView;

    /**
     * The adapter reads this exact list, so every change here must be followed by
     * notifyDataSetChanged to reach the screen.
     */
    private List<TaskList_bean> list = new ArrayList<>();
    /**
     * Page last asked for. Load-more raises it before the request, and a failure lowers it so the
     * same page is fetched on the next try.
     */
    private int nowPage = 1;
    /**
     * Page total from the latest successful response. While it is 0, load-more stops immediately
     * because nowPage 1 >= 0.
     */
    private int allPage = 0;

    TaskList_adapter adapter;

    private RLView swipeRefreshLayout;

    TextView noDataText;
    
    String title;

    /**
     * The title travels in the arguments Bundle, which survives fragment recreation, and is read
     * back in onCreateView.
     */
    public static TaskThree newInstance(String title) {
        TaskThree fragment = new TaskThree();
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

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1. The adapter is told right after clearing so the
        // ListView does not draw rows that are gone from the shared list.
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

        // Passes the adapter's refresh event on to the host's listener.
        adapter.onCallBackClick(new TaskList_adapter.refresh() {
            @Override
            public void refresh() {
                refreshListener.refresh();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts paging at page 1. allPage is left alone until the fresh response
                // replaces it.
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
                    // Every known page is already loaded, so only the loading footer is dismissed
                    // and nothing is fetched.
                    swipeRefreshLayout.setLoading(false);
                }else {
                    // Example: allPage 4 and nowPage 1 gives nowPage 2 and a request for page 2;
                    // after page 4 arrives, 4 >= 4 ends loading.
                    nowPage++;
                    getData(nowPage);
                }
            }
        });

    }

    /**
     * Host-triggered reset. The adapter is not notified here; the list is redrawn when success
     * handles the page-1 reply.
     */
    public void refreshData(){
        list.clear();
        nowPage = 1;
        allPage = 0;
        getData(1);
    }

    private void getData(int page) {
        // The client bean carries type "1" to the server together with the form pairs below.
        UrlDataBean client = new UrlDataBean(getActivity());
        client.setType("1");
        NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st", ServiceResult,client,
                "page", page + "",
                "methodName", "getOderlistByUser");
    }

    private HttpRequest.onServiceResult ServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String ret) {
            MyTool.makeError(getActivity(), ret, swipeRefreshLayout);
            // Rolls back the load-more increment so the failed page is asked for again. Page 1
            // stays as it is.
            if (nowPage > 1) {
                nowPage--;
            }
        }

        @Override
        public void success(String ret) {
            // The body is read only when MyTool.code returns true. Otherwise nowPage is rolled
            // back just as in filed.
            boolean flag = MyTool.code(getActivity(), ret, swipeRefreshLayout);
            if (flag) {
                try {
                    JSONObject jsonObject = new JSONObject(ret);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Items show the list and hide the empty-state text. An empty data array on
                    // any page hides the list and shows the text.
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
                    // Called after allPage is updated, so the following onLoad uses the new total.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // Malformed JSON is only logged. nowPage is not restored, and items parsed
                    // before the error remain in list.
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                nowPage--;
            }
        }
    };

    /**
     * Host callback stored by onCallBackClick and called when the adapter requests a refresh.
     */
    refresh refreshListener;
    public void onCallBackClick(refresh refresh){
        this.refreshListener = refresh;
    }

    public interface refresh{
        void refresh();
    }

}
