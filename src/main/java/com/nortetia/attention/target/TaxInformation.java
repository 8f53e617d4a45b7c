/*
 * Lists ShareholderInformationBean rows for the name given in the launching intent, 15 per page.
 * Pull-to-refresh restarts at page 1, and load-more fetches the next page. Every request goes
 * through getData to one endpoint, and the single customerServiceResult callback parses the JSON
 * "result" array and "total" count, appends rows to list and notifies the adapter. The refresh
 * listener, the load listener and the callback all read and write nowPage and allPage, which keep
 * the paging in step.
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

public class TaxInformation extends AppCompatActivity implements View.OnClickListener
{
    ImageView commonLeftImage;//返回按钮
    TextView commonTitleText;//页面标题
    TextView noDataText;//无数据提醒
    RLView swipeRefreshLayout;//滑动刷新控件
    ListView listView;//List
    private BusinessInformation_List_adapter adapter;//适配器

    /**
     * getData's parameter of the same name shadows this field, and every caller passes this
     * field's value.
     */
    private int nowPage = 1;//当前页
    private int allPage = 0;//总页码
    private int pageSize = 15;//每页数量
    private List<ShareholderInformationBean> list = new ArrayList<ShareholderInformationBean>();

    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_information);
        ButterKnife.bind(this);
        // A missing "title" extra leaves title null, which getData would send as the text "null".
        title = getIntent().getStringExtra("title");
        initViews();
        getData(nowPage);
    }

    private void initViews()
    {
        commonLeftImage.setOnClickListener(this);
        commonTitleText.setText("欠税信息");
        adapter = new BusinessInformation_List_adapter(list, this);
        listView.setAdapter(adapter);

        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {

                // Resetting allPage to 0 blocks load-more until the refreshed first page reports a
                // new total.
                if(list != null && list.size() > 0)
                {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                nowPage = 1;
                allPage = 0;
                getData(nowPage);
            }
        });
        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener()
        {
            @Override
            public void onLoad()
            {
                // Example: total 15 gives allPage 1, so after page 1 nowPage 1 >= 1 and loading
                // stops with no request.
                if (nowPage >= allPage)
                {
                    swipeRefreshLayout.setLoading(false);
                } else
                {
                    nowPage++;
                    getData(nowPage);
                }
            }
        });
    }
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.common_left_image://返回
                finish();
                break;
        }
    }

    //请求股东信息
    private HttpRequest.onServiceResult customerServiceResult = new HttpRequest.onServiceResult()
    {
        @Override
        public void filed(String errorMessage)
        {
            MyLog.v("--------errorMessage", "" + errorMessage);
            // Rolls back the page onLoad advanced, so retrying requests the same page. It stays at
            // 1 for a failed first page.
            if (nowPage > 1)
            {
                nowPage--;
            }
            MyTool.makeError(TaxInformation.this, errorMessage, swipeRefreshLayout);
        }

        @Override
        public void success(String result)
        {
            // When MyTool.code rejects the response, the else branch below rolls the page back the
            // same way filed does.
            if (MyTool.code(TaxInformation.this, result, swipeRefreshLayout))
            {
                try
                {
                    JSONObject resultObject = new JSONObject(result);
                    JSONArray resultArray = resultObject.getJSONArray("result");
                    int total = MyTool.stringToInt(resultObject.getString("total"));
                    // Example: total 16 gives (16 + 14) / 15 = 2 pages.
                    allPage = (total + pageSize - 1) / pageSize;
                    MyLog.v("allpage=", "" + allPage);
                    // New rows go after existing ones. An empty array only reveals the no-data
                    // text and keeps earlier rows.
                    if (resultArray.length() > 0)
                    {
                        noDataText.setVisibility(View.GONE);
                        for (int i = 0; i < resultArray.length();i++)
                        {
                            Gson gson = new Gson();
                            ShareholderInformationBean bean = gson.fromJson(resultArray.getString(i), ShareholderInformationBean.class);
                            list.add(bean);
                        }
                        adapter.notifyDataSetChanged();
                    } else
                    {
                        noDataText.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e)
                {
                    // A parse error is printed and otherwise ignored, and nowPage is not rolled
                    // back here.
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                nowPage--;
            }
        }
    };
    //发送请求
    private void getData(int nowPage)
    {
        NetControl.postProgress(this, "/baseInfo/queryShareHolderByName.st", customerServiceResult
                , "page", "" + nowPage, "pageSize", "" + pageSize, "name", ""+title);
    }
}
