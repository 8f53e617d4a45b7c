/*
 * Pages through court-session notices for the name given in the "title" extra, fifteen per
 * request. getLawData posts name, page and pageSize through NetControl.postProgress. The callback
 * derives allPage from the total, appends decoded Law_noticeBean items to list and refreshes the
 * adapter, which wraps that same list. Pull-to-refresh clears the list and restarts at page 1.
 * Load-more asks for the next page until nowPage reaches allPage, and a rejected or failed
 * response steps nowPage back.
 */
package com.nortetia.attention.target;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nortetia.R;
import com.nortetia.attention.target.adapter.LawList2_adapter;
import com.nortetia.attention.target.bean.Law_noticeBean;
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
 * 开庭公告
 */

public class Court extends AppCompatActivity implements View.OnClickListener {
    TextView commonTitleText;
    ImageView commonLeftImage;
    TextView noDataText;
    RLView swipeRefreshLayout;
    ListView listView;
    LawList2_adapter adapter;
    String title;

    private int nowPage = 1;
    private int allPage = 0;
    /**
     * pageSize is both sent with each request and used to compute allPage, so the two stay
     * consistent when it changes.
     */
    private int pageSize = 15;
    /**
     * Created in the constructor and shared with the adapter, so appended beans show after
     * notifyDataSetChanged.
     */
    private List<Law_noticeBean> list;

    public Court() {
        list = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_court);
        ButterKnife.bind(this);
        title=getIntent().getStringExtra("title");
        initView();
        getLawData(nowPage);
    }

    private void initView() {
        commonTitleText.setText("开庭公告");
        commonLeftImage.setOnClickListener(this);
        adapter = new LawList2_adapter(list, this);
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (list != null && list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                nowPage = 1;
                // Resetting allPage makes load-more inert until page 1 answers with a new total.
                allPage = 0;
                getLawData(nowPage);
            }
        });
        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Example: with allPage 3, nowPage 3 only stops the loading indicator, while
                // nowPage 1 moves to page 2.
                if (nowPage >= allPage) {
                    swipeRefreshLayout.setLoading(false);
                } else {
                    nowPage++;
                    getLawData(nowPage);
                }
            }
        });

    }
    /**
     * 开庭公告数据请求
     */
    private HttpRequest.onServiceResult lawDataServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void success(String response) {
            if (MyTool.code(Court.this, response,swipeRefreshLayout)) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int total = MyTool.stringToInt(jsonObject.getString("total"));
                    // Rounds up: a total of 31 gives (31+14)/15 = 3 pages, 30 gives 44/15 = 2, and
                    // 0 gives 0.
                    allPage = ((total + pageSize - 1) / pageSize);
                    MyLog.v("allpage=", "" + allPage);
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    // An empty result shows noDataText but leaves the list visible with whatever
                    // it already holds.
                    if (jsonArray.length() > 0) {
                        noDataText.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Gson gson = new Gson();
                            Law_noticeBean bean = gson.fromJson(jsonArray.getString(i), Law_noticeBean.class);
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
        public void filed(String response) {
            MyTool.makeError(Court.this, response, swipeRefreshLayout);
            // The failure path steps the page back the same way, after reporting the error.
            if (nowPage > 1) {
                nowPage--;
            }
        }
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_left_image:
                finish();
                break;
        }
    }
    private void getLawData(int page) {
        // All values are sent as strings, and the "" prefix turns a null title into "null".
        NetControl.postProgress(Court.this, "/law/queryOpenCourtNotificationByName.st", lawDataServiceResult,
                "name",""+title,
                "page",""+page,
                "pageSize",""+pageSize);
    }
}
