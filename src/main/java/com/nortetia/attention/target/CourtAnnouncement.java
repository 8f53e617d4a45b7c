/*
 * Shows court notices for the name passed in the Intent's title extra, 15 per page, in a list
 * inside an RLView with pull-to-refresh and load-more. onCreate binds the views, wires the
 * listeners in initViews and requests page 1. Every request goes through getData, and every
 * response lands in ServiceResult. ServiceResult derives allPage from the server's total, appends
 * parsed Court_bean rows to list and notifies Court_adapter. The listeners only move nowPage and
 * call getData, so the callback also steps nowPage back when a page is rejected or fails.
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
import com.nortetia.attention.target.adapter.Court_adapter;
import com.nortetia.attention.target.bean.Court_bean;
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

public class CourtAnnouncement extends AppCompatActivity implements View.OnClickListener{
    TextView commonTitleText;
    ImageView commonLeftImage;
    RLView swipeRefreshLayout;
    TextView noDataText;
    ListView listView;
    String title = "";
    List<Court_bean> list = new ArrayList<>();
    Court_adapter adapter;

    /**
     * nowPage is the last page requested that did not fail; allPage stays 0 until the first
     * response arrives.
     */
    private int nowPage = 1;//当前页数
    private int allPage = 0;//总页数
    /**
     * Sent with each request and also used to divide the server's total, so both uses must agree
     * for allPage to be right.
     */
    private int pageSize = 15;//一页的数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_court_announcement);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        initViews();
        // Comes after initViews because the callback writes into list and notifies the adapter
        // created there.
        getData(nowPage);
    }

    private void initViews() {
        commonTitleText.setText("法院公告");
        commonLeftImage.setOnClickListener(this);
        adapter = new Court_adapter(list,CourtAnnouncement.this);
        listView.setAdapter(adapter);
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying list before requesting page 1 makes the fresh rows replace the old ones
                // instead of being appended after them.
                if(list!=null&&list.size()>0){
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                nowPage = 1;
                getData(nowPage);
            }
        });
        //上拉加载
        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Also true before any response, since allPage is still 0, so the indicator is
                // just switched off; e.g. nowPage 2 with allPage 3 goes on to request page 3.
                if(nowPage>=allPage){

                    swipeRefreshLayout.setLoading(false);
                }else{
                    nowPage =nowPage+1;
                    getData(nowPage);
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_left_image:
                finish();
                break;
        }
    }
    /**
     * The parameter shadows the field; the page sent is the argument, and the name sent is the
     * Intent's title.
     */
    private void getData(int nowPage){
        NetControl.postProgress(this,"/law/queryCourtNotificationByName.st",
                ServiceResult,"name",title,"page",nowPage+"","pageSize",pageSize+"");
    }
    private HttpRequest.onServiceResult ServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String json) {
            if(MyTool.code(CourtAnnouncement.this,json,swipeRefreshLayout)){
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int total = MyTool.stringToInt(jsonObject.getString("total"));
                    // Ceiling division: total 31 gives (31+14)/15 = 3 pages, total 30 gives 2,
                    // total 0 gives 0.
                    allPage = (total+pageSize-1)/pageSize;
                    MyLog.v("allpage=",allPage+"");
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    // Rows are added to the end of list, so load-more pages follow earlier ones.
                    // An empty result array instead hides the RLView and shows noDataText.
                    if(jsonArray.length()>0) {
                        noDataText.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Gson gson = new Gson();
                            Court_bean bean = gson.fromJson(jsonArray.getString(i), Court_bean.class);
                            list.add(bean);
                        }
                    }else {
                        noDataText.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (nowPage > 1) {
                // Undoes onLoad's increment when MyTool.code rejects the response, so the next
                // load-more asks for the same page again; page 1 is never lowered.
                nowPage--;
            }
        }

        @Override
        public void filed(String json) {
            MyTool.makeError(CourtAnnouncement.this,json,swipeRefreshLayout);
            // Same rollback when the request itself fails, after MyTool.makeError has handled it.
            if (nowPage > 1) {
                nowPage--;
            }
        }
    };
}
