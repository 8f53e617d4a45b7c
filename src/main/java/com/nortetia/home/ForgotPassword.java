/*
 * Resets a password through a phone verification code. The get-code button posts the phone number
 * and animates a spinner. A successful reply starts the countdown on the button. The first flag
 * allows one code request at a time and is reset when the request fails, the reply is rejected, or
 * the countdown ends. The reset button checks the inputs in order and posts phone, password and
 * code, closing the screen when the server accepts.
 */
package com.nortetia.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyLog;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;
import com.nortetia.views.MSGCountTimeView;

public class ForgotPassword extends AppCompatActivity implements View.OnClickListener {
    MSGCountTimeView getCodeText;
    ImageView leftImage;
    EditText phoneEdit;
    EditText passwordEdit;
    EditText rePasswordEdit;
    EditText codeEdit;
    TextView registerText;
    ImageView loadImage;
    /**
     * True when a new code request may be sent; getCode runs only while it is true.
     */
    boolean first = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        leftImage.setOnClickListener(this);
        getCodeText.setOnClickListener(this);
        registerText.setOnClickListener(this);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                }
            }
        });
        // When the countdown finishes the button may request a code again.
        getCodeText.onDownTime(new MSGCountTimeView.onDownTime() {
            @Override
            public void onFinish() {
                MyTool.makeToast(ForgotPassword.this, "倒计时结束了！");
                first = true;
            }

            @Override
            public void onDown() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_register_getCodeText:
                MyLog.v("getcode", "----------");
                // With an empty phone number no request is made and isAllowRun(false) is called on
                // the countdown view.
                if (phoneEdit.getText().length() > 0) {
                    if (first) {
                        first = false;
                        getCode();
                    }
                } else {
                    getCodeText.isAllowRun(false);
                    MyTool.makeToast(this, "请输入手机号");
                }
                break;
            case R.id.activity_register_registerText:
                // The checks run in order: phone, password, confirmation, code, then password
                // equality. Only the first failure is shown.
                if (phoneEdit.getText().length() > 0) {
                    if (passwordEdit.getText().length() > 0) {
                        if (rePasswordEdit.getText().length() > 0) {
                            if (codeEdit.getText().length() > 0) {
                                if (passwordEdit.getText().toString().equals(rePasswordEdit.getText().toString())) {
                                    toRegister();
                                } else {
                                    MyTool.makeToast(ForgotPassword.this, "确认密码错误");
                                }

                            } else {
                                MyTool.makeToast(ForgotPassword.this, "请输入验证码");
                            }
                        } else {
                            MyTool.makeToast(ForgotPassword.this, "请输入确认密码");
                        }
                    } else {
                        MyTool.makeToast(ForgotPassword.this, "请输入密码");
                    }
                } else {
                    MyTool.makeToast(ForgotPassword.this, "请输入手机号");
                }
                break;
            case R.id.leftImage:
                finish();
                break;
        }
    }

    private void getCode() {
        String phoneNumber = "" + phoneEdit.getText().toString().trim();
        NetControl.post(this, "/sms/sendValiCode.st", getCodeServiceResult, "mobileNo", phoneNumber);
        // The spinner starts after the request is posted and is stopped in either callback.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.loadingdialog);
        loadImage.startAnimation(animation);

    }

    /**
     * The length check runs only after the two passwords already match, so a mismatch is reported
     * before a length problem.
     */
    private void toRegister() {
        String phoneNumber = "" + phoneEdit.getText().toString().trim();
        // The password is not trimmed, unlike the phone and code, so spaces count toward its
        // length.
        String password = "" + passwordEdit.getText().toString();
        String code = "" + codeEdit.getText().toString().trim();
        // Lengths 6 to 20 are accepted. For example, 5 characters are rejected and 20 are sent.
        if (password.length() < 6 || password.length() > 20) {
            MyTool.makeToast(this, "请输入长度为6~20的密码");
        } else {
            NetControl.post(this, "/user/resetPassword.st", serviceResult, "mobileNo", phoneNumber, "password", password, "identifyCode", code);
        }
    }

    /**
     * Both outcomes stop and hide the spinner. Only an accepted reply keeps first false and starts
     * the countdown.
     */
    private HttpRequest.onServiceResult getCodeServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String error) {
            loadImage.clearAnimation();
            loadImage.invalidate();
            loadImage.setVisibility(View.GONE);
            first = true;
            MyTool.makeError(ForgotPassword.this, error);
        }

        @Override
        public void success(String success) {
            loadImage.clearAnimation();
            loadImage.invalidate();
            loadImage.setVisibility(View.GONE);
            if (MyTool.code(ForgotPassword.this, success)) {
                MyTool.makeToast(ForgotPassword.this, "验证码已发送");
                getCodeText.startTime();
            } else {
                first = true;
            }
        }
    };
    /**
     * A rejected or failed reset leaves the screen open so the user can retry.
     */
    private HttpRequest.onServiceResult serviceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String error) {
            MyTool.makeError(ForgotPassword.this, error);
        }

        @Override
        public void success(String success) {
            if (MyTool.code(ForgotPassword.this, success)) {
                MyTool.makeToast(ForgotPassword.this, "重置成功");
                finish();
            }
        }
    };
}
