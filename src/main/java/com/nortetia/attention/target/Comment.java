/*
 * Lets the user write a comment about the enterprise named by the "title" intent extra and submit
 * it. onCreate binds the views, reads the name and wires the title bar in initView. A tap on the
 * right-hand text runs onClick, which checks the input, picks a level from the checked radio
 * button and calls upData or upDataWithoutLevel. Both post to the same endpoint with one shared
 * callback, which closes the screen when MyTool.code returns true. The first flag is shared by
 * onClick and that callback, so a new submission starts only after the previous one was rejected
 * or failed.
 */
package com.nortetia.attention.target;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;

/**
 * 添加评论
 */

public class Comment extends AppCompatActivity implements View.OnClickListener{
    TextView commonTitleText;
    ImageView commonLeftImage;
    TextView commonRightText;
    RadioButton radioButton1;
    RadioButton radioButton2;
    RadioButton radioButton3;
    RadioButton radioButton4;
    EditText editText;

    /**
     * Holds "0" to "3" once a radio button is checked at submit time and stays "" until then.
     */
    String type="";
    /**
     * The prefix "" used when posting turns a null name into the text "null".
     */
    String name="";
    /**
     * Guards against a second submission while a request is pending. It is set back to true when
     * the input is rejected, the server refuses the comment or the request fails.
     */
    boolean first=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        // getStringExtra returns null when the caller passed no "title".
        name=getIntent().getStringExtra("title");
        initView();

    }

    private void initView() {
        commonTitleText.setText("添加评论");
        commonRightText.setVisibility(View.VISIBLE);
        commonTitleText.setFocusable(true);
        commonTitleText.setFocusableInTouchMode(true);
        commonRightText.setText("提交");
        commonRightText.setOnClickListener(this);
        commonLeftImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_left_image:
                finish();
                break;
            case R.id.common_right_text:
                // The flag is cleared before validation, so further taps are ignored until one of
                // the reset paths sets it back.
                if(first){
                    first=false;
                    if (radioButton1.isChecked()||radioButton2.isChecked()||radioButton3.isChecked()||radioButton4.isChecked()){
                        // The buttons are tested in order and the first checked one wins. For
                        // example, if only radioButton3 is checked, type becomes "2".
                        if(radioButton1.isChecked()){
                            type="0";
                        }else if (radioButton2.isChecked()){
                            type="1";
                        }else if (radioButton3.isChecked()){
                            type="2";
                        }else if (radioButton4.isChecked()){
                            type="3";
                        }
                        // Trimming makes input such as "   " count as empty, but the untrimmed
                        // text is what gets sent.
                        if(editText.getText().toString().trim().length()>0){
                            upData();
                        }else {
                            MyTool.makeToast(Comment.this,"请输入评论");
                            first=true;
                        }
                    }else {
                       // With no button checked, the comment is still sent, through
                       // upDataWithoutLevel.
                       if(editText.getText().toString().trim().length()>0) {
                           upDataWithoutLevel();
                       }else {
                           MyTool.makeToast(Comment.this, "请输入评论");
                           first=true;
                       }
                    }
                }
                break;
        }
    }

    /**
     * A single callback serves both upload methods, so success and failure handling are identical
     * with or without a level.
     */
    private HttpRequest.onServiceResult uploadOpinionServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String response) {
            if (MyTool.code(Comment.this,response)){
                MyTool.makeToast(Comment.this,"点评成功");
                // Closing returns to the previous screen; when that is CommentList, its onRestart
                // reloads the list so the new comment can show.
                finish();
            }else {
                // A rejected response re-enables the submit button. The success branch leaves
                // first false because the screen is closing.
                first=true;
            }
        }

        @Override
        public void filed(String response) {
            first=true;
            MyTool.makeError(Comment.this,response);
        }
    };


    /**
     * 提交评论，请求数据
     */
    private void upData() {
        // Parameters are passed as alternating name and value strings after the callback.
        NetControl.post(this,"/app/enterpriseComment/add", uploadOpinionServiceResult,
                "level",type,
                "comment",""+ editText.getText().toString(),
                "enterpriseName",""+name);
    }

    /**
     * Sends the same request as upData without the "level" pair. It is used when no radio button
     * is checked.
     */
    private void upDataWithoutLevel() {
        NetControl.post(this,"/app/enterpriseComment/add", uploadOpinionServiceResult,
                "comment",""+ editText.getText().toString(),
                "enterpriseName",""+name);
    }
}
