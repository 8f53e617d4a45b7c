/*
 * Shows a paged, pull-to-refresh list of domain filing records searched by the name in the launch
 * intent's "title" extra. onCreate binds the views, wires the list adapter and the refresh and
 * load-more listeners, then asks for page 1. Every request goes through getData, and
 * customerServiceResult parses the reply, appends records to list, which the adapter was given,
 * and sets allPage from the server's total. Refresh clears list and restarts at page 1. Load-more
 * advances nowPage only while pages remain, and a failed or rejected reply steps nowPage back.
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
import com.nortetia.attention.target.adapter.DomainName_adapter;
import com.nortetia.attention.target.bean.DomainNameBean;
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

/**域名备案*/
public class DomainName extends AppCompatActivity implements View.OnClickListener {

    ImageView commonLeftImage;
    TextView commonTitleText;
    TextView noDataText;
    RLView swipeRefreshLayout;
    ListView listView;

    private DomainName_adapter adapter;

    /**
     * nowPage is the last page requested that did not fail. allPage comes from the server's total
     * and stays 0 until the first response, so load-more does nothing before then.
     */
    private int nowPage = 1;
    private int allPage = 0;
    /**
     * Rows asked for per request; also the divisor that turns the server's total into allPage.
     */
    private int pageSize = 15;

    /**
     * Changed only in place and followed by notifyDataSetChanged; this same list is passed to the
     * adapter in initViews.
     */
    private List<DomainNameBean> list = new ArrayList<DomainNameBean>();

    /**
     * Search name sent as the "name" parameter; if the extra is missing this is null, and title +
     * "" then sends the text null.
     */
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_domain_name);
        // Views must be bound before initViews sets listeners and text on them.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        initViews();
        getData(nowPage);
    }

    private void initViews() {
        commonLeftImage.setOnClickListener(this);
        commonTitleText.setText("域名备案");
        adapter = new DomainName_adapter(list, this);
        listView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying the list first means the fresh page 1 replaces the shown rows rather
                // than being added after them.
                if (list != null && list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                nowPage = 1;
                // Resetting allPage to 0 keeps load-more idle until page 1's reply sets the new
                // count.
                allPage = 0;
                getData(nowPage);
            }
        });
        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Example: with allPage 3, loads go to pages 2 and 3; once nowPage is 3 the
                // loading indicator is just stopped.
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

    //网络相关
    private HttpRequest.onServiceResult customerServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String errorMessage) {
            MyLog.v("--------errorMessage", "" + errorMessage);
            MyTool.makeError(DomainName.this, errorMessage, swipeRefreshLayout);
            // Undoes the increment made by onLoad so the same page is asked for next time; page 1
            // is never stepped below.
            if (nowPage > 1) {
                nowPage--;
            }
        }

        @Override
        public void success(String returnData) {
            // Only a reply accepted by MyTool.code is parsed; otherwise the page counter is rolled
            // back below.
            boolean codeBoolean = MyTool.code(DomainName.this, returnData, swipeRefreshLayout);
            if (codeBoolean) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    JSONArray jsonArray = jsonObject.getJSONArray("result");

                    String total = jsonObject.getString("total");
                    int allCount = MyTool.stringToInt(total);
                    // Ceiling division: a total of 31 with pageSize 15 gives (31+14)/15 = 3 pages,
                    // and a total of 0 gives 0.
                    allPage = (allCount + pageSize - 1) / pageSize;
                    MyLog.v("allpage=", "" + allPage);
                    // An empty page shows the no-data text, while rows already in list stay.
                    if (jsonArray.length() > 0) {
                        noDataText.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String result = jsonArray.getString(i);
                            // Each array element is read back as a JSON string and mapped to a
                            // bean by Gson.
                            DomainNameBean domainNameBean = new Gson().fromJson(result, DomainNameBean.class);
                            list.add(domainNameBean);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                // A rejected reply also rolls back a load-more page, as a failure does.
                nowPage--;
            }
        }
    };

    /**
     * Page, page size and name are sent as strings; the reply is handled by customerServiceResult.
     */
    private void getData(int page) {
        NetControl.postProgress(DomainName.this, "/propertyRight/queryDomainReferenceByName.st", customerServiceResult,
                "page", page + "", "pageSize", pageSize + "", "name", title + "");

    }
}
