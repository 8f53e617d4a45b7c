/*
 * Shows that an order was submitted, along with the email passed in by the Order screen. It offers
 * three exits. Going home sets an application flag and then opens the main screen. Checking orders
 * opens the order list. The back image finishes.
 */
package com.nortetia.attention.target.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.MainActivity;
import com.nortetia.MyApplication;
import com.nortetia.R;
import com.nortetia.personal.OrderList;

/**
 * 订单提交成功
 */
public class Successful extends AppCompatActivity implements View.OnClickListener {

    ImageView leftImage;
    TextView titleText;
    TextView toHomeText;
    TextView checkOrder;
    TextView emailText;
    MyApplication app;
    String email="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successful);
        ButterKnife.bind(this);
        // The application object is kept so the home action can set its flag.
        app = (MyApplication) getApplication();

        email = getIntent().getStringExtra("email");
        initView();
    }

    private void initView() {
        titleText.setText("提交订单");
        // Prefixing with an empty string turns a missing email into the text "null" instead of
        // failing.
        emailText.setText(""+email);
        toHomeText.setOnClickListener(this);
        leftImage.setOnClickListener(this);
        checkOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_successful_toHomeText:
                //返回首页
                app.setIsHome("1");
                startActivity(new Intent(Successful.this,MainActivity.class));
                break;
            case R.id.common_left_image:
                finish();
                break;
            case R.id.activity_successful_checkOrder:
                startActivity(new Intent(Successful.this,OrderList.class));
                break;
        }
    }
}
