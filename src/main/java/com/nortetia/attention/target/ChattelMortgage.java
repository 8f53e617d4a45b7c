/*
 * Lists records from /commercial/queryChattelMortByName.st for the name given in the "title"
 * intent extra, loading 15 rows per page. After binding the views, onCreate sets the fixed title
 * and back button, connects the RLView's refresh and load-more callbacks, and requests page 1
 * through getData. customerServiceResult parses each reply, stores the page count in allPage and
 * appends parsed beans to the list shared with ChattelMortgage_adapter. nowPage moves forward
 * before a load-more request and back again when that request fails, so paging stays in step with
 * what was actually received.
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
import com.nortetia.attention.target.adapter.ChattelMortgage_adapter;
import com.nortetia.attention.target.bean.ChattelMortgageBean;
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

public class ChattelMortgage extends AppCompatActivity implements View.OnClickListener {
    ImageView commonLeftImage;
    TextView commonTitleText;
    TextView noDataText;
    RLView swipeRefreshLayout;
    ListView listView;
    private ChattelMortgage_adapter adapter;
    /**
     * nowPage holds the page last requested, allPage the page count reported by the latest reply
     * (0 before any), pageSize the rows asked for each time.
     */
    private int nowPage = 1,  allPage = 0, pageSize = 15;
    /**
     * Owned by this activity but read by the adapter; it is only appended to or cleared in place
     * so the adapter keeps seeing it.
     */
    private List<ChattelMortgageBean> list = new ArrayList<>();
    /**
     * Passed as "name"; replaced in onCreate by the extra, which is null if absent, and sent as
     * the text "null" in that case because of the string concatenation in getData.
     */
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chattel_mortgage);
        // Has to run after setContentView and before initViews, which uses every bound field.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        initViews();
        getData(nowPage);
    }

    private void initViews() {
        commonLeftImage.setOnClickListener(this);
        commonTitleText.setText("动产抵押");
        adapter = new ChattelMortgage_adapter(list, this);
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Old rows are removed before page 1 is reloaded so they are not duplicated.
                if (list != null && list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                nowPage = 1;
                // Resetting allPage makes load-more a no-op until the refreshed reply reports a
                // page count.
                allPage = 0;
                getData(nowPage);
            }
        });
        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                // At or past the last page, only the loading indicator is stopped; with allPage
                // still 0 nothing is requested.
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
     * The parameter hides the field of the same name; every caller passes the field.
     */
    private void getData(int nowPage) {
        NetControl.postProgress(ChattelMortgage.this, "/commercial/queryChattelMortByName.st", customerServiceResult, "page", "" + nowPage, "pageSize", "" + pageSize, "name", "" + title);
    }

    /**
     * 动产抵押查询结果集
     */
    private HttpRequest.onServiceResult customerServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {
            if (MyTool.code(ChattelMortgage.this, result, swipeRefreshLayout)) {
                try {
                    ChattelMortgageBean chattelMortgageBean;
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    int total = MyTool.stringToInt(jsonObject.getString("total"));
                    // Rounds up: total 16 and pageSize 15 give (16 + 14) / 15 = 2 pages; total 15
                    // gives exactly 1.
                    allPage = (total + pageSize - 1) / pageSize;
                    MyLog.v("allpage=", "" + allPage);
                    // The adapter is notified only when rows were added; an empty array just shows
                    // noDataText and leaves the list view visible.
                    if (jsonArray.length() > 0) {
                        noDataText.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            chattelMortgageBean = new Gson().fromJson(jsonArray.getString(i), ChattelMortgageBean.class);
                            list.add(chattelMortgageBean);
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
        public void filed(String errorMessage) {
            // A failed request is logged, reported through MyTool.makeError, and then rolled back
            // the same way as a rejected reply.
            MyLog.v("--------errorMessage", "" + errorMessage);
            MyTool.makeError(ChattelMortgage.this, errorMessage, swipeRefreshLayout);
            if (nowPage > 1) {
                nowPage--;
            }
        }
    };
}
