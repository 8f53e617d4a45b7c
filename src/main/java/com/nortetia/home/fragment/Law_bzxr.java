/*
 * Lists one company's records page by page, each parsed into a Law_bBean, inside a pull-to-refresh
 * layout that also loads more at the bottom. getData posts the company name, the page number and
 * the getBzxr method; the success callback appends the rows to the list the adapter shows and
 * stores the page count. Pull-to-refresh empties the list and fetches page 1, while load-more
 * raises nowPage until it reaches that count. After each page that parses, changStatus posts type
 * 3 with the name to updateWarningNew. A rejected or failed request lowers nowPage by one, so the
 * next load-more asks for the same page again.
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
import com.nortetia.attention.target.adapter.Law_b_adapter;
import com.nortetia.attention.target.bean.Law_bBean;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;
import com.nortetia.views.RLView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 被执行人
 */
public class Law_bzxr extends Fragment{
    private ListView listView;
    private RLView swipeRefreshLayout;
    private TextView noDataText;
    String title;
    /**
     * Shared with the adapter. Pages are appended to it and it is cleared on pull-to-refresh and
     * when the view is rebuilt.
     */
    List<Law_bBean> list = new ArrayList<Law_bBean>();
    private List<String> idList = new ArrayList<>();
    /**
     * Last page asked for, counted from 1: raised by load-more before the request and lowered
     * again if that request fails.
     */
    private int nowPage = 1;
    /**
     * Page total from the last parsed reply; 0 before any reply, so an early load-more just stops
     * loading because 1 >= 0.
     */
    private int allPage = 0;
    Law_b_adapter adapter;


    public static Law_bzxr newInstance(String title) {
        Law_bzxr fragment = new Law_bzxr();

        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_risk_all_details, null);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
        }
        // A rebuilt view starts over: the list field still holds the rows of the old one.
        list.clear();
        nowPage = 1;
        initViews(view);
        getData(1);

        return view;
    }

    /**
     *  初始变量
     * @param view
     */
    private void initViews(View view) {

        listView = view.findViewById(R.id.fragment_hotSearch_listView);
        noDataText = view.findViewById(R.id.noDataText);
        noDataText.setText("暂无数据");
        swipeRefreshLayout = view.findViewById(R.id.fragment_hotSearch_RLView);

        // The adapter holds this same list object, so rows added in the callback appear after
        // notifyDataSetChanged.
        adapter = new Law_b_adapter(list , getActivity());
        listView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request empties the screen at once rather than when page 1
                // arrives.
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
                // Example: with allPage 3, at nowPage 3 loading just stops; at nowPage 2 it
                // becomes 3 and page 3 is requested.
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
     *     获得数据
     */
    private void getData(int page){
        idList.clear();

        // The company name rides in the bean; page and methodName follow as key and value pairs.
        UrlDataBean bean = new UrlDataBean(getActivity());
        bean.setCompanyName(title);

        NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st", ServiceResult,
                bean, "page" , page + "", "methodName", "getBzxr");
    }

    private HttpRequest.onServiceResult ServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String value) {
            // A reply MyTool.code rejects steps nowPage back, for example from 3 to 2, but never
            // below 1.
            if (MyTool.code(getActivity(), value, swipeRefreshLayout)) {
                try {
                    JSONObject json = new JSONObject(value);

                    JSONArray array = json.getJSONArray("data");

                    // An empty data array shows the no-data text in place of the list layout;
                    // otherwise each element is parsed on its own and appended.
                    if(array.length() > 0){
                        noDataText.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);

                        for (int a = 0; a < array.length(); a++) {
                            String string = array.getString(a);
                            Gson gson = new Gson();
                            Law_bBean bean = gson.fromJson(string, Law_bBean.class);
                            list.add(bean);
                        }
                    }else{
                        noDataText.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                    }
                    // Read after the rows are appended: if pageCount is missing, the exception
                    // skips notifyDataSetChanged and changStatus while the new rows stay in the
                    // list.
                    allPage = json.getInt("pageCount");
                    adapter.notifyDataSetChanged();

                    // Sent after every parsed page, later ones included.
                    changStatus("3");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                nowPage--;
            }
        }

        @Override
        public void filed(String error) {
            MyTool.makeError(getActivity(),error, swipeRefreshLayout);
            // Same step back as for a rejected reply, so a failed load-more can be retried.
            if (nowPage > 1) {
                nowPage--;
            }
        }
    };


    /**
     *    修改这个是否已读的状态
     * @param type 类型
     */
    private void changStatus(String type){
        // Posts the given type with the title under the name key, not companyName as getData uses;
        // the reply is only checked by MyTool.code.
        UrlDataBean bean = new UrlDataBean(getActivity());
        bean.setType(type);
        bean.setName(title);
        NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st", newServiceResult,
                bean, "methodName", "updateWarningNew");
    }

    private HttpRequest.onServiceResult newServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String value) {
            MyTool.code(getActivity(), value);
        }

        @Override
        public void filed(String error) {
            MyTool.makeError(getActivity(),error);
        }
    };
}
