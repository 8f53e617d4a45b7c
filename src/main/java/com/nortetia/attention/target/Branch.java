/*
 * Shows a paged list of branch records for the company name passed in the "title" extra, fetched
 * from /baseInfo/queryBranchsByName.st fifteen rows per request. onCreate binds the views,
 * attaches the adapter and the RLView callbacks, then asks for page 1. Pull-to-refresh empties the
 * list and starts again at page 1, while load-more asks for the next page until nowPage reaches
 * allPage. Every reply goes to relationCompany, which recomputes allPage from the server total and
 * appends parsed BranchBean rows to the list shared with the adapter.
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
import com.nortetia.attention.target.adapter.Branch_adapter;
import com.nortetia.attention.target.bean.BranchBean;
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

public class Branch extends AppCompatActivity implements View.OnClickListener{
    ImageView commonLeftImage;//左图片
    TextView commonTitleText;//标题文字View
    RLView swipeRefreshLayout;//下拉刷新View
    ListView listView;
    TextView noDataText;//无内容提示

    Branch_adapter adapter;

    /**
     * Raised before a load-more request and lowered by one on failure, so after a failed load-more
     * it names the last page that did load.
     */
    private int nowPage=1;//查询第一页
    /**
     * Stays 0 until a reply arrives, so a load-more before then ends at once because nowPage 1 >=
     * allPage 0.
     */
    private int allPage=0;//总页数
    String title;//接收公司名称
    List<BranchBean> list=new ArrayList<>();
    private int pageSize=15;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch);
        ButterKnife.bind(this);
        title=getIntent().getStringExtra("title");
        initView();
        getData(nowPage);
    }

    private void initView() {
        commonLeftImage.setOnClickListener(this);
        commonTitleText.setText("分支机构");
        adapter=new Branch_adapter(list,this);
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
                // Both counters are reset so that the next reply fills the emptied list from page
                // 1 and recomputes allPage.
                nowPage = 1;//第一页
                allPage=0;//总页数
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

    public void getData(int page){
        // relationCompany is a field initializer, so it is already set when onCreate calls
        // getData; page and pageSize are sent as strings.
        NetControl.postProgress(this,"/baseInfo/queryBranchsByName.st", relationCompany,
                "page",page+"",
                "pageSize", pageSize+"",
                "name",title);
    }

    //获取分支机构信息
    private HttpRequest.onServiceResult relationCompany=new HttpRequest.onServiceResult() {
        @Override
        public void filed(String s) {
            // Undoes the nowPage++ from onLoad so the next load-more asks for the same page again;
            // page 1 is never lowered.
            if (nowPage > 1) {
                nowPage--;
            }
            MyTool.makeError(Branch.this,s,swipeRefreshLayout);
        }

        @Override
        public void success(String s) {
            if (MyTool.code(Branch.this, s, swipeRefreshLayout)){
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    allPage =MyTool.stringToInt(jsonObject.getString("total"));
                    // Ceiling division of total by pageSize: a total of 31 gives (31 + 14) / 15 =
                    // 3 pages, 30 gives 2 and 0 gives 0.
                    allPage =(allPage + pageSize - 1) / pageSize;//计算总页数
                    MyLog.v("allpage=",allPage+"");
                    JSONArray jsonArray=jsonObject.getJSONArray("result");
                    //如果服务器返回结果有数据
                    if (jsonArray.length()>0){
                        noDataText.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            BranchBean bean=new Gson().fromJson(jsonArray.getString(i),BranchBean.class);
                            list.add(bean);
                        }
                        adapter.notifyDataSetChanged();
                    }else{
                        // An empty result shows noDataText and leaves the list and the adapter as
                        // they were.
                        noDataText.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // allPage may already hold the new count if parsing fails on a later key.
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                nowPage--;
            }
        }
    };


}
