/*
 * Shows the registration details and the shareholder list of the company named in the "title"
 * extra. onCreate sends two independent requests, one to queryCompanyInfoByName and one to
 * queryShareHolderByName, each with its own result callback. The details callback turns the first
 * element of "result" into a CompanyDetailsBean and copies its fields into the text views. The
 * shareholder callback appends beans to a list, then asks the adapter for one row view per item
 * and adds the rows to the second collapsible section. Tapping either section header shows or
 * hides its body and flips its arrow icon.
 */
package com.nortetia.attention.target;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nortetia.R;
import com.nortetia.attention.bean.CompanyDetailsBean;
import com.nortetia.attention.target.adapter.BusinessInformation_List_adapter;
import com.nortetia.attention.target.bean.ShareholderInformationBean;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessInformation extends AppCompatActivity implements View.OnClickListener{
    ImageView commonLeftImage;//左图片
    ImageView image1;//展开收起图标
    ImageView image2;//展开收起图标
    TextView commonTitleText;//标题文字View
    RelativeLayout activityBusinessInformationOpenOneRelativeLayout;//基本信息页
    RelativeLayout activityBusinessInformationOpenTwoRelativeLayout;//全部股东信息页
    LinearLayout activityBusinessInformationOpenOneLinearLayout;//基本信息页
    LinearLayout activityBusinessInformationOpenTwoLinearLayout;//全部股东信息页
    TextView frNameText;//法定代表人
    TextView regCapText;//注册资本
    TextView esDateText;//成立时间
    TextView regNoText;//注册号
    TextView creditCodeText;//社会信用代码
    TextView companyTypeText;//公司类型
    TextView operateScopeText;//经营范围
    TextView addressText;//公司地址
    TextView operatingPeriodText;//经营期限
    TextView regOrgText;//登记机关
    TextView CreditnoText;//纳税人识别号
    TextView approvalDateText;//核准日期


    private BusinessInformation_List_adapter adapter;
    String title;
    /**
     * Filled only by shareHolderServiceResult; the adapter reads it when it builds row views.
     */
    private List<ShareholderInformationBean> list=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_information);
        ButterKnife.bind(this);
        title=getIntent().getStringExtra("title");//获取公司名称
        initViews();
        getBusinessData();//获取工商详情的数据
        // Both requests go out before any reply arrives, and their callbacks touch different
        // views, so the replies may come back in either order.
        getShareHolderData();//获取全部股东信息
    }


    private void initViews() {
        commonTitleText.setText("工商信息");
        commonLeftImage.setOnClickListener(this);
        // Lets the title text take focus in touch mode, not only under key navigation.
        commonTitleText.setFocusable(true);
        commonTitleText.setFocusableInTouchMode(true);
        activityBusinessInformationOpenOneRelativeLayout.setOnClickListener(this);
        activityBusinessInformationOpenTwoRelativeLayout.setOnClickListener(this);
        // The adapter is never attached to a list view; it is only used as a row factory in
        // shareHolderServiceResult, and it must exist before that callback runs.
        adapter=new BusinessInformation_List_adapter(list,this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_left_image:this.finish();break;
            case R.id.activity_business_information_openOne_relativeLayout:setRight(activityBusinessInformationOpenOneLinearLayout,image1);break;
            case R.id.activity_business_information_openTwo_relativeLayout:setRight(activityBusinessInformationOpenTwoLinearLayout,image2);break;
        }
    }

    //展开收起
    private void setRight(View view,ImageView img){
        // Anything not VISIBLE, including INVISIBLE, counts as collapsed and is shown on the next
        // tap.
        if(view.getVisibility()==View.VISIBLE){
            view.setVisibility(View.GONE);
            img.setImageResource(R.drawable.rightarrow);
        }else{
            view.setVisibility(View.VISIBLE);
            img.setImageResource(R.drawable.jt_t);
        }
    }

    //获取工商信息
    private void getBusinessData() {
        // Joining with "" sends the text "null" as the name when the intent carried no title.
        NetControl.postProgress(this,"/baseInfo/queryCompanyInfoByName.st",
                businessDataServiceResult,"name",""+title);
    }

    //获取全部股东信息
    private void getShareHolderData() {
        NetControl.post(this,"/baseInfo/queryShareHolderByName.st",
                shareHolderServiceResult,"name",""+title);
    }

    // Each shareholder row from the adapter is added to the section as a view of its own.
    private HttpRequest.onServiceResult shareHolderServiceResult=new HttpRequest.onServiceResult() {
        @Override
        public void filed(String s) {
            MyTool.makeError(BusinessInformation.this,s);
        }

        @Override
        public void success(String s) {
            if (MyTool.code(BusinessInformation.this, s)){
                try {
                    JSONArray jsonArray = new JSONObject(s).getJSONArray("result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new Gson().fromJson(jsonArray.getString(i), ShareholderInformationBean.class));
                    }
                    // Rows are built with a null convertView, so each item inflates a fresh view
                    // that is added to the layout and kept there.
                    for (int i = 0; i < adapter.getCount(); i++) {
                        activityBusinessInformationOpenTwoLinearLayout.addView(adapter.getView(i, null,
                                activityBusinessInformationOpenTwoLinearLayout));
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }
    };

    private HttpRequest.onServiceResult businessDataServiceResult=new HttpRequest.onServiceResult() {
        @Override
        public void filed(String s) {
            MyTool.makeError(BusinessInformation.this,s);
        }

        @Override
        public void success(String s) {
            if (MyTool.code(BusinessInformation.this, s)){
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    JSONArray jsonArray = jsonObject
                            .getJSONArray("result");
                    // Only element 0 is used; an empty "result" array makes getJSONObject(0) throw
                    // a JSONException, which is caught here, and the views keep their layout text.
                    CompanyDetailsBean companyDetailsBean = new Gson().fromJson(jsonArray
                            .getJSONObject(0).toString(), CompanyDetailsBean.class);
                    setViews(companyDetailsBean);

                }catch (JSONException e){
                    e.printStackTrace();
                }

            }
        }



    };

    private void setViews(CompanyDetailsBean companyDetailsBean) {
        // Appending "" turns a null getter result into the text "null" before checkNULL sees it.
        CreditnoText.setText(MyTool.checkNULL(companyDetailsBean.getRegNo()+""));
        frNameText.setText(MyTool.checkNULL(companyDetailsBean.getFrName()+""));
        regCapText.setText(MyTool.checkNULL(companyDetailsBean.getRegCap()+""));
        // esDateText and the start of operatingPeriodText both come from getOpenFrom.
        esDateText.setText(MyTool.checkNULL(companyDetailsBean.getOpenFrom()+""));
        regNoText.setText(MyTool.checkNULL(companyDetailsBean.getCompanyEnterpriseStatus()+""));
        creditCodeText.setText(MyTool.checkNULL(companyDetailsBean.getCreditCode()+""));
        companyTypeText.setText(MyTool.checkNULL(companyDetailsBean.getCompanyType()+""));
        operateScopeText.setText(MyTool.checkNULL(companyDetailsBean.getOperateScope()+""));
        addressText.setText(MyTool.checkNULL(companyDetailsBean.getAddress()+""));
        // Here the raw getter values reach checkNULL, with no "" appended, and the two results are
        // joined as from~to.
        operatingPeriodText.setText(MyTool.checkNULL(companyDetailsBean.getOpenFrom())
                +"~"+MyTool.checkNULL(companyDetailsBean.getOpenTo()));
        regOrgText.setText(MyTool.checkNULL(companyDetailsBean.getRegOrg()+""));
        approvalDateText.setText(MyTool.checkNULL(companyDetailsBean.getApprovalDate()+""));
    }
}
