/*
 * Registration screen. onCreate binds the layout's views and wires listeners, and onClick routes
 * each tap by view id. The get-code tap posts the phone number to the SMS endpoint, and the
 * register tap checks every field before posting to the registration endpoint. Each request
 * answers through its own HttpRequest.onServiceResult callback. The shared first flag is read in
 * onClick and set again by the countdown's onFinish and by the code callback, so that a new code
 * request starts only after the previous one has failed or its countdown has ended.
 */
package com.nortetia.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortetia.R;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyLog;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;
import com.nortetia.views.MSGCountTimeView;

public class Register extends AppCompatActivity implements View.OnClickListener{
    @Bind(R.id.activity_register_getCodeText) MSGCountTimeView getCodeText;
    @Bind(R.id.leftImage) ImageView leftImage;
    @Bind(R.id.activity_register_phoneEdit) EditText phoneEdit;
    @Bind(R.id.activity_register_passwordEdit) EditText passwordEdit;
    @Bind(R.id.activity_register_rePasswordEdit) EditText rePasswordEdit;
    @Bind(R.id.activity_register_codeEdit) EditText codeEdit;
    @Bind(R.id.activity_register_registerText) TextView registerText;
    @Bind(R.id.activity_register_xieyiLinearLayout) LinearLayout xieyiText;
    @Bind(R.id.activity_register_tiaokuanLinearLayout) LinearLayout tiaokuanText;
    @Bind(R.id.loadImage) ImageView loadImage;

    /**
     * Gate for code requests. onClick sets it to false just before getCode. It becomes true again
     * only if the request fails, if MyTool.code rejects the response, or when the countdown
     * finishes. While it is false, taps on the get-code view do nothing.
     */
    boolean first = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout. initViews dereferences those bound fields, so it has to run after the binding.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews(){
        leftImage.setOnClickListener(this);
        getCodeText.setOnClickListener(this);
        registerText.setOnClickListener(this);
        xieyiText.setOnClickListener(this);
        tiaokuanText.setOnClickListener(this);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        getCodeText.onDownTime(new MSGCountTimeView.onDownTime() {
            @Override
            public void onDown() {

            }

            // Resetting the flag here lets a new code be requested once the countdown has run out.
            @Override
            public void onFinish() {
                MyTool.makeToast(Register.this, "倒计时结束了！");
                first = true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_register_getCodeText:
                MyLog.v("getcode", "----------");
                if (phoneEdit.getText().length() > 0) {
                    if (first) {
                        first = false;
                        getCode();
                    }
                }else{
                    getCodeText.isAllowRun(false);
                    MyTool.makeToast(this, "请输入手机号");
                }
                break;
            case R.id.activity_register_registerText:
                // The checks run in order: phone, password, confirmation, code, then whether the
                // password and confirmation match. Only the first check that fails shows its
                // toast. For example, if every field is filled in with "abc123" and "abc124" as
                // the two passwords, the mismatch toast appears and no request is sent.
                if (phoneEdit.getText().length() > 0) {
                    if (passwordEdit.getText().length() > 0) {
                        if (rePasswordEdit.getText().length() > 0){
                            if (codeEdit.getText().length() > 0){
                                if (passwordEdit.getText().toString().equals(rePasswordEdit.getText().toString())){
                                    toRegister();
                                }else {
                                    MyTool.makeToast(this, "确认密码错误");
                                }
                            }else {
                                MyTool.makeToast(this, "请输入验证码");
                            }
                        }else {
                            MyTool.makeToast(this, "请输入确认密码");
                        }
                    }else {
                        MyTool.makeToast(this, "请输入密码");
                    }
                }else {
                    MyTool.makeToast(this, "请输入手机号");
                }
                break;
            case R.id.activity_register_xieyiLinearLayout:
                startActivity(new Intent(this, Agreement.class));
                break;
            case R.id.activity_register_tiaokuanLinearLayout:
                startActivity(new Intent(this, Authorization.class));
                break;
            case R.id.leftImage:
                finish();
                break;
        }
    }

    private void getCode(){
        String mobileNo = "" + phoneEdit.getText().toString().trim();
        NetControl.post(this, "/sms/sendValiCode.st", getCodeServiceResult, "mobileNo", mobileNo);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.loadingdialog);
        // The spinner starts here and stops in either callback.
        loadImage.startAnimation(animation);
    }

    private void toRegister(){
        String mobileNo = "" + phoneEdit.getText().toString().trim();
        String password = "" + passwordEdit.getText().toString();
        String identifyCode = "" + codeEdit.getText().toString().trim();
        // The password length is measured untrimmed, so spaces count, while the phone number and
        // code are trimmed. The bounds are inclusive: 5 characters shows the toast and sends
        // nothing, while 6 or 20 characters are posted.
        if (password.length() < 6 || password.length() > 20){
            MyTool.makeToast(this, "请输入长度为6~20的密码");
        }else {
            NetControl.post(this, "/user/regist.st", serviceResult, "mobileNo", mobileNo, "password", password, "identifyCode", identifyCode);
        }
    }

    /**
     * Both paths hide the spinner first. On success, MyTool.code decides whether the response is
     * accepted. If it is, the countdown starts and first stays false until onFinish. If it is not,
     * first is reset so that the user can tap again right away.
     */
    private HttpRequest.onServiceResult getCodeServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String response) {
            loadImage.clearAnimation();
            loadImage.invalidate();
            loadImage.setVisibility(View.GONE);
            if (MyTool.code(Register.this, response)){
                MyTool.makeToast(Register.this, "验证码已发送");
                getCodeText.startTime();
            } else {
                first = true;
            }
        }

        @Override
        public void filed(String response) {
            loadImage.clearAnimation();
            loadImage.invalidate();
            loadImage.setVisibility(View.GONE);
            first = true;
            MyTool.makeError(Register.this, response);
        }
    };

    /**
     * An accepted registration shows a toast and closes this activity. A rejected response leaves
     * the form as it is. A transport failure is passed to MyTool.makeError, and no spinner is
     * involved in either path.
     */
    private HttpRequest.onServiceResult serviceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String response) {
            if (MyTool.code(Register.this, response)){
                MyTool.makeToast(Register.this, "注册成功");
                finish();
            }
        }

        @Override
        public void filed(String response) {
            MyTool.makeError(Register.this, response);
        }
    };
}
