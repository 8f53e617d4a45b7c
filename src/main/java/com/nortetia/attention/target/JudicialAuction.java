/*
 * Shows a paged, pull-to-refresh list of judicial auction records for the name passed in the
 * launching intent's "title" extra. onCreate binds the views, wires the adapter and both
 * listeners, then requests page 1. Pull-down clears the shared list and restarts at page 1, while
 * load-more asks for the next page until the page count from the last response is reached. Every
 * response goes to one callback, which appends parsed records to the list the adapter shows. On
 * failure it rolls nowPage back so the same page is requested again.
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
import com.nortetia.attention.target.adapter.JudicialAuction_adapter;
import com.nortetia.attention.target.bean.JudicialAuctionBean;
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

public class JudicialAuction extends AppCompatActivity implements View.OnClickListener {

    ImageView commonLeftImage;
    TextView commonTitleText;
    TextView noDataText;
    RLView swipeRefreshLayout;
    ListView listView;
    private JudicialAuction_adapter adapter;
    /**
     * nowPage is the last page requested, starting at 1. allPage is the page count derived from
     * the server total, and stays 0 until a response arrives.
     */
    private int nowPage = 1;
    private int allPage = 0;
    private int pageSize = 15;
    /**
     * The adapter displays this same list, so every change must be followed by
     * notifyDataSetChanged.
     */
    private List<JudicialAuctionBean> list = new ArrayList<>();
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judicial_auction);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        initViews();
        getData(nowPage);
    }

    private void initViews() {
        commonLeftImage.setOnClickListener(this);
        commonTitleText.setText("司法拍卖");
        adapter = new JudicialAuction_adapter(list, this);
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first keeps refreshed results from being appended after the old rows.
                if (list != null && list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                nowPage = 1;
                allPage =0;
                getData(nowPage);
            }
        });
        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                // While allPage is still 0 (no response yet), or once the last page is reached, no
                // request is made and the loading indicator is only stopped.
                if (nowPage >= allPage) {
                    swipeRefreshLayout.setLoading(false);
                } else {
                    nowPage += 1;
                    getData(nowPage);
                }
            }
        });
    }

    private HttpRequest.onServiceResult customerServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String errorMessage) {
            MyLog.v("--------errorMessage", "" + errorMessage);
            MyTool.makeError(JudicialAuction.this, errorMessage, swipeRefreshLayout);
            // Undoes the increment made in onLoad so the next load-more retries this page; page 1
            // is never lowered.
            if (nowPage > 1) {
                nowPage--;
            }
        }

        @Override
        public void success(String result) {
            if (MyTool.code(JudicialAuction.this, result, swipeRefreshLayout)) {
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    int total = MyTool.stringToInt(object.getString("total"));
                    // Ceiling division: a total of 31 with pageSize 15 gives (31+14)/15 = 3 pages,
                    // and a total of 0 gives 0.
                    allPage = (total + pageSize - 1) / pageSize;
                    MyLog.v("allpage=", "" + allPage);
                    JSONArray array = object.getJSONArray("result");
                    JudicialAuctionBean bean;
                    if (array.length() > 0) {
                        noDataText.setVisibility(View.GONE);
                        for (int i = 0; i < array.length(); i++) {
                            // Each element is turned back into a JSON string and mapped onto
                            // JudicialAuctionBean by field name.
                            bean = new Gson().fromJson(array.getString(i), JudicialAuctionBean.class);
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
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_left_image:
                finish();
                break;

        }
    }

    private void getData(int nowPage) {
        // The parameter shadows the field, so the page sent is the one the caller passed. title is
        // sent as the name filter, and a missing extra is sent as the text "null".
        NetControl.postProgress(this, "/law/queryAuctionByName.st", customerServiceResult, "page", "" + nowPage, "pageSize", "" + pageSize, "name", "" + title);
    }
}
