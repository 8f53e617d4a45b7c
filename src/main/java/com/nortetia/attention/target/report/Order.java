/*
 * Confirms an order before payment. The screen shows the order code handed over by the caller.
 * Tapping the confirm text posts a pay request for that code. A reply that passes the business
 * check opens the Successful screen and passes the email on, and a network failure is reported
 * through a helper. The back image only finishes the screen.
 */
package com.nortetia.attention.target.report;

import android.content.Intent;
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

/**
 * 确认订单
 */
public class Order extends AppCompatActivity implements View.OnClickListener {

    TextView titleText;
    TextView okText;
    TextView orderNumText;
    ImageView leftImage;

    /**
     * onCreate replaces these defaults with intent extras, and getStringExtra returns null for an
     * absent extra, so any of them can end up null.
     */
    String orderCode = "";
    String id = "";
    String email = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Binding must follow setContentView so the views exist, and must precede initView, which
        // dereferences the bound fields.
        ButterKnife.bind(this);
        orderCode = getIntent().getStringExtra("orderCode");
        id = getIntent().getStringExtra("id");
        email = getIntent().getStringExtra("email");
        initView();
    }

    private void initView() {
        titleText.setText("确认订单信息");
        okText.setOnClickListener(this);
        leftImage.setOnClickListener(this);
        // If no order code was passed, string concatenation shows it as the text "null".
        orderNumText.setText("订单号："+orderCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_order_okText:
                //完成
                upOrder();
                break;
            case R.id.common_left_image:
                finish();
                break;
        }
    }

    private void upOrder() {
        // The order code is sent under the key "id" with a fixed amount of "0". The reply is
        // handled by upServiceResult.
        NetControl.post(this, "/pay/QRcodePay.st", upServiceResult,"amount","0","id",orderCode);
    }

    private HttpRequest.onServiceResult upServiceResult =new HttpRequest.onServiceResult() {
        @Override
        public void success(String response) {
            //业务错误处理
            if (!MyTool.code(Order.this,response)){
                return;
            }

            startActivity(new Intent(Order.this,Successful.class)
                    .putExtra("email",email));
        }
        @Override
        public void filed(String error) {
            //网络错误处理
           MyTool.makeError(Order.this,error);
        }
    };
}
