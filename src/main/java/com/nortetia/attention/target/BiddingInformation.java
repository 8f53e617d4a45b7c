/*
 * Shows a paged list of tender notices fetched from the server for the name passed in the intent,
 * adding each page to one list shown through an adapter. onCreate binds the views, sets up back,
 * refresh and load-more handling, then requests page 1. Refreshing empties the list and starts
 * again at page 1. Load-more asks for the next page only while the page count from the last reply
 * says pages remain. One shared callback parses replies and, on failure, steps nowPage back so the
 * next load retries the same page.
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
import com.nortetia.attention.target.adapter.BiddingInformation_adapter;
import com.nortetia.attention.target.bean.BiddingInformationBean;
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
 * 招标信息
 */
public class BiddingInformation extends AppCompatActivity implements View.OnClickListener  {

    ImageView commonLeftImage;
    TextView commonTitleText;
    TextView noDataText;
    RLView swipeRefreshLayout;  //加载控件
    ListView listView;

    private BiddingInformation_adapter adapter;
    /**
     * The page last requested; it is raised ahead of its reply and lowered if that request fails.
     */
    private int nowPage = 1; //当前页数
    /**
     * Stays 0 until a reply with a total is parsed, so load-more before then only stops the
     * indicator.
     */
    private int allPage = 0; //总页数
    /**
     * Sent as pageSize and also used as the divisor that turns the total into allPage.
     */
    private int pageSize = 15;
    /**
     * Given to the adapter at creation and afterwards only cleared or appended to, with
     * notifyDataSetChanged after each change.
     */
    private List<BiddingInformationBean> list = new ArrayList<>();

    String title = ""; //搜索的名字


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_information);
        // Has to come before initViews, which uses the bound view fields.
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("title");

        initViews();
        getData(nowPage);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        commonLeftImage.setOnClickListener(this);
        commonTitleText.setText("招标信息");

        adapter = new BiddingInformation_adapter(list, BiddingInformation.this);
        listView.setAdapter(adapter);

        //刷新事件
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Old pages must go first because success appends rather than replaces.
                if (list != null && list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }

                // allPage at 0 blocks load-more until the page-1 reply computes a new count.
                nowPage = 1;
                allPage = 0;

                getData(nowPage);
            }
        });

        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Example: a total of 45 gives allPage 3; from page 1 two loads fetch pages 2 and
                // 3, and a third only stops the indicator.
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
            case R.id.common_left_image:    //返回
                finish();
                break;
        }
    }

    /**
     * 请求数据
     */
    private void getData(int nowPage) {
        // The parameter hides the field; all three request values are sent as strings.
        NetControl.postProgress(BiddingInformation.this,
                "/operation/queryBidInvitingByName.st",
                customerServiceResult,
                "page", nowPage + "", "pageSize", pageSize + "", "name", title + "");
    }

    //获取服务数据接口
    private HttpRequest.onServiceResult customerServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String errorMessage) {
            MyLog.v("--------errorMessage", errorMessage + "");
            MyTool.makeError(BiddingInformation.this, errorMessage, swipeRefreshLayout);
            // Reverses the increment from onLoad so the same page is requested next time; page 1
            // never drops below 1.
            if (nowPage > 1) {
                nowPage--;
            }
        }

        @Override
        public void success(String response) {
            // A reply that MyTool.code rejects steps the page back, the same as filed does.
            if (MyTool.code(BiddingInformation.this, response, swipeRefreshLayout)) {
                try {
                    JSONObject object = new JSONObject(response);

                    // Fetched before the total, so a reply without "result" throws here and
                    // allPage keeps its old value.
                    JSONArray result = object.getJSONArray("result");

                    int allSize = MyTool.stringToInt(object.getString("total")); //总数
                    // Rounds up: a total of 46 gives (46 + 14) / 15 = 4 pages, 45 gives 3, and 0
                    // gives 0.
                    allPage = (allSize + pageSize - 1) / pageSize; //总页数
                    MyLog.v("allpage=", allPage + ""); //打印总页数

                    if (result.length() > 0) {
                        noDataText.setVisibility(View.GONE);

                        for (int i = 0; i < result.length(); i++) {
                            BiddingInformationBean bean = new Gson().fromJson(result.getString(i), BiddingInformationBean.class);

                            list.add(bean);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    // Parse errors are only logged, and nowPage is not stepped back on this path.
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                nowPage--;
            }
        }
    };
}
