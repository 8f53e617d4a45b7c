/*
 * Lets the signed-in user change their password. The confirm button runs onClick, which checks
 * that the old, new and confirmation fields are non-empty and that new equals confirmation, then
 * calls modify. modify enforces a length of 6 to 20 characters and posts the user name saved in
 * SPUtils with the old and new passwords. The reply lands in modifyServiceResult, which closes the
 * screen on success or reports a wrong old password.
 */
package com.nortetia.personal;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.MyApplication;
import com.nortetia.R;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyLog;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;
import com.nortetia.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPassword extends AppCompatActivity implements View.OnClickListener{
    ImageView commonLeftImage;
    TextView commonTitleText;
    TextView activityModifyOkText;
    EditText activityModifyOldPasswordEditText;
    EditText activityModifyNewPasswordEditText;
    EditText activityModifyReNewPasswordEditText;
    private MyApplication app;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        app = (MyApplication) getApplication();
        // Binding comes before initViews because the title and listeners are set on fields that
        // are null until bound.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        commonTitleText.setText("修改密码");
        commonLeftImage.setOnClickListener(this);
        activityModifyOkText.setOnClickListener(this);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_left_image:
                finish();
                break;
            case R.id.activity_modify_ok_text:
                // The checks run in order: old, new, confirmation, then equality, so only the
                // first failing rule is toasted. For example, an empty old field hides a mismatch.
                if(activityModifyOldPasswordEditText.getText().length()>0){
                    if(activityModifyNewPasswordEditText.getText().length()>0){
                        if(activityModifyReNewPasswordEditText.getText().length()>0){
                            String newPassword = activityModifyNewPasswordEditText.getText().toString();
                            String reNewPassword = activityModifyReNewPasswordEditText.getText().toString();
                            // equals compares the exact text, so case and surrounding spaces
                            // count: abc and abc followed by a space do not match.
                            if(newPassword.equals(reNewPassword)){
                                modify();
                            }else{
                                MyTool.makeToast(ModifyPassword.this,"新密码与确认密码不一致");
                            }
                        }else{
                            MyTool.makeToast(ModifyPassword.this,"确认密码输入不能为空");
                        }
                    }else{
                        MyTool.makeToast(ModifyPassword.this,"新密码输入不能为空");
                    }
                }else{
                    MyTool.makeToast(ModifyPassword.this,"旧密码输入不能为空");
                }
                break;
        }
    }
    /**
     * 修改密码
     */
    private void modify(){
        String oldPassword="";
        oldPassword+=activityModifyOldPasswordEditText.getText().toString();
        String newPassword="";
        newPassword+=activityModifyNewPasswordEditText.getText().toString();
        String reNewPassword="";
        reNewPassword+=activityModifyReNewPasswordEditText.getText().toString();
        // Only the confirmation's length is measured here. Because onClick already required it to
        // equal the new password, a 5-character entry is refused and a 6- to 20-character one is
        // sent.
        if (activityModifyReNewPasswordEditText.getText().toString().length() >= 6 && activityModifyReNewPasswordEditText.getText().toString().length() <= 20) {
            // The saved user name is turned into a String by appending "", and the confirmation
            // text is sent as newPassword.
            NetControl.postProgress(this, "/personalCenter/modifyPassword.st", modifyServiceResult, "userName" , SPUtils.get(this,"userName","")+"",
                    "password",oldPassword,"newPassword",reNewPassword);
            MyLog.v("=========",SPUtils.get(this,"userName","")+"");
        }else {
            MyTool.makeToast(ModifyPassword.this,"请输入长度为6~20的密码");
        }
    }
    private HttpRequest.onServiceResult modifyServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String message) {
            MyTool.makeError(ModifyPassword.this, message);
        }

        @Override
        public void success(String result) {
            try {
                JSONObject jsonObject=new JSONObject(result);
                String reCode=jsonObject.getString("reCode");
                // 00000 shows the success toast and then closes the screen, and 20004 reports a
                // wrong old password. Any other code, or a reply without reCode, shows nothing.
                if(reCode.equals("00000")){
                    MyTool.makeToast(ModifyPassword.this,"密码修改成功");
                    finish();
                }else if(reCode.equals("20004")){
                    MyTool.makeToast(ModifyPassword.this,"旧密码错误");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
