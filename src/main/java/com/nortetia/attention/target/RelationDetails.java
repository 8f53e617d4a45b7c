/*
 * A menu screen that passes the "title" extra it received on to one of three relation screens.
 * initViews registers this activity as the click listener of the back image and the three text
 * rows, and onClick picks the target by view id.
 */
package com.nortetia.attention.target;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;

public class RelationDetails extends AppCompatActivity implements View.OnClickListener {

    TextView titleText;
    ImageView leftImage;
    TextView oneText;
    TextView twoText;
    TextView threeText;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation_details);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        initViews();
    }

    private void initViews() {
        titleText.setText("关联关系");
        leftImage.setOnClickListener(this);
        oneText.setOnClickListener(this);
        twoText.setOnClickListener(this);
        threeText.setOnClickListener(this);
    }

    /**
     * RelationInvest and RelationCEO read the forwarded value back under the same "title" key.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_left_image:
                finish();
                break;
            case R.id.activity_relation_oneText: //投资关联
                startActivity(new Intent(this, RelationInvest.class)
                        .putExtra("title", title));
                break;
            case R.id.activity_relation_twoText: //交易关联
                startActivity(new Intent(this, RelationTransaction.class)
                        .putExtra("title", title));
                break;
            case R.id.activity_relation_threeText: //董监高关联
                startActivity(new Intent(this, RelationCEO.class)
                        .putExtra("title", title));
                break;
        }
    }
}
