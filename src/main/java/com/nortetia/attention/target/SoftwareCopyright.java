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
import com.nortetia.attention.target.adapter.SoftwareCopyright_adapter;
import com.nortetia.attention.target.bean.SoftwareCopyrightBean;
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
 * 软件著作权列表
 */
public class SoftwareCopyright extends AppCompatActivity implements View.OnClickListener {


    /**
     * These views are package-private so the ViewBinder in this package can assign them.
     * They stay null until ButterKnife.bind runs.
     */
    ListView listView;
    TextView commonTitleText, noDataText;
    ImageView commonLeftImage;
    RLView swipeRefreshLayout;
    private SoftwareCopyright_adapter adapter;
    /**
     * nowPage is the page last requested, starting at 1. allPage stays 0 until the first
     * successful reply sets it from the total count.
     */
    private int nowPage = 1;
    private int allPage = 0;
    private int pageSize = 15;
    /**
     * This list object is handed to the adapter and never reassigned, so rows are added or cleared
     * in place and then notifyDataSetChanged is called.
     */
    private List<SoftwareCopyrightBean> list = new ArrayList<>();
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_software_copyright);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout, and before initViews, which uses them.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        initViews();
        getData(nowPage);
    }

    private void initViews() {
        commonLeftImage.setOnClickListener(this);
        commonTitleText.setText("软件著作权");
        adapter = new SoftwareCopyright_adapter(list, this);
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Old rows are dropped so that page 1 replaces them instead of extending them.
                // allPage goes back to 0 so that load-more sends nothing until the new reply
                // arrives.
                if (list != null && list.size() > 0)
                    list.clear();
                adapter.notifyDataSetChanged();
                nowPage = 1;
                allPage = 0;
                getData(nowPage);
            }
        });
        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Once the last known page has been fetched, no request is sent and loading is
                // switched off. For example, a total of 31 gives allPage 3, so loading stops when
                // nowPage reaches 3.
                if (nowPage >= allPage) {
                    swipeRefreshLayout.setLoading(false);
                } else {
                    // nowPage is advanced before the request so the reply is appended as the next
                    // page. The result callbacks undo this if the request does not succeed.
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
        NetControl.postProgress(this, "/propertyRight/querySoftwareCopyrightByName.st", customerServiceResult, "page", page + "", "pageSize", pageSize + "", "name", title + "");
    }

    private HttpRequest.onServiceResult customerServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void success(String result) {
            if (MyTool.code(SoftwareCopyright.this, result, swipeRefreshLayout)) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONArray js = object.getJSONArray("result");
                    int totalInt = MyTool.stringToInt(object.getString("total"));
                    // Ceiling division: a total of 31 with pageSize 15 gives (31 + 14) / 15 = 3
                    // pages, and a total of 0 gives 0.
                    allPage = (totalInt + pageSize - 1) / pageSize;
                    MyLog.v("allpage=", allPage + "");
                    if (js.length() > 0) {
                        noDataText.setVisibility(View.GONE);
                        for (int i = 0; i < js.length(); i++) {
                            String st = js.getString(i);
                            Gson gson = new Gson();
                            SoftwareCopyrightBean bean = gson.fromJson(st, SoftwareCopyrightBean.class);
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
                // Stepping back the page that onLoad advanced lets the next load-more ask for the
                // same page again. Page 1 is never decremented.
                nowPage--;
            }
        }

        @Override
        public void filed(String errorMessage) {
            MyLog.v("--------errorMessage", errorMessage + "");
            MyTool.makeError(SoftwareCopyright.this, errorMessage, swipeRefreshLayout);
            if (nowPage > 1) {
                nowPage--;
            }
        }
    };

}
