/*
 * Activity that shows a paged list of shareholder records for the name passed in the "title"
 * extra. getData posts the page number, page size and name to the shareholder query path.
 * customerServiceResult appends the parsed records to the list shared with the adapter and derives
 * the page count from "total". Pull to refresh clears the list and starts again at page 1, and
 * load more asks for the next page only while nowPage is below allPage. nowPage is advanced before
 * each request and moved back when a request is rejected or fails, so a retry asks for the same
 * page.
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
import com.nortetia.attention.target.adapter.BusinessInformation_List_adapter;
import com.nortetia.attention.target.bean.ShareholderInformationBean;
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

public class ShareHolder extends AppCompatActivity implements View.OnClickListener{

    ImageView commonLeftImage;
    TextView commonTitleText;
    TextView noDataText;
    RLView swipeRefreshLayout;
    ListView listView;

    /**
     * nowPage is the 1-based page last requested. allPage is the page count from the last accepted
     * response and stays 0 until one arrives. pageSize is both sent with each request and used to
     * compute allPage.
     */
    private int nowPage = 1;
    private int allPage = 0;
    private int pageSize = 15;

    private BusinessInformation_List_adapter adapter;
    /**
     * The adapter reads this same list, so any change here must be followed by
     * notifyDataSetChanged.
     */
    private List<ShareholderInformationBean> list = new ArrayList<>();
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_holder);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        initViews();
        // The first page is requested after initViews, so the adapter exists before the response
        // appends to the list.
        getData(nowPage);
    }

    private void initViews() {

        commonLeftImage.setOnClickListener(this);
        commonTitleText.setText("股东信息");

        adapter = new BusinessInformation_List_adapter(list,this);
        listView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The old rows are cleared before resetting the page counters, so page 1 replaces
                // the list instead of being appended to it.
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
                // Before any accepted response, allPage is 0 and nowPage is 1, so loading just
                // stops. With allPage 3 and nowPage 3, loading also stops.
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
        public void success(String message) {
            // MyTool.code decides whether the response counts as accepted. Only then is it parsed.
            if (MyTool.code(ShareHolder.this, message, swipeRefreshLayout)) {
                try {

                    JSONObject obj = new JSONObject(message);

                    int total = MyTool.stringToInt(obj.getString("total"));
                    // This is ceiling division. A total of 31 gives (31+14)/15 = 3 pages, a total
                    // of 30 gives 44/15 = 2, and a total of 0 gives 0.
                    allPage = (total + pageSize - 1) / pageSize;

                    MyLog.v("allpage=", "" + allPage);

                    JSONArray jsonArray = obj.getJSONArray("result");

                    // An empty result array shows noDataText. A non-empty one hides it and appends
                    // each element, parsed by Gson into a bean.
                    if (jsonArray.length() > 0) {
                        noDataText.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ShareholderInformationBean bean = new Gson().fromJson(jsonArray.getString(i), ShareholderInformationBean.class);
                            list.add(bean);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    // A malformed response is only logged. Beans added before the error stay in
                    // the list without the adapter being notified.
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                // A rejected response steps back to the previous page, so the next load more asks
                // for the same page again. Page 1 is never decremented.
                nowPage--;
            }
        }

        @Override
        public void filed(String message) {
            MyLog.v("--------errorMessage", "" + message);
            if (nowPage > 1) {
                nowPage--;
            }
            MyTool.makeError(ShareHolder.this, message, swipeRefreshLayout);
        }
    };


    /**
     * The parameter shadows the nowPage field. The arguments after the path are name and value
     * pairs, and concatenating a null title with "" sends the text "null".
     */
    private void getData(int nowPage) {
        NetControl.postProgress(ShareHolder.this, "/baseInfo/queryShareHolderByName.st", customerServiceResult, "page", nowPage + "", "pageSize", pageSize + "", "name", title + "");

    }
}
