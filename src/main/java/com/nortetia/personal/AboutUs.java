/*
 * Shows a fixed page: onCreate inflates the layout and has ButterKnife fill the bound fields, then
 * sets the title and makes the back image close the screen.
 */
package com.nortetia.personal;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortetia.R;

public class AboutUs extends AppCompatActivity implements View.OnClickListener{

    @Bind(R.id.common_left_image)
    ImageView commonLeftImage;
    @Bind(R.id.common_title_text)
    TextView commonTitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initViews relies on both fields being set.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        commonLeftImage.setOnClickListener(this);
        commonTitleText.setText("关于我们");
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
