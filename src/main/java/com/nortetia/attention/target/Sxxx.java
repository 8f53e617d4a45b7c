/*
 * Shows a paged list of dishonest judgment debtors for the name in the "title" intent extra.
 * onCreate binds the views, sets up refresh and load-more on the RLView, and then asks for page 1.
 * ServiceResult reads the total to compute allPage, appends each JSON record as a Law_b2Bean to
 * the list backing Law_b2_adapter, and switches between the list and noDataText. nowPage, allPage
 * and list are shared by the listeners and ServiceResult: refresh rewinds nowPage, load-more
 * advances it, and a failed or rejected reply moves it back.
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
import com.nortetia.attention.target.adapter.Law_b2_adapter;
import com.nortetia.attention.target.bean.Law_b2Bean;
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
 * 失信被执行人列表
 */
public class Sxxx extends AppCompatActivity implements View.OnClickListener {

    /**
     * These views are package-private so the ViewBinder in this package can assign them.
     * They stay null until ButterKnife.bind runs.
     */
    ImageView commonLeftImage;
    TextView commonTitleText, noDataText;
    ListView listView;
    RLView swipeRefreshLayout;
    Law_b2_adapter adapter;
    String title = "";
    /**
     * The adapter gets this same list, which is only ever changed in place before
     * notifyDataSetChanged.
     */
    List<Law_b2Bean> list = new ArrayList<>();
    /**
     * nowPage begins at 1. allPage is 0 until the first accepted reply, and pageSize is sent as
     * the page length.
     */
    private int nowPage = 1;
    private int allPage = 0;
    private int pageSize = 15;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_record);
        // setContentView must already have run so the views exist, and initViews depends on the
        // fields this call sets.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        initViews();
        getData(nowPage);
    }

    private void initViews() {
        commonTitleText.setText("失信被执行人");
        commonLeftImage.setOnClickListener(this);
        adapter = new Law_b2_adapter(list, this);
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (list != null && list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                // allPage keeps its previous value during a refresh. The next accepted reply
                // overwrites it.
                nowPage = 1;
                getData(nowPage);
            }
        });
        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more stops at the last known page. With a total of 45 and pageSize 15,
                // allPage is 3, so no request follows once nowPage is 3.
                if (nowPage >= allPage) {
                    swipeRefreshLayout.setLoading(false);
                } else {
                    // The page number is advanced ahead of the request, and the callbacks roll it
                    // back on failure.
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

    private void getData(int page) {
        NetControl.postProgress(this, "/law/queryCrackCreditExecutedPersonByName.st", ServiceResult, "page", page + "", "pageSize", pageSize + "", "name", title + "");
    }

    private HttpRequest.onServiceResult ServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {
            if (MyTool.code(Sxxx.this, result, swipeRefreshLayout)) {
                try {
                    JSONObject object = new JSONObject(result);

                    int totalInt = MyTool.stringToInt(object.getString("total"));
                    // Rounds up: a total of 46 gives (46 + 14) / 15 = 4 pages, and a total of 0
                    // gives 0.
                    allPage = (totalInt + pageSize - 1) / pageSize;
                    MyLog.v("allpage=", allPage + "");

                    JSONArray js = object.getJSONArray("result");
                    // A non-empty page shows the RLView and hides noDataText. An empty page does
                    // the reverse and hides the RLView itself.
                    if (js.length() > 0) {
                        noDataText.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < js.length(); i++) {
                            String st = js.getString(i);
                            Gson gson = new Gson();
                            Law_b2Bean bean = gson.fromJson(st, Law_b2Bean.class);
                            list.add(bean);
                        }
                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                    }
                    // The adapter is notified in both branches, so the list is redrawn even when
                    // the page held no rows.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                // Reached when MyTool.code returns false. The page advanced by onLoad is returned
                // so that it can be requested again.
                nowPage--;
            }
        }

        @Override
        public void filed(String errorMessage) {
            MyTool.makeError(Sxxx.this, errorMessage, swipeRefreshLayout);
            // The guard keeps nowPage from dropping below 1 when the first page fails.
            if (nowPage > 1) {
                nowPage--;
            }
        }
    };

}
