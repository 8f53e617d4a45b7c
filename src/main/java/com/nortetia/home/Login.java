/*
 * Signs a user in with an account name and password. Login starts from the login button or from
 * Enter in the password box. The isFirst flag lets only one request run until its reply arrives.
 * An accepted reply stores userType, sid, id and name through SPUtils and opens MainActivity. The
 * CALL_PHONE permission is requested at start, and back ends the whole process.
 */
package com.nortetia.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.MainActivity;
import com.nortetia.R;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;
import com.nortetia.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Login extends AppCompatActivity implements View.OnClickListener {
    TextView activityLoginOkText;
    TextView registerText;
    TextView resetText;
    ImageView titleImage;
    EditText accountNumberEditText;
    EditText passwordEditText;
    RelativeLayout allRL;
    /**
     * Request code that ties the permission result to this request.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // Lets the title image take focus, not only the text boxes.
        titleImage.setFocusable(true);
        titleImage.setFocusableInTouchMode(true);
        activityLoginOkText.setOnClickListener(this);
        registerText.setOnClickListener(this);
        resetText.setOnClickListener(this);
        // The permission prompt appears only while CALL_PHONE is not granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
        passwordEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP makes one Enter press start one login, even though
                // both down and up events arrive.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    MyTool.close(Login.this, v);
                    toLogging();
                }
                // Returning false lets the key continue to the box's normal handling.
                return false;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                // The result is ignored either way; an interrupted request delivers none. This
                // request code returns without reaching super.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                return;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * True when no login request is pending; the reply callbacks set it back to true.
     */
    boolean isFirst = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_login_loginOk_text:
                // Only the button path checks for an empty account. Enter in the password box goes
                // straight to toLogging.
                if (accountNumberEditText.getText().length() > 0) {
                    toLogging();
                } else {
                    MyTool.makeToast(this, "账号输入不能为空");
                }

                break;
            case R.id.activity_login_registerText:
                startActivity(new Intent(this, Register.class));
                break;
            case R.id.activity_login_resetText:
                startActivity(new Intent(this, ForgotPassword.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Exits the process after the normal back handling finishes this activity.
        System.exit(0);
    }

    private void toLogging() {
        if (passwordEditText.getText().length() > 0) {
            if (isFirst) {
                isFirst = false;
                toLogin();
            } else {
                // A second attempt while a request is pending only shows a wait message.
                MyTool.makeToast(this, "登录中。。。");
            }
        } else {
            MyTool.makeToast(this, "密码输入不能为空");

        }
    }

    private void toLogin() {
        // Neither value is trimmed, so surrounding spaces are sent as typed.
        String accountNumber = "" + accountNumberEditText.getText().toString();
        String password = "" + passwordEditText.getText().toString();
        // postProgress is used here, whereas the other screens use post.
        NetControl.postProgress(this, "/user/login.st", loginServiceResult, "loginName", accountNumber, "password", password);
    }

    private HttpRequest.onServiceResult loginServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String error) {
            // Reset on every outcome so the user can try again.
            isFirst = true;
            MyTool.makeError(Login.this, error);
        }

        @Override
        public void success(String success) {
            isFirst = true;
            if (MyTool.code(Login.this, success)) {
                try {
                    // The reply is parsed again as JSON. If any of the four keys is missing,
                    // getString throws before any value is stored, so nothing is saved and the
                    // screen stays open.
                    JSONObject object = new JSONObject(success);
                    String userType = object.getString("userType");
                    String sid = object.getString("sid");
                    String name = object.getString("name");
                    String id = object.getString("id");
                    SPUtils.put(Login.this, "userType", userType);
                    SPUtils.put(Login.this, "sid", sid);
                    SPUtils.put(Login.this, "id", id);
                    SPUtils.put(Login.this, "userName", name);
                    MyTool.makeToast(Login.this, "登录成功");

                    // MainActivity opens only after all four values are stored, and Login then
                    // finishes.
                    startActivity(new Intent(Login.this, MainActivity.class));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
