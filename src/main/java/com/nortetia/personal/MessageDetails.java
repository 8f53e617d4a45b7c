/*
 * Shows one message. onCreate reads the id and title passed in the starting Intent and fills the
 * header and title at once. It then posts the id to the news detail endpoint. The reply arrives in
 * the ServiceResult callback, which shows an error on failure or writes the returned content into
 * the body text.
 */
package com.nortetia.personal;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetails extends AppCompatActivity implements View.OnClickListener{
    ImageView commonLeftImage;
    TextView commonTitleText;
    TextView titleText;
    TextView contentText;
    String id="";
    String title="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        // The view fields stay null until this bind call, so it has to come before initViews.
        ButterKnife.bind(this);
        id=getIntent().getStringExtra("id");
        title=getIntent().getStringExtra("title");
        initViews();
        getData();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        commonLeftImage.setOnClickListener(this);
        commonTitleText.setText("消息详情");

        // Concatenating "" always yields a String; if the title extra was absent, the text reads
        // null.
        titleText.setText(title+"");
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.common_left_image:
                finish();
                break;
        }
    }
    /**
     * 获取数据
     */
    private void getData(){
        NetControl.postProgress(this, "/personalCenter/queryNewsDetail.st", ServiceResult, "id" , id);
    }
    private HttpRequest.onServiceResult ServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String message) {
            MyTool.makeError(MessageDetails.this, message);
        }

        @Override
        public void success(String result) {
            // The body is parsed only when MyTool.code accepts the raw reply. A JSON error or a
            // missing content key is printed and leaves the body text as it was.
            if (MyTool.code(MessageDetails.this, result)){
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    String content=jsonObject.getString("content");
                    contentText.setText("   "+MyTool.checkNULL(content));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
