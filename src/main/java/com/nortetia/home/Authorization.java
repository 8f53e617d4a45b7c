/*
 * Shows the user agreement and authorization terms screen with a titled header whose back image
 * closes the activity.
 */
package com.nortetia.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;

public class Authorization extends AppCompatActivity implements View.OnClickListener {

    ImageView commonLeftImage;
    TextView commonTitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorization);
        // Fills the two header fields; initViews depends on this running first.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        commonLeftImage.setOnClickListener(this);
        commonTitleText.setText("用户协议及授权条款");
    }

    @Override
    public void onClick(View v) {
        // The back image is the only view with a click action here.
        switch (v.getId()){
            case R.id.common_left_image:
                finish();
                break;
        }
    }
}
