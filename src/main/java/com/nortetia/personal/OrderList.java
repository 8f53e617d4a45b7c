/*
 * Shows the user's orders page by page. The list field is shared with OrderList_adapter. A pull to
 * refresh clears it and reloads page 1, a load-more request fetches the next page while pages
 * remain, and customerServiceResult appends each parsed OrderListBean and refreshes the adapter.
 * nowPage is advanced before a request and stepped back when that request fails, and allPage comes
 * from the total in each reply.
 */
package com.nortetia.personal;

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
import com.nortetia.attention.target.bean.OrderListBean;
import com.nortetia.personal.adapter.OrderList_adapter;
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

public class OrderList extends AppCompatActivity implements View.OnClickListener {
    ImageView commonLeftImage;
    TextView commonTitleText;
    TextView noDataText;
    RLView swipeRefreshLayout;
    ListView listView;
    /**
     * nowPage is the last page requested, starting at 1. allPage stays 0 until a reply arrives, so
     * a load-more before then only stops loading.
     */
    private int nowPage = 1;
    private int allPage = 0;
    private int pageSize = 5;

    private OrderList_adapter adapter;
    private List<OrderListBean> list=new ArrayList<> ();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        initViews();
        getData(nowPage);
    }

    private void initViews() {
        commonLeftImage.setOnClickListener(this);
        commonTitleText.setText("订单信息");

        // The adapter is given this list, which later code adds to and clears before calling
        // notifyDataSetChanged.
        adapter = new OrderList_adapter(list, this);
        listView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (list != null && list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                // Resetting allPage to 0 blocks load-more until the page 1 reply sets a fresh page
                // count.
                nowPage = 1;
                allPage = 0;
                getData(nowPage);
            }
        });

        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Example: with allPage 3, loads starting from page 1 fetch pages 2 and 3. A
                // further load at page 3 only calls setLoading(false).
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
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.common_left_image:
                finish();
                break;
        }
    }
    private void getData(int page){
        NetControl.post(this, "/order/selectOrderList.st", customerServiceResult, "page", "" + page, "pageSize", "" + pageSize);
    }

    private HttpRequest.onServiceResult customerServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String message) {
            MyLog.v("--------errorMessage", "" + message);
            MyTool.makeError(OrderList.this, message, swipeRefreshLayout);
            // Stepping back undoes the increment made in onLoad, so the next load retries the same
            // page; page 1 is never reduced.
            if (nowPage > 1) {
                nowPage--;
            }
        }

        @Override
        public void success(String result) {
            if (MyTool.code(OrderList.this, result, swipeRefreshLayout)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray resultArray=jsonObject.getJSONArray("result");
                    int total = MyTool.stringToInt(jsonObject.getString("total"));

                    // Integer ceiling division: a total of 12 with pageSize 5 gives (12 + 4) / 5 =
                    // 3 pages, and a total of 0 gives 0.
                    allPage = (total + pageSize - 1) / pageSize;
                    MyLog.v("allpage=",allPage+"");

                    // Items are appended rather than replacing what is shown, because each load
                    // adds the next page to the rows already listed.
                    if (resultArray.length()>0){
                        noDataText.setVisibility(View.GONE);
                        for(int i=0;i<resultArray.length();i++){
                            OrderListBean bean = new Gson().fromJson(resultArray.getString(i), OrderListBean.class);
                            list.add(bean);
                        }
                        adapter.notifyDataSetChanged();
                    }else{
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
}
