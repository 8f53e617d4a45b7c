/*
 * Shows a paged list of recruitment entries for the name passed in the "title" intent extra.
 * onCreate binds the views, attaches the adapter and the refresh and load-more listeners, then
 * requests page 1. Every response arrives in recruitSearchServiceResult, which adds rows to the
 * shared list and updates allPage. The listeners and the callback share nowPage, allPage and list.
 * A refresh empties the list and resets nowPage before it sends a request, and a failed request
 * moves nowPage back one step.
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
import com.nortetia.attention.target.adapter.Recruit_xList_adapter;
import com.nortetia.attention.target.bean.RecruitBean;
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

public class Recruit extends AppCompatActivity implements View.OnClickListener {

    TextView commonTitleText;
    ImageView commonLeftImage;
    RLView swipeRefreshLayout;
    TextView noDataText;
    ListView listView;
    String title;
    /**
     * This is the 1-based page that was last requested. Load-more raises it before the request
     * goes out, and a failed or rejected response lowers it again, but never below 1.
     */
    int nowPage = 1;
    /**
     * Stays 0 until the first successful response, so a load-more before then only stops the
     * loading indicator.
     */
    int allPage = 0;
    Recruit_xList_adapter adapter;

    /**
     * Only used to derive allPage from "total". It is never sent with the request.
     */
    private int pageSize = 15;
    /**
     * The adapter holds this same list, so rows appended here show after notifyDataSetChanged.
     */
    private List<RecruitBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit);
        ButterKnife.bind(this);
        // If the extra is missing, title is null and getData sends it as the text "null".
        title = getIntent().getStringExtra("title");
        initView();
        getData(nowPage);
    }

    private void initView() {
        commonTitleText.setText("招聘信息");
        commonLeftImage.setOnClickListener(this);

        adapter = new Recruit_xList_adapter(list,this);
        listView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Old rows are cleared first so that the fresh page 1 does not get appended after
                // them.
                if(list != null && list.size()>0){
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                nowPage=1;
                getData(nowPage);
            }
        });
        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                // This also covers allPage still being 0, so no request is made before the page
                // count is known.
                if(nowPage >= allPage){
                    swipeRefreshLayout.setLoading(false);
                }else{
                    // The page advances before the request and is rolled back if the request
                    // fails.
                    nowPage++;
                    getData(nowPage);
                }
            }
        });
    }

    /**
     * Shared callback for every page request. Both the refresh and the loading indicators are
     * stopped on each outcome, so neither spinner stays on.
     */
    private HttpRequest.onServiceResult recruitSearchServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String message) {
            swipeRefreshLayout.setLoading(false);
            swipeRefreshLayout.setRefreshing(false);
            MyTool.makeError(Recruit.this, message);
            // The check keeps nowPage at 1 or above when page 1 itself fails.
            if (nowPage > 1) {
                nowPage--;
            }
        }

        @Override
        public void success(String s) {
            swipeRefreshLayout.setLoading(false);
            swipeRefreshLayout.setRefreshing(false);
            if (MyTool.code(Recruit.this, s)) {
                try {
                    JSONObject jsob = new JSONObject(s);
                    JSONArray jsonarray = jsob.getJSONArray("result");
                    int total = MyTool.stringToInt(jsob.getString("total"));
                    // Rounds up, so a total of 31 gives (31 + 14) / 15 = 3 pages.
                    allPage = (total + pageSize - 1) / pageSize;
                    MyLog.v("allpage=", allPage + "");
                    if(jsonarray.length() > 0){
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        noDataText.setVisibility(View.GONE);
                        for (int i = 0; i < jsonarray.length(); i++) {
                            RecruitBean bean = new Gson().fromJson(jsonarray.getString(i), RecruitBean.class);
                            list.add(bean);
                        }
                        adapter.notifyDataSetChanged();
                        // When rows arrived, the server's "pageCount" replaces the value computed
                        // from total. The computed value is kept only for an empty result.
                        allPage=jsob.getInt("pageCount");
                    }else{
                        // An empty result hides the whole refresh layout and shows the no-data
                        // text.
                        noDataText.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A parse error is only printed. Any rows added before it stay in the list,
                    // but the adapter is not notified of them.
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                // A response rejected by MyTool.code undoes the page step that load-more made.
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

    /**
     * The parameter shadows the field of the same name. The request sends the page number and the
     * title as form values.
     */
    private void getData(int nowPage) {
        NetControl.postProgress(this, "/operation/queryRecruitByName.st",
                recruitSearchServiceResult, "page", nowPage + "", "name", title + "");
    }

}
