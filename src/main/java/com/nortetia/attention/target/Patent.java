/*
 * Displays patent records for the name in the intent's "title" extra as a paged list with
 * pull-to-refresh and load-more. onCreate binds the views and sets up the adapter over the shared
 * list before requesting page 1. patentDataServiceResult stops both the refresh and loading
 * indicators on every response, appends parsed PatentBean rows, and switches between the list and
 * the no-data text. On an error or a rejected response it moves nowPage back one page so that page
 * can be fetched again.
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
import com.nortetia.attention.target.adapter.Target_patent_xList_adapter;
import com.nortetia.attention.target.bean.PatentBean;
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

public class Patent extends AppCompatActivity implements View.OnClickListener {
    TextView commonTitleText;
    ImageView commonLeftImage;
    RLView swipeRefreshLayout;
    TextView noDataText;
    ListView listView;

    /**
     * The adapter reads this list directly, so every add or clear must be followed by
     * notifyDataSetChanged.
     */
    private List<PatentBean> list = new ArrayList<>();
    private Target_patent_xList_adapter adapter;
    private int nowPage = 1;
    private int allPage = 0;
    private int pageSize = 15;
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patent);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        initViews();
        getData(nowPage);
    }

    private void initViews() {
        commonTitleText.setText("专利信息");
        commonLeftImage.setOnClickListener(this);
        adapter = new Target_patent_xList_adapter(list, this);
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (list != null && list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                // Only nowPage is reset here. allPage keeps the count from the previous response
                // until the new one replaces it.
                nowPage = 1;
                getData(nowPage);
            }
        });
        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                // This condition also holds before any response, while allPage is still 0.
                if (nowPage >= allPage) {
                    swipeRefreshLayout.setLoading(false);
                } else {
                    nowPage += 1;
                    getData(nowPage);
                }
            }
        });
    }

    private HttpRequest.onServiceResult patentDataServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String errorMessage) {
            // Both indicators are stopped first, so a failed request does not leave a spinner
            // running.
            swipeRefreshLayout.setLoading(false);
            swipeRefreshLayout.setRefreshing(false);
            MyTool.makeError(Patent.this, errorMessage);
            if (nowPage > 1) {
                nowPage--;
            }
        }

        @Override
        public void success(String result) {
            swipeRefreshLayout.setLoading(false);
            swipeRefreshLayout.setRefreshing(false);
            if (MyTool.code(Patent.this, result)) {
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    JSONArray array = object.getJSONArray("result");
                    int total = MyTool.stringToInt(object.getString("total"));
                    // Ceiling division of total by pageSize: a total of 45 gives (45+14)/15 = 3
                    // pages.
                    allPage = (total + pageSize - 1) / pageSize;
                    MyLog.v("allpage=", "" + allPage);
                    if (array.length() > 0) {
                        // The RLView is made visible again in case an earlier empty response hid
                        // it.
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        noDataText.setVisibility(View.GONE);
                        for (int i = 0; i < array.length(); i++) {
                            PatentBean bean = new Gson().fromJson(array.getString(i), PatentBean.class);
                            list.add(bean);
                        }
                        adapter.notifyDataSetChanged();

                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                        // With no rows, the whole RLView is hidden and only the no-data text
                        // remains.
                        swipeRefreshLayout.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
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

    public void getData(int nowPage) {
        // Parameters go as name/value pairs. Their order differs from the other screens, but each
        // value still follows its key.
        NetControl.postProgress(this, "/propertyRight/queryPatentDetailByName.st", patentDataServiceResult, "name", "" + title, "page", "" + nowPage, "pageSize", "" + pageSize);
    }
}
