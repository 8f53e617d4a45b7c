/*
 * Loads judgment documents for the name in the Intent's title extra and shows them 30 per page in
 * a list inside the RLView, with pull-to-refresh and load-more. Every request goes through getData
 * to one endpoint. serviceResult is the single callback: it derives allPage from the server's
 * total, appends Law_documentBean rows to list and notifies LawList_adapter. The listeners only
 * move nowPage and call getData. The callback steps nowPage back after a rejected or failed page
 * so that page can be requested again.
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
import com.nortetia.attention.target.adapter.LawList_adapter;
import com.nortetia.attention.target.bean.Law_documentBean;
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

public class Cpws extends AppCompatActivity implements View.OnClickListener {
    TextView commonTitleText;
    ImageView commonLeftImage;
    RLView swipeRefreshLayout;
    TextView noDataText;
    ListView listView;


    String title = "";
    List<Law_documentBean> list = new ArrayList<>();
    LawList_adapter adapter;
    /**
     * Read by both the load listener and serviceResult; getData's parameter of the same name only
     * carries the page to send.
     */
    private int nowPage = 1;//当前页数
    private int allPage = 0;//总页数
    private int pageSize = 30;//一页的数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpws);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        initViews();
        // The first request follows initViews so the callback finds list and adapter in place.
        getData(nowPage);
    }

    private void initViews() {
        commonTitleText.setText("裁判文书");
        commonLeftImage.setOnClickListener(this);
        adapter = new LawList_adapter(list, Cpws.this);
        listView.setAdapter(adapter);
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying list before asking for page 1 keeps the refreshed rows from being added
                // after the old ones.
                if (list != null && list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                nowPage = 1;
                getData(nowPage);
            }
        });
        //上拉加载
        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Also true before the first response, since allPage is still 0; e.g. nowPage 2 of
                // allPage 3 goes on to request page 3.
                if (nowPage >= allPage) {
                    swipeRefreshLayout.setLoading(false);
                } else {
                    nowPage = nowPage + 1;
                    getData(nowPage);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_left_image:
                finish();
                break;
        }
    }

    private void getData(int nowPage) {
        NetControl.postProgress(this, "/law/queryJudgeDocByName.st",
                serviceResult, "page", nowPage + "", "pageSize", pageSize + "", "name", "" + title);
    }


    private HttpRequest.onServiceResult serviceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String json) {
            if (MyTool.code(Cpws.this, json, swipeRefreshLayout)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int total = MyTool.stringToInt(jsonObject.getString("total"));
                    // Rounds up: total 61 gives (61+29)/30 = 3 pages, total 60 gives 2, and total
                    // 0 gives 0, which also stops load-more.
                    allPage = (total + pageSize - 1) / pageSize;
                    MyLog.v("allpage=", allPage + "");
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    // Each page's rows are appended to list. Only an empty result array switches
                    // the screen to noDataText and hides the RLView.
                    if (jsonArray.length() > 0) {
                        noDataText.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Gson gson = new Gson();
                            Law_documentBean bean = gson.fromJson(jsonArray.getString(i), Law_documentBean.class);
                            list.add(bean);
                        }
                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (nowPage > 1) {
                // Reverts onLoad's increment when MyTool.code rejects the response; page 1 is left
                // as is.
                nowPage--;
            }
        }

        @Override
        public void filed(String json) {
            MyTool.makeError(Cpws.this, json, swipeRefreshLayout);
            if (nowPage > 1) {
                nowPage--;
            }
        }
    };
}
