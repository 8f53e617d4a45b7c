/*
 * Shows two report offers for the company named in the launch intent's "title" extra and lets the
 * user order the first one. onCreate binds and wires the views, then starts two independent
 * requests: getData loads the report list, which setViews renders into two cards, and
 * getPersonData fetches the account email used to prefill the order dialog. Ordering is a chain:
 * showDialog checks the entered email, upOrder creates an order whose reply supplies orderCode,
 * upOrdering requests payment for that code, and success opens the Successful screen with the
 * email. The header's right text opens the order list.
 */
package com.nortetia.attention.target;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nortetia.R;
import com.nortetia.attention.target.adapter.Report_adapter;
import com.nortetia.attention.target.bean.Report_Bean;
import com.nortetia.attention.target.bean.contentsR_Bean;
import com.nortetia.attention.target.report.Successful;
import com.nortetia.personal.OrderList;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyLog;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;
import com.nortetia.views.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**下载报告*/
public class DownloadReport extends AppCompatActivity implements View.OnClickListener {
    TextView titleText;
    TextView rightText;
    ImageView leftImage;

    LinearLayout goOrder;
    LinearLayout goOrder2;
    TextView titleText1;
    TextView titleText2;
    TextView moneyText1;
    TextView moneyText2;

    ListViewForScrollView listView1;
    ListViewForScrollView listView2;

    Report_adapter adapter1;
    Report_adapter adapter2;

    /**
     * Company name from the intent, sent as companyName when an order is created.
     */
    String title = "";
    Dialog dialog;


    /**
     * Reports parsed from getData's reply; setViews reads only indexes 0 and 1.
     */
    List<Report_Bean> list = new ArrayList<>();
    List<contentsR_Bean> contentsList1 = new ArrayList<>();
    List<contentsR_Bean> contentsList2 = new ArrayList<>();


