/*
 * Shows two non-paged lists of TenderBean records for the name from the launching intent. One list
 * is filled from the "cg" array and the other from the "xs" array of a single response. onCreate
 * binds the views, gives each ListViewForScrollView its own adapter over its own list, then sends
 * one request, and tenderDataServiceResult parses the "data" object and fills both lists. type1
 * and type2 are the messages shown when the "cg" or "xs" array comes back empty.
 */
package com.nortetia.attention.target;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nortetia.R;
import com.nortetia.attention.target.adapter.TenderSLV_adapter;
import com.nortetia.attention.target.bean.TenderBean;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;
import com.nortetia.views.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//招投标详情
public class Tender extends AppCompatActivity implements View.OnClickListener
{
    TextView commonTitleText;//页面标题
    ImageView commonLeftImage;//返回按钮
    ListViewForScrollView oneSLV;//"cg"列表
    ListViewForScrollView twoSLV;//"xs"列表
    TextView type2;
    TextView type1;
    private TenderSLV_adapter adapter1;//"cg"适配器
    private TenderSLV_adapter adapter2;//"xs"适配器
    private List<TenderBean> list1 = new ArrayList<TenderBean>();//"cg"数据
    private List<TenderBean> list2 = new ArrayList<TenderBean>();//"xs"数据

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tender);
        ButterKnife.bind(this);
        // If the extra is absent, title is null and the request sends the text "null" as the name.
        title = getIntent().getStringExtra("title");
        initViews();
        tenderData();
    }

    //初始化界面
    private void initViews()
    {
        commonTitleText.setText("招中标记录");
        commonLeftImage.setOnClickListener(this);
        adapter1 = new TenderSLV_adapter(list1, this);
        adapter2 = new TenderSLV_adapter(list2, this);
        oneSLV.setAdapter(adapter1);
        twoSLV.setAdapter(adapter2);
    }

    //点击事件
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.common_left_image:
                finish();
                break;
        }
    }

    //请求招投标数据
    private HttpRequest.onServiceResult tenderDataServiceResult = new HttpRequest.onServiceResult()
    {
        @Override
        public void filed(String errorMessage)
        {
            // A failure only reports the error. Both lists stay empty and nothing retries.
            MyTool.makeError(Tender.this, errorMessage);
        }

        @Override
        public void success(String result)
        {
            if (MyTool.code(Tender.this, result))
            {
                try
                {
                    // getJSONObject and getJSONArray throw when "data", "cg" or "xs" is absent,
                    // and both arrays are read before either list is filled. A response lacking
                    // either array therefore fills neither list.
                    JSONObject rObject = new JSONObject(result).getJSONObject("data");
                    JSONArray cg = rObject.getJSONArray("cg");
                    JSONArray xs = rObject.getJSONArray("xs");
                    // Only the empty case changes visibility. A non-empty array leaves type1 as
                    // the layout set it.
                    if (cg.length() > 0)
                    {
                        for (int i = 0; i < cg.length(); i++)
                        {
                            Gson gson = new Gson();
                            // getString(i) returns the element's JSON text, which Gson maps onto
                            // TenderBean.
                            TenderBean b = gson.fromJson(cg.getString(i), TenderBean.class);
                            list1.add(b);
                        }
                        adapter1.notifyDataSetChanged();
                    } else
                    {
                        type1.setVisibility(View.VISIBLE);
                    }
                    // The "xs" array is handled after "cg" is already filled, so a parse error in
                    // an "xs" element still leaves the "cg" list shown.
                    if (xs.length() > 0)
                    {
                        for (int i = 0; i < xs.length(); i++)
                        {
                            Gson gson = new Gson();
                            TenderBean b = gson.fromJson(xs.getString(i), TenderBean.class);
                            list2.add(b);
                        }
                        adapter2.notifyDataSetChanged();
                    } else
                    {
                        type2.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }


            }
        }
    };

    //请求招投标数据
    private void tenderData()
    {
        // Sends a single request with only the name, with no page parameters.
        NetControl.postProgress(this, "/app/company/getInvitationForBidInfo", tenderDataServiceResult, "name", "" + title);
    }
}
