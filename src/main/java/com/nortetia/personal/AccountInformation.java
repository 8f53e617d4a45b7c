/*
 * Shows the signed-in account's details and lets the user edit the email and, for one user type,
 * the company name. onCreate binds the views, lays out the rows by the stored userType and fetches
 * the data. getServiceResult fills the texts and keeps email and companyName for later editing.
 * The right title-bar text doubles as the mode flag: its label switches between Edit and Save, and
 * in Save mode a click sends the edit boxes through upData. Its success handler returns to view
 * mode and fetches again.
 */
package com.nortetia.personal;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortetia.R;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;
import com.nortetia.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountInformation extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.common_left_image)
    ImageView commonLeftImage;
    @Bind(R.id.common_title_text)
    TextView commonTitleText;
    @Bind(R.id.common_right_text)
    TextView commonRightText;
    @Bind(R.id.common_right2_text)
    TextView commonRightText2;
    @Bind(R.id.nameLinearLayout)
    LinearLayout nameLinearLayout;
    @Bind(R.id.moneyLinearLayout)
    LinearLayout moneyLinearLayout;
    @Bind(R.id.accountLinearLayout)
    LinearLayout accountLinearLayout;
    @Bind(R.id.activity_account_information_accountText)
    TextView accountText;
    @Bind(R.id.activity_account_information_nameText)
    TextView nameText;
    @Bind(R.id.activity_account_information_emileText)
    TextView emailText;
    @Bind(R.id.activity_account_information_companyText)
    TextView companyText;
    @Bind(R.id.activity_account_information_moneyText)
    TextView moneyText;
    @Bind(R.id.activity_account_information_companyEdit)
    EditText companyEdit;
    @Bind(R.id.activity_account_information_emailEdit)
    EditText emailEdit;

    /**
     * userType is read once in initViews and decides both which rows show and which fields the
     * fetch reads, while email and companyName hold the last fetched values used to seed the edit
     * boxes.
     */
    String userType = "";
    String email = "";
    String companyName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_information);
        ButterKnife.bind(this);
        initViews();
        getData();
    }

    private void initViews() {
        commonLeftImage.setOnClickListener(this);
        commonTitleText.setText("账户信息");
        commonRightText.setText("编辑");
        commonRightText.setVisibility(View.VISIBLE);
        commonRightText.setOnClickListener(this);
        commonRightText2.setOnClickListener(this);
        // Concatenating with an empty string turns the returned object into a String. If get
        // returned null, the text would become null, which is not reguser and so gets the other
        // layout.
        userType = SPUtils.get(this, "userType", "") + "";
        // reguser accounts hide the name and balance rows and keep the account row, while every
        // other type hides only the account row.
        if (userType.equals("reguser")) {
            nameLinearLayout.setVisibility(View.GONE);
            moneyLinearLayout.setVisibility(View.GONE);
        } else {
            accountLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_left_image:
                finish();
                break;
            case R.id.common_right_text:
                // The label comparison is the only mode state, so changing the label text here
                // also requires changing it in the cancel branch and in ServiceResult.
                if (commonRightText.getText().toString().equals("编辑")) {
                    commonRightText.setText("保存");
                    commonRightText2.setVisibility(View.VISIBLE);
                    commonRightText2.setText("取消");
                    // The edit boxes are reseeded from the last fetched values on each entry, so
                    // text typed before a cancel is discarded.
                    emailEdit.setText(email);
                    companyEdit.setText(companyName);
                    if (userType.equals("reguser")) {
                        companyText.setVisibility(View.GONE);
                        emailText.setVisibility(View.GONE);
                        companyEdit.setVisibility(View.VISIBLE);
                        emailEdit.setVisibility(View.VISIBLE);
                    } else {
                        emailText.setVisibility(View.GONE);
                        emailEdit.setVisibility(View.VISIBLE);
                    }
                } else {
                    upData();
                }
                break;
            case R.id.common_right2_text:
                // Cancel restores view mode without a request. For non-reguser accounts
                // companyText was never hidden, so showing it changes nothing.
                commonRightText.setText("编辑");
                commonRightText2.setVisibility(View.INVISIBLE);
                companyText.setVisibility(View.VISIBLE);
                emailText.setVisibility(View.VISIBLE);
                companyEdit.setVisibility(View.GONE);
                emailEdit.setVisibility(View.GONE);
                break;
        }
    }

    private void getData() {
        NetControl.postProgress(this, "/personalCenter/queryAcctInfo.st", getServiceResult);
    }

    private void upData() {
        // Both values are trimmed before sending, so a box holding only spaces is sent as an empty
        // string.
        NetControl.postProgress(this, "/personalCenter/updateAcctInfo.st", ServiceResult, "email", emailEdit.getText().toString().trim()
                , "companyName", companyEdit.getText().toString().trim());

    }

    private HttpRequest.onServiceResult getServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {
            // Parsing runs only when MyTool.code accepts the result. getString throws if a key is
            // missing, so a reply without email leaves email, companyName and all texts unchanged.
            // A reply without amount still shows account, email and company.
            if (MyTool.code(AccountInformation.this, result)) {
                try {
                    JSONObject json = new JSONObject(result);
                    String accountStr = json.getString("mobileNO");
                    email = json.getString("email");
                    companyName = json.getString("companyName");
                    accountText.setText(MyTool.checkNULL(accountStr));
                    emailText.setText(MyTool.checkNULL(email));
                    companyText.setText(MyTool.checkNULL(companyName));
                    if (!userType.equals("reguser")) {
                        String moneyStr = json.getString("amount");
                        String nameStr = json.getString("name");
                        moneyText.setText(MyTool.checkNULL(moneyStr));
                        nameText.setText(MyTool.checkNULL(nameStr));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void filed(String errorMessage) {
            MyTool.makeError(AccountInformation.this, errorMessage);
        }
    };

    private HttpRequest.onServiceResult ServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {
            // After a confirmed save the screen returns to view mode and fetches again, so the
            // texts show what the server now holds rather than what was typed.
            if (MyTool.code(AccountInformation.this, result)) {
                MyTool.makeToast(AccountInformation.this, "修改成功");
                commonRightText.setText("编辑");
                commonRightText2.setVisibility(View.INVISIBLE);
                companyText.setVisibility(View.VISIBLE);
                emailText.setVisibility(View.VISIBLE);
                companyEdit.setVisibility(View.GONE);
                emailEdit.setVisibility(View.GONE);
                getData();
            }
        }

        @Override
        public void filed(String errorMessage) {
            MyTool.makeError(AccountInformation.this, errorMessage);

        }
    };
}
