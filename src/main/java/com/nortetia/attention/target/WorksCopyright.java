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
import com.nortetia.attention.target.adapter.WorksCopyright_adapter;
import com.nortetia.attention.target.bean.WorksCopyrightBean;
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
 * 作品著作权
 */

public class WorksCopyright extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.common_left_image)
    ImageView commonLeftImage;
    @Bind(R.id.common_title_text)
    TextView commonTitleText;
    @Bind(R.id.noDataText)
    TextView noDataText;
    @Bind(R.id.activity_works_copyright_RLView)
    RLView swipeRefreshLayout;
    @Bind(R.id.activity_works_copyright_listView)
    ListView listView;

    private WorksCopyright_adapter adapter;
    /**
     * 1-based number of the page last requested.
     */
    private int nowPage = 1;
    /**
     * Page count from the last accepted response; while it is 0, load-more only ends the loading
     * state.
     */
    private int allPage = 0;
    /**
     * Sent as the server's page size and used to turn the reported total into a page count.
     */
    private int pageSize = 15;
    /**
     * Shared by reference with the adapter, so each change is followed by notifyDataSetChanged.
     */
    private List<WorksCopyrightBean> list = new ArrayList<>();
    /**
     * The empty default is replaced in onCreate by the extra, which is null when the extra is
     * missing.
     */
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_works_copyright);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        // initViews needs the bound fields, and the first request comes after it because the
        // callback uses the adapter.
        initViews();
        getData(nowPage);
    }

    private void initViews() {
        commonLeftImage.setOnClickListener(this);
        commonTitleText.setText("作品著作权");
        adapter = new WorksCopyright_adapter(list, WorksCopyright.this);
        listView.setAdapter(adapter);
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new
                                                        SwipeRefreshLayout.OnRefreshListener() {

                                                            @Override
                                                            public void onRefresh() {
                                                                // Refresh clears the list, then resets both page
                                                                // counters, so the first reply starts a fresh list
                                                                // and sets a new page count.
                                                                if (list != null && list.size() > 0) {
                                                                    list.clear();
                                                                    adapter.notifyDataSetChanged();
                                                                }
                                                                nowPage = 1;
                                                                allPage = 0;
                                                                getData(nowPage);
                                                            }
                                                        });
        //上拉加载
        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {


            @Override
            public void onLoad() {
                // Another page is requested only while nowPage is below allPage; with 3 pages,
                // loads after page 3 just stop the indicator.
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
        public void filed(String data) {
            MyLog.v("--------errorMessage", data + "");
            MyTool.makeError(WorksCopyright.this, data, swipeRefreshLayout);
            // A failed load-more gives back its page number so the same page is retried; page 1 is
            // never lowered.
            if (nowPage > 1) {
                nowPage--;
            }
        }

        @Override
        public void success(String data) {
            if (MyTool.code(WorksCopyright.this, data, swipeRefreshLayout)) {
                try {
                    JSONObject jb = new JSONObject(data);
                    JSONArray ja = jb.getJSONArray("result");
                    int total = MyTool.stringToInt(jb.getString("total"));
                    // Ceiling division: a total of 16 gives (16 + 14) / 15 = 2 pages, 15 gives 1,
                    // and 0 gives 0.
                    allPage = (total + pageSize - 1) / pageSize;
                    MyLog.v("allpage=", allPage + "");
                    // Items hide the empty-state text and refresh the adapter; an empty page only
                    // shows that text and leaves the list as it was.
                    if (ja.length() > 0) {
                        noDataText.setVisibility(View.GONE);
                        for (int i = 0; i < ja.length(); i++) {
                            Gson gson = new Gson();
                            WorksCopyrightBean bean = gson.fromJson(ja.getString(i), WorksCopyrightBean.class);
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
                // A response that MyTool.code rejects undoes onLoad's increment in the same way as
                // a failure.
                nowPage--;
            }
        }
    };

    @Override
    public void onClick(View view) {
        // Only the back image has a case; any other clicked view is ignored.
        switch (view.getId()) {
            case R.id.common_left_image:
                finish();
                break;
        }
    }

    private void getData(int p) {
        // The page, the page size and the name go as string form fields; a null title is sent as
        // the text "null".
        NetControl.postProgress(this, "/propertyRight/queryProductCopyrightByName.st",
                customerServiceResult, "page", p + "", "pageSize", pageSize + "", "name", title + "");
    }
}
