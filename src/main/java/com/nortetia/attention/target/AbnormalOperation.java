/*
 * Shows a paged, pull-to-refresh list of operation-exception records for the name passed in the
 * launching intent. onCreate binds the views, wires the refresh and load-more listeners, then
 * requests page 1. Every request goes through getData, and every reply returns to the single
 * customerServiceResult callback, which parses the page, appends it to list and refreshes the
 * adapter. nowPage and allPage are the state shared between the listeners and the callback:
 * load-more advances nowPage, a failed request steps it back, and each successful reply recomputes
 * allPage from the server total.
 */
package com.nortetia.attention.target;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nortetia.R;
import com.nortetia.attention.target.adapter.AbnormalOperation_adapter;
import com.nortetia.attention.target.bean.AbnormalOperationBean;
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

public class AbnormalOperation extends AppCompatActivity implements View.OnClickListener{
    @Bind(R.id.common_left_image)
    ImageView commonLeftImage;
    @Bind(R.id.common_title_text)
    TextView commonTitleText;
    @Bind(R.id.noDataText)
    TextView noDataText;
    @Bind(R.id.activity_abnormal_operation_RLView)
    RLView swipeRefreshLayout;
    @Bind(R.id.activity_abnormal_operation_listView)
    ListView listView;

    private AbnormalOperation_adapter adapter;
    /**
     * nowPage is 1-based; allPage stays 0 until the first successful reply, so load-more does
     * nothing before then.
     */
    private int nowPage = 1;
    private int allPage = 0;
    private int pageSize = 15;
    private List<AbnormalOperationBean> list = new ArrayList<>();
    String title = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormal_operation);
        // Binding must run before initViews, which dereferences the bound fields.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        initViews();
        getData(nowPage);
    }
    private void initViews() {
        commonLeftImage.setOnClickListener(this);
        commonTitleText.setText("经营异常");
        adapter = new AbnormalOperation_adapter(list, this);
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the list first because the callback only appends; without this,
                // page 1 would be added after the old rows.
                if (list != null && list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                nowPage = 1;
                allPage = 0;
                getData(nowPage);
            }
        });

        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                // No request is sent once the last known page is reached; only the loading
                // indicator is turned off.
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
    private HttpRequest.onServiceResult customerServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void filed(String errorMessage) {
            MyLog.v("--------errorMessage", "" + errorMessage);
            MyTool.makeError(AbnormalOperation.this,errorMessage,swipeRefreshLayout);
            // Stepping back undoes the increment made by onLoad, so the same page is fetched on
            // the next load; page 1 is never decremented.
            if (nowPage > 1) {
                nowPage--;
            }
        }

        @Override
        public void success(String jsonText) {

            if (MyTool.code(AbnormalOperation.this, jsonText,swipeRefreshLayout)) {
                try {
                    JSONObject obj = new JSONObject(jsonText);

                    int total = MyTool.stringToInt(obj.getString("total"));// 总共多少条数据
                    // Ceiling division: total 31 with pageSize 15 gives 45 / 15 = 3 pages, total
                    // 30 gives 44 / 15 = 2, and total 0 gives 0, which stops load-more at once.
                    allPage = (total+pageSize-1) / pageSize;// 总共多少页，nowPage是当前第几页
                    MyLog.v("allpage=", allPage+"");
                    JSONArray jsonArray = obj.getJSONArray("result");
                    if (jsonArray.length()>0) {
                        noDataText.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is taken back out as a JSON string and mapped by Gson
                            // onto the bean by field name.
                            AbnormalOperationBean item = new Gson().fromJson(jsonArray.getString(i), AbnormalOperationBean.class);
                            list.add(item);
                        }
                        adapter.notifyDataSetChanged();
                    }else {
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
    private void getData(int nowPage) {
        NetControl.postProgress(this, "/operation/queryOperationExceptionByName.st",
                customerServiceResult,
                "page", nowPage+"",
                "pageSize", pageSize+"",
                "name",title+"");
    }
}
