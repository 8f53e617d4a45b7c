/*
 * Shows a paged, pull-to-refresh list of loan entries for one company, whose name arrives as the
 * title extra. Each request goes through riskWarning to a single endpoint and one callback. The
 * callback appends parsed rows to the shared list and reads allPage; a failure or a rejected
 * response lowers nowPage again so load-more retries the same page.
 */
package com.nortetia.home.risk;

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
import com.nortetia.home.adapter.RiskLone_xlist_adapter;
import com.nortetia.home.bean.LoneBean;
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
 * 贷款到期提醒
 */

public class LoneNotice extends AppCompatActivity implements View.OnClickListener {
    TextView commonTitleText;
    ImageView commonLeftImage;
    RLView swipeRefreshLayout;
    TextView noDataText;
    ListView listView;
    private RiskLone_xlist_adapter adapter;
    private List<LoneBean> list = new ArrayList<>();
    private int nowPage = 1;
    private int allPage = 0;
    /**
     * Sent to the server as the company parameter. If the extra is absent, the string
     * concatenation sends the text "null".
     */
    String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lone_notic);
        ButterKnife.bind(this);
        name = getIntent().getStringExtra("title");
        initView();
        riskWarning(1);
    }

    private void initView() {
        commonTitleText.setText("贷款到期提醒");
        commonLeftImage.setOnClickListener(this);
        adapter = new RiskLone_xlist_adapter(list, this);
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (list != null && list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                nowPage = 1;
                riskWarning(nowPage);
            }
        });
        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more is refused once nowPage reaches allPage. allPage is 0 until the first
                // answer, so pulls before then only end loading.
                if (nowPage >= allPage) {
                    swipeRefreshLayout.setLoading(false);
                } else {
                    nowPage++;
                    riskWarning(nowPage);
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


    private void riskWarning(int nowPage) {
        NetControl.postProgress(LoneNotice.this, "/app/repay/riskDetail", customerServiceResult,
                "page", "" + nowPage, "company", "" + name);
    }

    private HttpRequest.onServiceResult customerServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String result) {
            // Undoes the load-more increment. For example, page 3 failing returns nowPage to 2,
            // and the next pull asks for 3 again.
            if (nowPage > 1) {
                nowPage--;
            }
            MyTool.makeError(LoneNotice.this, result, swipeRefreshLayout);
        }

        @Override
        public void success(String result) {
            if (MyTool.code(LoneNotice.this, result, swipeRefreshLayout)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getJSONArray throws JSONException when data is missing, and then no rows are
                    // added.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray.length() > 0) {
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        noDataText.setVisibility(View.GONE);
                        for (int j = 0; j < jsonArray.length(); j++) {
                            LoneBean loneBean = new Gson().fromJson(jsonArray.getString(j), LoneBean.class);
                            list.add(loneBean);
                        }
                    } else {
                        swipeRefreshLayout.setVisibility(View.GONE);
                        noDataText.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    // Read after the rows are added. A body without pageCount keeps its rows, but
                    // allPage keeps its earlier value.
                    allPage = jsonObject.getInt("pageCount");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                nowPage--;
            }
        }
    };
}
