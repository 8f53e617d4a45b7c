/*
 * Shows one patent's details from a PatentBean passed in the launching intent under the "bean"
 * key, with a back image that closes the screen.
 */
package com.nortetia.attention.target;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;
import com.nortetia.attention.target.bean.PatentBean;

public class PatentDetails extends AppCompatActivity implements View.OnClickListener {
    TextView commonTitleText;
    ImageView commonLeftImage;
    TextView codeText;
    TextView dateText;
    TextView agencyText;
    TextView lawText;
    TextView applicantText;
    TextView inventorText;
    TextView typeText;
    TextView classText;
    TextView addressText;
    private PatentBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patent_details);
        ButterKnife.bind(this);
        // The extra must be present and must be a PatentBean, because initViews reads it straight
        // away.
        bean = (PatentBean) getIntent().getSerializableExtra("bean");
        initViews();
    }


    private void initViews() {
        commonLeftImage.setOnClickListener(this);
        commonTitleText.setText("专利详情");
        // Concatenating with "" turns each value into text, so a null field shows as "null".
        codeText.setText("" + bean.getApplicationCode());
        dateText.setText("" + bean.getPubliDate());
        inventorText.setText("" + bean.getInventor());
        typeText.setText("" + bean.getPatentType());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_left_image:
                finish();
                break;
        }
    }
}
