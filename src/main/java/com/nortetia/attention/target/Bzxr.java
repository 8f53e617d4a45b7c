/*
 * Shows a paged list of records returned by /law/queryExecutedPersonByName.st for the company name
 * in the "title" extra, fifteen rows per request. onCreate binds the views, attaches Law_b_adapter
 * to the shared list and asks for page 1. Pull-to-refresh clears the list and requests page 1
 * again, and load-more requests nowPage + 1 while pages remain. ServiceResult recomputes allPage
 * from the server total, appends parsed Law_bBean rows and swaps between the list and noDataText
 * depending on whether the page had rows.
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
import com.nortetia.attention.target.adapter.Law_b_adapter;
import com.nortetia.attention.target.bean.Law_bBean;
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

public class Bzxr extends AppCompatActivity implements View.OnClickListener{
    TextView commonTitleText;//标题文字View
    ImageView commonLeftImage;//左图片
    TextView noDataText;//显示无数据说明
    RLView swipeRefreshLayout;//下拉刷新View
    ListView listView;//listView

    /**
     * getStringExtra may replace this default with null, which getData then sends as the text
     * "null".
     */
    String title="";

    List<Law_bBean> list=new ArrayList<>();
    private int nowPage=1;
    /**
     * Stays 0 until the first reply, so any load-more before then is stopped at once.
     */
    private int allPage=0;
    Law_b_adapter adapter;
    private int pageSize=15;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_record);
        ButterKnife.bind(this);
        title=getIntent().getStringExtra("title");
        initViews();
        getData(nowPage);
    }

    private void initViews() {
        commonTitleText.setText("被执行人");
        commonLeftImage.setOnClickListener(this);
        adapter=new Law_b_adapter(list,this);
        listView.setAdapter(adapter);
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (list != null) {
                    if (list.size() > 0) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
                // allPage keeps its previous value until the page-1 reply arrives, so a load-more
                // in between is judged against the old total.
                nowPage = 1;//第一页
                getData(nowPage);//获取refresh数据
            }
        });
        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                if (nowPage >= allPage) {//如果nowpage大于等于总页数
                    swipeRefreshLayout.setLoading(false);//无数据了，setloading(false)
                }else {
                    nowPage++;//每次加载更多，nowpage+1
                    getData(nowPage);//获取nowpage的数据
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_left_image:this.finish();break;
            default:break;
        }
    }

    private void getData(int page){
        NetControl.postProgress(this,"/law/queryExecutedPersonByName.st",
                ServiceResult, "page", ""+page,
                "pageSize", "" + pageSize, "name",""+title);
    }

    private HttpRequest.onServiceResult ServiceResult=new HttpRequest.onServiceResult() {
        @Override
        public void filed(String s) {
            // On failure the nowPage++ from onLoad is undone so the same page is asked for again;
            // page 1 is never lowered.
            MyTool.makeError(Bzxr.this,s,swipeRefreshLayout);
            if (nowPage > 1) {
                nowPage--;
            }
        }

        @Override
        public void success(String s) {
            if (MyTool.code(Bzxr.this, s, swipeRefreshLayout)) {
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    //total表示返回总数
                    allPage =MyTool.stringToInt(jsonObject.getString("total"));
                    // Ceiling division: a total of 46 gives (46 + 14) / 15 = 4 pages, 45 gives 3
                    // and 0 gives 0.
                    allPage =(allPage + pageSize - 1) / pageSize;//计算总页数
                    MyLog.v("allpage=",allPage+"");

                    JSONArray jsonArray=jsonObject.getJSONArray("result");
                    //如果服务器返回结果有数据
                    if (jsonArray.length()>0){
                        noDataText.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Law_bBean bean=new Gson().fromJson(jsonArray.getString(i),Law_bBean.class);
                            list.add(bean);
                        }
                    }else {
                        noDataText.setVisibility(View.VISIBLE);
                        // An empty page hides the whole RLView, list included, and shows
                        // noDataText in its place.
                        swipeRefreshLayout.setVisibility(View.GONE);
                    }
                    // Runs on both branches, so the adapter redraws after every parsed reply even
                    // when no rows were added.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                // MyTool.code returning false is handled like a failed request: the page counter
                // goes back so the page can be retried.
                nowPage--;
            }
        }
    };
}
