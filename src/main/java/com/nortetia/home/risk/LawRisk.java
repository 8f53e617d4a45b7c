/*
 * Shows a paged list of legal-risk rows with a fixed risk type of 2, and offers pull-to-refresh,
 * load-more and a name search. Both riskWarning and searchData post to the same endpoint and share
 * one callback; the search only adds the trimmed name. The searching flag makes load-more repeat
 * whichever kind of request filled the list. The callback appends rows to the shared list, reads
 * allPage from pageCount, and on failure steps nowPage back.
 */
package com.nortetia.home.risk;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nortetia.R;
import com.nortetia.home.adapter.RiskEarlyWarning_xlist_adapter;
import com.nortetia.home.bean.RiskMainBean;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;
import com.nortetia.views.RLView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 法律风险
 */

public class LawRisk extends AppCompatActivity implements View.OnClickListener {


    TextView commonTitleText;
    ImageView commonLeftImage;
    RLView swipeRefreshLayout;
    TextView noDataText;
    ListView listView;
    EditText editText;
    ImageView searchImage;

    /**
     * Page last requested, starting at 1. It is raised before load-more and lowered again if that
     * request fails.
     */
    private int nowPage = 1;
    /**
     * Page count from the last accepted response, and 0 before the first one, so early load-more
     * pulls just end the loading state.
     */
    private int allPage = 0;
    /** Whether the rows shown are a name search's, so that load-more asks the search for more. */
    private boolean searching;
    private List<RiskMainBean> list = new ArrayList<>();
    RiskEarlyWarning_xlist_adapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_low_risk);
        ButterKnife.bind(this);
        initView();
        riskWarning(1);
    }

    private void initView() {
        commonTitleText.setText("法律风险");
        commonLeftImage.setOnClickListener(this);
        searchImage.setOnClickListener(this);
        commonTitleText.setFocusable(true);
        commonTitleText.setFocusableInTouchMode(true);

        // The adapter gets the same risk type, 2, that every request sends.
        adapter = new RiskEarlyWarning_xlist_adapter(list, this, "2");
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears first because the callback only appends. It reloads the plain
                // list, which also resets searching.
                if (list != null && list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                nowPage = 1;
                riskWarning(nowPage);
            }
        });
        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more stops once nowPage reaches allPage. For example, with pageCount 2, one
                // pull fetches page 2 and the next only ends loading.
                if (nowPage >= allPage) {
                    swipeRefreshLayout.setLoading(false);
                } else {
                    nowPage++;
                    // A search's next page comes from the search too.
                    if (searching) {
                        searchData(nowPage);
                    } else {
                        riskWarning(nowPage);
                    }
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        list.clear();
        // onRestart only runs after onCreate has built the adapter; with the check, the list is
        // still reloaded even without one.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        nowPage = 1;
        riskWarning(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_left_image:
                finish();
                break;
            case R.id.activity_low_risk_searchImage:
                nowPage = 1;
                // Both branches clear the list here, because searchData does not clear it itself.
                // Whitespace-only text counts as empty and brings back the plain list.
                if (editText.getText().toString().trim().length() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    searchData(1);
                } else {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    riskWarning(1);
                }
                MyTool.close(this, searchImage);
                break;

        }
    }

    private void searchData(int nowPage) {
        // Set before the request so later load-more pages keep the same name filter. The parameter
        // shadows the field nowPage.
        searching = true;
        NetControl.post(LawRisk.this, "/app/risk/getRiskWarningCompany", riskCompanyServiceResult,
                "page", "" + nowPage, "risk_type", "2", "name", editText.getText().toString().trim());
    }

    private void riskWarning(int nowPage) {
        // Clearing the flag sends load-more back to the unfiltered request.
        searching = false;
        NetControl.post(LawRisk.this, "/app/risk/getRiskWarningCompany", riskCompanyServiceResult,
                "page", "" + nowPage, "risk_type", "2");
    }

    private HttpRequest.onServiceResult riskCompanyServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String result) {
            // Rolls back a failed load-more so the same page is requested again. Page 1 stays at
            // 1.
            if (nowPage > 1) {
                nowPage--;
            }
            MyTool.makeError(LawRisk.this, result, swipeRefreshLayout);
        }

        @Override
        public void success(String result) {
            // Only responses accepted by MyTool.code are parsed; a rejected one undoes the page
            // increment.
            if (MyTool.code(LawRisk.this, result, swipeRefreshLayout)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // pageCount is read before any row is added. A body without it throws
                    // JSONException, so that answer adds no rows.
                    allPage = jsonObject.getInt("pageCount");
                    if (jsonArray.length() > 0) {
                        noDataText.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            RiskMainBean info = new Gson().fromJson(jsonArray.getString(i), RiskMainBean.class);
                            list.add(info);
                        }
                    } else {
                        // An empty array on any page hides the list layout and shows the no-data
                        // text.
                        noDataText.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                nowPage--;
            }
        }
    };
}
