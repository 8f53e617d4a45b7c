/*
 * Shows a paged list of outward investments for the name in the "title" intent extra. onCreate
 * binds the views, attaches the adapter and the refresh and load-more listeners, then requests
 * page 1. Each response is handled by relationCompany, which appends rows to listInvest and
 * recomputes allPage from "total". The listeners and the callback share nowPage, allPage and
 * listInvest. A refresh clears the list and resets both counters, and a failed or rejected request
 * steps nowPage back one page.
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
import com.nortetia.attention.target.adapter.RelationInvest_adapter;
import com.nortetia.attention.target.adapter.RelationPerson_adapter;
import com.nortetia.attention.target.bean.InvestByNameBean;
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

public class RelationInvest extends AppCompatActivity implements View.OnClickListener {

    ImageView commonLeftImage;
    TextView commonTitleText;
    RLView swipeRefreshLayout;
    ListView listView;
    TextView noDataText;
    /**
     * This is the 1-based page last requested. Load-more raises it before the request, and the
     * callback lowers it on failure but never below 1.
     */
    private int nowPage = 1;
    private int allPage = 0;
    private RelationInvest_adapter invest_adapter;
    String title;
    /**
     * Sent with each request and used to turn "total" into a page count.
     */
    private int pageSize = 15;
    List<InvestByNameBean> listInvest = new ArrayList<>();

    RelationPerson_adapter person_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation_invest);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        initView();
        getData(nowPage);
    }


    private void initView() {
        commonLeftImage.setOnClickListener(this);
        commonTitleText.setText("对外投资");
        invest_adapter = new RelationInvest_adapter(listInvest, this);
        listView.setAdapter(invest_adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listInvest != null && listInvest.size() > 0) {
                    listInvest.clear();
                    invest_adapter.notifyDataSetChanged();
                }
                nowPage = 1;
                // Setting allPage to 0 means a load-more that fires before the refresh response
                // arrives only stops its indicator.
                allPage = 0;
                getData(nowPage);
            }
        });
        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                // When nowPage reaches allPage, no request is sent, including the case where
                // allPage is still 0.
                if (nowPage >= allPage) {
                    swipeRefreshLayout.setLoading(false);
                } else {
                    // The page advances before the request and is rolled back if the request
                    // fails.
                    nowPage++;
                    getData(nowPage);
                }
            }
        });

    }

    /**
     * The parameter shadows the field. The request sends the page, the page size and the title.
     */
    public void getData(int nowPage) {
        MyLog.v("name========", title);
        NetControl.postProgress(this, "/baseInfo/queryInvestByName.st",
                relationCompany, "page", nowPage + "", "pageSize", pageSize + "", "name", title);
    }

    private HttpRequest.onServiceResult relationCompany = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String message) {
            // The rollback runs before the error is shown, so a later load-more asks for the same
            // page again.
            if (nowPage > 1) {
                nowPage--;
            }
            MyTool.makeError(RelationInvest.this, message, swipeRefreshLayout);
        }

        @Override
        public void success(String s) {
            if (MyTool.code(RelationInvest.this, s, swipeRefreshLayout)) {
                try {
                    JSONObject jsob = new JSONObject(s);
                    int total = MyTool.stringToInt(jsob.getString("total"));
                    // Rounds up, so a total of 40 gives (40 + 14) / 15 = 3 pages.
                    allPage = (total + pageSize - 1) / pageSize;
                    MyLog.v("allpage=", allPage + "");
                    JSONArray jsonArray = jsob.getJSONArray("result");
                    if (jsonArray.length() > 0) {
                        noDataText.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            InvestByNameBean bean = new Gson().fromJson(jsonArray.getString(i), InvestByNameBean.class);
                            listInvest.add(bean);
                        }
                        invest_adapter.notifyDataSetChanged();
                    } else {
                        // Only the no-data text is switched on. The list view and any rows already
                        // loaded stay visible.
                        noDataText.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // A parse error is only printed, and nowPage keeps its advanced value.
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                // A response rejected by MyTool.code undoes the page step made by load-more.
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
}
