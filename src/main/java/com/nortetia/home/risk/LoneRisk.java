/*
 * Lists companies with loan-maturity risk warnings, one server page at a time, with
 * pull-to-refresh, pull-up load-more and a name search. riskWarning and searchData both post to
 * the same endpoint with risk_type 0 and deliver to riskCompanyServiceResult, which appends the
 * parsed rows to list, the list the adapter shows. The listeners share nowPage, allPage and
 * searching: load-more compares nowPage with the pageCount from the last response and continues
 * whichever query is current, and a failure rolls nowPage back. The callback only appends, so
 * callers clear list before asking for page 1.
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
import com.nortetia.home.adapter.RiskEarlyWarning_lone_xlist_adapter;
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

//贷款到期风险
public class LoneRisk extends AppCompatActivity implements View.OnClickListener {
    TextView commonTitleText;
    ImageView commonLeftImage;
    RLView swipeRefreshLayout;
    TextView noDataText;
    ListView listView;

    EditText editText;
    ImageView searchImage;

    RiskEarlyWarning_lone_xlist_adapter adapter;

    /**
     * Last page requested, not last page received; the failure paths in the callback step it back.
     */
    private int nowPage = 1;//当前页数
    /**
     * Stays 0 until the first response arrives, so a load-more before then only stops the loading
     * indicator, since 1 >= 0.
     */
    private int allPage = 0;//总页数
    /** Whether the rows shown are a name search's, so that load-more asks the search for more. */
    private boolean searching;
    /**
     * The adapter is built on this same instance, so rows are added and cleared in place followed
     * by notifyDataSetChanged; assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<RiskMainBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lone_risk);
        ButterKnife.bind(this);
        initView();

        // The list is still empty here, so page 1 can be requested without clearing first.
        riskWarning(1);
    }

    private void initView() {
        commonTitleText.setText("贷款到期提醒");
        commonLeftImage.setOnClickListener(this);
        searchImage.setOnClickListener(this);

        commonTitleText.setFocusable(true);
        commonTitleText.setFocusableInTouchMode(true);

        adapter = new RiskEarlyWarning_lone_xlist_adapter(list, this);
        listView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always goes back to the unfiltered list: riskWarning resets searching,
                // even if a search was showing.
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
                // Example: with pageCount 3 and pages 1 to 3 already loaded, nowPage is 3, so no
                // request is sent and only the loading indicator is stopped.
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
        // Coming back to this screen discards the current rows, including search results, and
        // reloads unfiltered page 1.
        list.clear();
        adapter.notifyDataSetChanged();
        nowPage = 1;
        riskWarning(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_left_image:
                finish();
                break;
            case R.id.activity_lone_risk_searchImage:

                // Both branches load page 1, so the counter is reset before either runs.
                nowPage = 1;
                // The text is trimmed, so a query of only spaces counts as empty and reloads the
                // unfiltered list.
                if (editText.getText().toString().trim().length() > 0) {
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

    private void searchData(int page) {
        searching = true;
        // Page 1 replaces the rows on screen; later pages arrive in the same callback and are
        // appended to them.
        if (page == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        // The same endpoint and callback as riskWarning, plus the trimmed name, so search pages
        // flow through the same paging and parsing.
        NetControl.post(this, "/app/risk/getRiskWarningCompany", riskCompanyServiceResult, "page", page + "", "risk_type", "0","name",editText.getText().toString().trim());
    }

    //贷款风险提醒返回数据
    private void riskWarning(int page) {
        // Clearing the flag makes load-more after an unfiltered page continue unfiltered.
        // riskWarning does not clear list itself.
        searching = false;
        NetControl.post(this, "/app/risk/getRiskWarningCompany", riskCompanyServiceResult, "page", page + "", "risk_type", "0");
    }

    private HttpRequest.onServiceResult riskCompanyServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String message) {
            // Without this, a failed load-more would leave nowPage one past the last page shown.
            // Stepping back lets the next pull-up request the same page again; page 1 is never
            // decremented.
            if (nowPage > 1) {
                nowPage--;
            }
            MyTool.makeError(LoneRisk.this, message, swipeRefreshLayout);
        }

        @Override
        public void success(String result) {
            // Rows are parsed only when MyTool.code accepts the response. Otherwise the counter is
            // rolled back as in filed.
            if (MyTool.code(LoneRisk.this, result, swipeRefreshLayout)) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONArray array = object.getJSONArray("data");
                    // Refreshed on every accepted response, so load-more uses the page count of
                    // the latest query.
                    allPage = object.getInt("pageCount");

                    // An empty data array, on any page, hides the whole list and shows noDataText.
                    if (array.length() > 0) {
                        noDataText.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);

                        for (int i = 0; i < array.length(); i++) {
                            // Each array element is read back as a JSON string and mapped onto a
                            // RiskMainBean.
                            Gson gson = new Gson();
                            RiskMainBean bean = gson.fromJson(array.getString(i), RiskMainBean.class);
                            list.add(bean);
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
                nowPage--;
            }
        }
    };

}
