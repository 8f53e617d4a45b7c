/*
 * Lets the user pick which of 13 information categories to keep, shown as a checkable grid.
 * initViews builds one Dz_bean per name and icon and attaches AddDz_adapter; getCustom then
 * fetches the user's saved choices, and ServiceResult ticks the grid entries whose names match.
 * Pressing the right-hand text sends the adapter's checked list through upData, and
 * upServiceResult closes the screen when the server accepts it. Both requests use the same path
 * and differ only in the methodName pair, with the user data carried by a UrlDataBean.
 */
package com.nortetia.attention.target;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;
import com.nortetia.UrlHeader.UrlDataBean;
import com.nortetia.attention.adapter.AddDz_adapter;
import com.nortetia.attention.target.bean.CustomUser;
import com.nortetia.attention.target.bean.Dz_bean;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyLog;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Customized extends AppCompatActivity implements View.OnClickListener{
    GridView gridView;
    ImageView leftImage;
    TextView titleText;
    TextView rightText;

    List<Dz_bean> list = new ArrayList<>();
    List<CustomUser> cList = new ArrayList<>();
    AddDz_adapter adapter;

    /**
     * Blocks double submission: set false when confirm is pressed and back to true only when
     * either upServiceResult callback runs, so taps while the update is pending are ignored.
     */
    boolean isFirst = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customized);
        ButterKnife.bind(this);
        initViews();
        // Runs after initViews because ServiceResult matches against the names in list and
        // notifies the adapter built there.
        getCustom();
    }

    private void initViews() {


        titleText.setText("我的定制");
        // names and imageIds are parallel arrays of 13 entries each, so entry i pairs a name with
        // its icon. Adding a name without an icon throws ArrayIndexOutOfBoundsException.
        String[] names = new String[]{"工商信息","变更记录","企业关联","关联图谱","法院公告","开庭公告","裁判文书","被执行人","失信信息","招中标","专利记录","商标信息","招聘信息"};
        int[] imageIds = new int[]{R.drawable.gs,R.drawable.bg,R.drawable.qygl,R.drawable.gltp,R.drawable.fygg,
                R.drawable.ktgg,R.drawable.ws,R.drawable.bzxr,R.drawable.sxxx,R.drawable.zbjl,
                R.drawable.zljl,R.drawable.rjzz,R.drawable.zp,
        };
        for (int i = 0;i<names.length;i++){
            Dz_bean bean = new Dz_bean();
            bean.setName(names[i]);
            bean.setImageId(imageIds[i]);
            list.add(bean);
        }
        leftImage.setOnClickListener(this);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("确认");
        rightText.setOnClickListener(this);
        adapter = new AddDz_adapter(list,Customized.this);
        gridView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_left_image:
                finish();
                break;
            case R.id.common_right_text:
                if(isFirst){
                    isFirst = false;
                    // cList is replaced by whatever the adapter reports as checked at this moment,
                    // and upData sends it as the custom user list.
                    cList = adapter.getCheckedList();
                    upData();
                }


                break;
        }
    }
    private void upData(){
        UrlDataBean bean = new UrlDataBean(this);
        bean.setCustomUserList(cList);
        MyLog.v("---------",cList.size()+"");
        NetControl.post(this,"/baseInfo/queryCompanyInfoByName.st",
                upServiceResult,bean,"methodName","updateUserCustom");
    }
    private void getCustom(){
        UrlDataBean bean = new UrlDataBean(this);
        NetControl.post(this,"/baseInfo/queryCompanyInfoByName.st",
                ServiceResult,bean,"methodName","getUserCustom");
    }


    private HttpRequest.onServiceResult upServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String json) {
            // Reset before checking the code so confirm can be pressed again if the server rejects
            // the update; the screen closes only on an accepted response.
            isFirst =true;
            if(MyTool.code(Customized.this,json)){
              finish();
            }
        }

        @Override
        public void filed(String json) {
            isFirst =true;
            MyTool.makeError(Customized.this,json);
        }
    };

    private HttpRequest.onServiceResult ServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String json) {
            if(MyTool.code(Customized.this,json)){
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject dataJson = jsonObject.getJSONObject("data");
                    // A missing data object or customUserList raises JSONException, which is only
                    // printed, leaving list unchanged.
                    JSONArray jsonArray = dataJson.getJSONArray("customUserList");
                    if(jsonArray.length()>0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Matching is by exact name text. A saved name with no grid entry is
                            // ignored, and only matches are set checked, so other entries keep
                            // their current state.
                            String name = jsonArray.getJSONObject(i).getString("customName");
                            for (int j = 0;j<list.size();j++){
                                if(name.equals(list.get(j).getName())){
                                    list.get(j).setIsCheck(true);
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void filed(String json) {
            MyTool.makeError(Customized.this,json);
        }
    };
}
