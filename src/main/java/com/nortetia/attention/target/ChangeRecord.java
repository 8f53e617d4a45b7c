/*
 * Shows a paged list of records fetched from /law/queryCompanyInforChangeByName.st for the name
 * passed in the "title" intent extra, 15 rows per request. onCreate binds the views, wires the
 * back button and the RLView's pull-to-refresh and load-more listeners, then requests page 1.
 * Every request goes through getData, and the ServiceResult callback parses the reply, appends
 * beans to the list that Change_adapter displays, and recomputes allPage. nowPage is advanced
 * before a request and stepped back when a request for a later page fails, so the next load asks
 * for that page again.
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
import com.nortetia.attention.target.adapter.Change_adapter;
import com.nortetia.attention.target.bean.ChangeBean;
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

public class ChangeRecord extends AppCompatActivity implements View.OnClickListener {
    TextView commonTitleText;
    ImageView commonLeftImage;
    RLView swipeRefreshLayout;
    TextView noDataText;
    ListView listView;
    Change_adapter adapter;
    /**
     * Sent as the "name" parameter; onCreate replaces it with the intent extra, which is null when
     * the extra is absent.
     */
    String title = "";
    /**
     * The adapter holds this same instance and the callback appends to it, so it is cleared in
     * place rather than reassigned.
     */
    List<ChangeBean> list = new ArrayList<>();
    /**
     * nowPage is the last page requested, allPage the page count from the latest reply (0 until
     * one arrives), pageSize the rows per request.
     */
    private int nowPage = 1, allPage = 0, pageSize = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_record);
        // Must follow setContentView so the views can be found, and precede initViews, which
        // dereferences them.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        initViews();
        getData(nowPage);
    }

    private void initViews() {
        commonTitleText.setText("工商变更");
        commonLeftImage.setOnClickListener(this);
        adapter = new Change_adapter(list, this);
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying the list first keeps the new page 1 rows from being appended after the
                // old ones.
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
                // No further page is known, so only the loading indicator is stopped; before any
                // reply allPage is 0 and a load request does nothing.
                if (nowPage >= allPage) {
                    swipeRefreshLayout.setLoading(false);
                } else {
                    nowPage++;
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

    /**
     * The parameter shadows the field; callers pass the field's current value, sent as a string
     * alongside pageSize.
     */
    private void getData(int nowPage) {
        NetControl.postProgress(ChangeRecord.this, "/law/queryCompanyInforChangeByName.st", ServiceResult, "page", nowPage + "",
                "pageSize", "" + pageSize, "name", title);
    }
    /**
     * 工商变更查询结果集
     */
    private HttpRequest.onServiceResult ServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {
            if (MyTool.code(ChangeRecord.this, result, swipeRefreshLayout)) {
                try {
                    ChangeBean changeBean;
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    int total = MyTool.stringToInt(jsonObject.getString("total"));
                    // Ceiling division: total 31 with pageSize 15 gives (31 + 14) / 15 = 3 pages;
                    // total 0 gives 0.
                    allPage = (total + pageSize - 1) / pageSize;
                    MyLog.v("allpage=", allPage + "");
                    // An empty result array shows noDataText in place of the list; any rows
                    // already in the list are kept but hidden.
                    if (jsonArray.length() > 0) {
                        noDataText.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            changeBean = new Gson().fromJson(jsonArray.getString(i),
                                    ChangeBean.class);
                            list.add(changeBean);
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
                nowPage--;
            }
        }

        @Override
        public void filed(String errorMessage) {
            // Same rollback as in success, for a request that failed outright, before the error is
            // shown through MyTool.makeError.
            if (nowPage > 1) {
                nowPage--;
            }
            MyTool.makeError(ChangeRecord.this, errorMessage, swipeRefreshLayout);
        }
    };
}
