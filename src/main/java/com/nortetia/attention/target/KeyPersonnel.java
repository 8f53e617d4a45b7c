/*
 * Lists key personnel records page by page for the name given in the intent's "title" extra, with
 * pull-to-refresh and load-more on an RLView. Setup wires the adapter to one shared list and
 * registers both gestures before the first request for page 1. keyPersonnelServiceResult handles
 * each response: it derives the total page count, appends the parsed records, and shows or hides
 * the no-data text. Failures step nowPage back so the failed page can be requested again.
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
import com.nortetia.attention.target.adapter.KeyPersonnel_adapter;
import com.nortetia.attention.target.bean.KeyPersonnelBean;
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

public class KeyPersonnel extends AppCompatActivity implements View.OnClickListener {
    ImageView commonLeftImage;
    TextView commonTitleText;
    RLView swipeRefreshLayout;
    ListView listView;
    TextView noDataText;
    String title;

    /**
     * nowPage counts requested pages from 1. allPage stays 0 until a response reports a total,
     * which keeps load-more from running before then.
     */
    private int nowPage = 1;
    private int allPage = 0;
    private int pageSize = 15;
    KeyPersonnel_adapter adapter;
    List<KeyPersonnelBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_personnel);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        initView();
        getData(nowPage);
    }

    private void initView() {
        commonLeftImage.setOnClickListener(this);
        commonTitleText.setText("主要人员");
        adapter = new KeyPersonnel_adapter(list, this);
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The old rows are dropped and the adapter is told at once, so the list is empty
                // while page 1 reloads.
                if (list != null && list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                nowPage = 1;
                // Resetting allPage as well keeps load-more off until the refreshed total arrives.
                allPage = 0;
                getData(nowPage);
            }
        });
        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                if (nowPage >= allPage) {
                    swipeRefreshLayout.setLoading(false);
                } else {
                    nowPage += 1;
                    getData(nowPage);
                }
            }
        });
    }

    private HttpRequest.onServiceResult keyPersonnelServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String errorMessage) {
            // Rolls back the increment made in onLoad; without it, a failed page would be skipped
            // on the next load-more.
            if (nowPage > 1) {
                nowPage--;
            }
            MyTool.makeError(KeyPersonnel.this, errorMessage, swipeRefreshLayout);
        }

        @Override
        public void success(String result) {
            if (MyTool.code(KeyPersonnel.this, result, swipeRefreshLayout)) {
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    int total = MyTool.stringToInt(object.getString("total"));
                    // Rounds up: 15 records give 1 page, 16 give 2.
                    allPage = (total + pageSize - 1) / pageSize;
                    MyLog.v("allpage=", "" + allPage);
                    JSONArray array = object.getJSONArray("result");
                    KeyPersonnelBean bean;
                    // An empty result keeps any rows already loaded but shows the no-data text.
                    if (array.length() > 0) {
                        noDataText.setVisibility(View.GONE);
                        for (int i = 0; i < array.length(); i++) {
                            bean = new Gson().fromJson(array.getString(i), KeyPersonnelBean.class);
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

    public void getData(int nowPage) {
        // title goes into the name parameter as is, without string concatenation.
        NetControl.postProgress(this, "/baseInfo/queryBoardDirectorByName.st", keyPersonnelServiceResult, "page", "" + nowPage, "pageSize", "" + pageSize, "name", title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_left_image:
                finish();
                break;
        }
    }
}
