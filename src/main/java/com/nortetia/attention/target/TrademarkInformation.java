/*
 * Shows a pull-to-refresh, load-more list of trademark records for the name passed in the "title"
 * intent extra. onCreate binds the views, initView attaches the adapter and both listeners, and
 * getData posts a page request. Every response goes to the shared customerServiceResult callback,
 * which appends parsed Trademark_bean items to the list the adapter reads and recomputes allPage.
 * nowPage tracks the page last requested and is stepped back when a request fails.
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
import com.nortetia.attention.target.adapter.Trademark_adapter;
import com.nortetia.attention.target.bean.Trademark_bean;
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
 * 商标信息
 */

public class TrademarkInformation extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.common_title_text)
    TextView commonTitleText;
    @Bind(R.id.common_left_image)
    ImageView commonLeftImage;
    @Bind(R.id.activity_trademark_RLView)
    RLView swipeRefreshLayout;
    @Bind(R.id.noDataText)
    TextView noDataText;
    @Bind(R.id.activity_trademark_listView)
    ListView listView;

    int nowPage = 1;
    /**
     * Page count from the last accepted response; it stays 0 until then, so a load-more before any
     * answer only ends the loading state.
     */
    int allPage = 0;
    private int pageSize = 15;
    String title;
    /**
     * The adapter holds this same list, so each change here is followed by notifyDataSetChanged.
     */
    private List<Trademark_bean> list = new ArrayList<>();

    Trademark_adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trademark_information);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        // initView runs after binding because it uses the bound fields, and before the first
        // request because the callback touches the adapter.
        initView();
        getData(nowPage);
    }

    private void initView() {
        commonTitleText.setText("商标信息");
        commonLeftImage.setOnClickListener(this);
        adapter = new Trademark_adapter(list, TrademarkInformation.this);
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh empties the list and restarts at page 1, so the new results
                // replace the old ones rather than extend them.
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
                // Load-more requests the next page only while pages remain; otherwise it just
                // stops the loading indicator.
                if (nowPage >= allPage) {
                    swipeRefreshLayout.setLoading(false);
                } else {
                    nowPage++;
                    getData(nowPage);
                }
            }
        });

    }


    private HttpRequest.onServiceResult customerServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String data) {
            if (MyTool.code(TrademarkInformation.this, data, swipeRefreshLayout)) {
                try {
                    JSONObject jb = new JSONObject(data);
                    JSONArray ja = jb.getJSONArray("result");
                    int total = MyTool.stringToInt(jb.getString("total"));
                    // Ceiling division: a total of 31 gives (31 + 14) / 15 = 3 pages, 30 gives 2,
                    // and 0 gives 0.
                    allPage = (total + pageSize - 1) / pageSize;
                    MyLog.v("allpage=", allPage + "");
                    // A page with items shows the list and hides the empty-state text; an empty
                    // page does the opposite.
                    if (ja.length() > 0) {
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        noDataText.setVisibility(View.GONE);
                        for (int i = 0; i < ja.length(); i++) {
                            Gson gson = new Gson();
                            Trademark_bean b = gson.fromJson(ja.getString(i), Trademark_bean.class);
                            list.add(b);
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
                // A response that MyTool.code rejects undoes onLoad's increment, so the next load
                // asks for the same page; page 1 is never lowered.
                nowPage--;
            }
        }

        @Override
        public void filed(String data) {
            MyTool.makeError(TrademarkInformation.this, data, swipeRefreshLayout);
            if (nowPage > 1) {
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

    private void getData(int p) {

        // If the "title" extra is missing, title is null and the concatenation sends the text
        // "null" as the name.
        NetControl.postProgress(this, "/propertyRight/queryBrandInforByName.st", customerServiceResult, "page", p + "", "pageSize", pageSize + "", "name", title + "");
    }

}
