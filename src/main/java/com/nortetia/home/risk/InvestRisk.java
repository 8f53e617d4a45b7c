/*
 * Shows a paged, pull-to-refresh list of risk rows for one entity and lets the user filter it by
 * name; the entity's type, title and id come from intent extras. Two request methods feed one list
 * through one shared callback: riskWarning loads the plain list and searchData runs a name search,
 * and the searching flag decides which of them load-more calls. nowPage, allPage and list are
 * shared state. Callers set nowPage before a request, the callback appends parsed rows and sets
 * allPage, and a failure steps nowPage back.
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
 * 对外投资类 的风险
 */

public class InvestRisk extends AppCompatActivity implements View.OnClickListener {

    TextView commonTitleText;
    ImageView commonLeftImage;
    RLView swipeRefreshLayout;
    TextView noDataText;
    ListView listView;
    EditText editText;
    ImageView searchImage;
    /**
     * Page last requested, starting at 1. It is raised before each load-more request and lowered
     * again if that request fails.
     */
    private int nowPage = 1;
    /**
     * Page count from the last accepted response. It is 0 until then, so load-more only ends its
     * loading state before the first answer arrives.
     */
    private int allPage = 0;
    /** Whether the rows shown are a name search's, so that load-more asks the search for more. */
    private boolean searching;
    private int pageSize = 15;
    /**
     * Handed to the adapter by reference, so it is cleared and appended in place and never
     * replaced.
     */
    private List<RiskMainBean> list = new ArrayList<>();
    RiskEarlyWarning_xlist_adapter adapter;
    /**
     * type and id are sent with every request, and type also goes to the adapter; title only sets
     * the header text.
     */
    String type = "";
    String title = "";
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_risk);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        initView();
        riskWarning(1);
    }

    private void initView() {
        commonTitleText.setText(title);
        commonLeftImage.setOnClickListener(this);
        searchImage.setOnClickListener(this);
        commonTitleText.setFocusable(true);
        commonTitleText.setFocusableInTouchMode(true);

        adapter = new RiskEarlyWarning_xlist_adapter(list, this, type);
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the list before asking for page 1, because the callback only
                // appends. It always reloads the plain list, which also turns searching off.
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
                // Stops at the last known page. With allPage 3, pages 2 and 3 load on pull, and a
                // fourth pull only ends the loading state.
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
        // Returning to the screen drops any search and reloads page 1 of the plain list from
        // empty.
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
            case R.id.activity_invest_risk_searchImage:
                nowPage = 1;
                // A blank or whitespace-only box restores the plain list. Otherwise the trimmed
                // text becomes the name filter, and searchData clears the list itself.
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

    /**
     * Page 1 clears list itself, so search results never mix with earlier rows.
     */
    private void searchData(int nowPage) {
        // Setting the flag before the request makes the next load-more call searchData. The
        // parameter shadows the field, so callers set the field nowPage themselves.
        searching = true;
        if (nowPage == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        NetControl.postProgress(InvestRisk.this, "/app/risk/getRiskWarningCompany", riskCompanyServiceResult,
                "page", "" + nowPage, "type", type, "name", editText.getText().toString().trim(), "id", id);
    }

    private void riskWarning(int nowPage) {
        searching = false;
        NetControl.postProgress(InvestRisk.this, "/board/personalBoardRisk.st", riskCompanyServiceResult,
                "page", "" + nowPage, "pageSize", "" + pageSize, "type", type, "id", id);
    }

    /**
     * The list request and the search share this callback. The list answers "result" and "total",
     * the search "data" and "pageCount".
     */
    private HttpRequest.onServiceResult riskCompanyServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String result) {
            // Undoes a load-more increment so the same page is asked for next time. For example,
            // at page 2 load-more sets 3, the request fails, and nowPage returns to 2.
            if (nowPage > 1) {
                nowPage--;
            }
            MyTool.makeError(InvestRisk.this, result, swipeRefreshLayout);
        }

        @Override
        public void success(String result) {
            // Rows are parsed only when MyTool.code accepts the response; otherwise a load-more
            // page is rolled back as in filed.
            if (MyTool.code(InvestRisk.this, result, swipeRefreshLayout)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A body containing data is read as a search answer, and any other body as the
                    // plain list's result. getJSONArray throws JSONException if the chosen key is
                    // absent.
                    JSONArray jsonArray = jsonObject.getJSONArray(jsonObject.has("data") ? "data" : "result");
                    int allSize = MyTool.stringToInt(jsonObject.optString("total"));
                    // page count, rounded up
                    allPage = jsonObject.has("pageCount") ? jsonObject.getInt("pageCount") : (allSize + pageSize - 1) / pageSize;
                    MyLog.v("allpage=", allPage + "");
                    if (jsonArray.length() > 0) {
                        noDataText.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            RiskMainBean info = new Gson().fromJson(jsonArray.getString(i), RiskMainBean.class);
                            list.add(info);
                        }
                    } else {
                        // An empty array hides the refresh layout and shows the no-data text on
                        // any page.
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