    String type = "-1";
    String id = "-1";
    /**
     * Filled by the account reply, edited in the dialog, then posted with the order and passed on
     * to Successful.
     */
    String email = "";
    /**
     * Set from the order reply and read by upOrdering; it only holds a real code after
     * upOrderServiceResult succeeds.
     */
    String orderCode = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_report);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");

        initView();
        // The two requests run independently; if the account reply has not come back when the
        // dialog opens, the email field starts empty.
        getData();
        getPersonData();
    }

    private void initView() {
        titleText.setText("下载报告");
        leftImage.setOnClickListener(this);
        goOrder.setOnClickListener(this);
        goOrder2.setOnClickListener(this);

        rightText.setVisibility(View.VISIBLE);
        rightText.setText("我的订单");
        rightText.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_left_image:
                finish();
                break;
            case R.id.activity_download_report_goOrder:
                showDialog();
                break;
            case R.id.activity_download_report_goOrder2:
                // The second card only shows a notice, and no order is placed from it.
                MyTool.makeToast(this, "敬请期待");

                break;
            case R.id.common_right_text:
                startActivity(new Intent(DownloadReport.this, OrderList.class));

                break;
        }

    }

    //Dialog
    public void showDialog() {
        // A new Dialog is built on every tap and kept in the field so the button listeners can
        // dismiss it.
        dialog = new Dialog(this, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.dialog_email);
        TextView cancelText = (TextView) dialog.findViewById(R.id.delete_dialog_cancelText);
        TextView okText = (TextView) dialog.findViewById(R.id.delete_dialog_okText);
        final EditText editText = (EditText) dialog.findViewById(R.id.dialog_email_editText);
        // Prefills only when the account reply or an earlier entry left a non-empty email.
        if (email != null && !email.equals("")) {
            editText.setText(email);
        }
        dialog.show();

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before validation, so after an invalid address and its toast
                // the user must tap the card again.
                dialog.dismiss();
                // The trimmed text replaces email even when invalid, so the next dialog is
                // prefilled with it.
                email = editText.getText().toString().trim();
                boolean b = MyTool.checkEmail(email);
                if (b) {
                    upOrder();
                } else {
                    MyTool.makeToast(DownloadReport.this, "请输入正确的邮箱");
                }
            }
        });
    }


    //网络相关
    private void upOrder() {
        // Creates the order; the reply goes to upOrderServiceResult, which continues to payment.
        NetControl.post(DownloadReport.this, "/order/generateOrder.st", upOrderServiceResult,
                "id", "1", "email", email, "companyName", title);
    }
    //网络相关
    private void upOrdering() {
        // Second step of ordering, sending orderCode as the id; the reply goes to upServiceResult.
        NetControl.post(DownloadReport.this, "/pay/QRcodePay.st", upServiceResult, "amount", "0", "id", orderCode);
    }

    private HttpRequest.onServiceResult upOrderServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String errorMessage) {
            MyTool.makeError(DownloadReport.this, errorMessage);
        }

        @Override
        public void success(String returnData) {
            boolean codeBoolean = MyTool.code(DownloadReport.this, returnData);
            if (codeBoolean) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    // A reply without orderCode throws JSONException here, so upOrdering is
                    // skipped and only the stack trace is printed.
                    orderCode = jsonObject.getString("orderCode");
                    upOrdering();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private HttpRequest.onServiceResult upServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String errorMessage) {
            MyTool.makeError(DownloadReport.this, errorMessage);
        }

        @Override
        public void success(String returnData) {
            boolean codeBoolean = MyTool.code(DownloadReport.this, returnData);
            if (codeBoolean) {
                // The confirmation screen opens only after both steps succeed, carrying the
                // entered address under the "email" extra.
                startActivity(new Intent(DownloadReport.this, Successful.class).putExtra("email", email));
            }
        }
    };


    private HttpRequest.onServiceResult customerServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String errorMessage) {
            MyTool.makeError(DownloadReport.this, errorMessage);

        }

        @Override
        public void success(String returnData) {
            MyLog.v("fanhui===", returnData);
            boolean codeBoolean = MyTool.code(DownloadReport.this, returnData);
            if (codeBoolean) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    JSONArray mList = jsonObject.getJSONArray("result");
                    // Rows are appended, so each successful reply adds to list without clearing
                    // it.
                    for (int i = 0; i < mList.length(); i++) {
                        String result = mList.getString(i);
                        Report_Bean reportBean = new Gson().fromJson(result, Report_Bean.class);
                        list.add(reportBean);
                    }
                    setViews();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private void getData() {
        // Sends no parameters; the reply is handled by customerServiceResult.
        NetControl.postProgress(DownloadReport.this, "/order/selectAllReport.st", customerServiceResult);

    }

    /**
     * Fills the two cards from list entries 0 and 1, each with its own adapter over that entry's
     * contents. It needs at least two entries and a non-empty contents list in the first for the
     * log line, or an IndexOutOfBoundsException is thrown.
     */
    private void setViews() {
        titleText1.setText(MyTool.checkNULL(list.get(0).getTradeName()));
        titleText2.setText(MyTool.checkNULL(list.get(1).getTradeName()));
        moneyText1.setText("¥" + MyTool.checkNULL(list.get(0).getTradePrice()));
        moneyText2.setText("¥" + MyTool.checkNULL(list.get(1).getTradePrice()));
        contentsList1 = list.get(0).getContents();
        MyLog.v("=====", contentsList1.get(0).getContent() + "");
        contentsList2 = list.get(1).getContents();
        adapter1 = new Report_adapter(contentsList1, this);
        adapter2 = new Report_adapter(contentsList2, this);
        listView1.setAdapter(adapter1);
        listView2.setAdapter(adapter2);
    }


    //网络相关
    private HttpRequest.onServiceResult getServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String errorMessage) {
            MyTool.makeError(DownloadReport.this, errorMessage);
        }

        @Override
        public void success(String returnData) {
            boolean codeBoolean = MyTool.code(DownloadReport.this, returnData);
            if (codeBoolean) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    jsonObject.getString("mobileNO");//;mobileNO	手机号
                    // Only email is kept, but because mobileNO is read first, a reply without it
                    // fails before email is set.
                    email = jsonObject.getString("email");//;email	邮箱

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private void getPersonData() {
        // The reply is handled by getServiceResult, which sets email.
        NetControl.postProgress(DownloadReport.this, "/personalCenter/queryAcctInfo.st", getServiceResult);
    }


}
