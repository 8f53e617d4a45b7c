/*
 * Shows two swipeable detail pages for a title passed in the intent, with two pairs of radio
 * buttons kept in step with the visible page. onCreate reads the title and type extras, then
 * initViews builds the pager before it picks the start page. Tab clicks move the pager and check
 * the matching buttons. Swipes reach onPageSelected, which checks the same buttons.
 */
package com.nortetia.home.risk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;
import com.nortetia.home.fragment.JSDetails;
import com.nortetia.home.fragment.LawDetails;
import com.nortetia.home.fragment.ThreeDetails;
import com.nortetia.utils.MyFragmentPagerAdapter;

import java.util.ArrayList;

public class RiskDetails extends FragmentActivity implements View.OnClickListener {
    RadioButton activityRiskDetailsRadioButtonOne;
    RadioButton activityRiskDetailsRadioButtonTwo;
    RadioGroup radioGroup;
    ImageView commonLeftImage;
    TextView titleText;
    RadioButton radioButton1;
    RadioButton radioButton2;
    ViewPager viewPager;

    ArrayList<Fragment> fragmentList = new ArrayList<>();
    String title;
    //fragment数组
    private Fragment[] fragment = null;
    private RadioButton[] radioButtons = new RadioButton[3];
    int currentTab = -1;

    String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_details);
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        // A missing type extra becomes "0", which keeps the first page and lets the equals checks
        // below run on a non-null value.
        if (type == null) {
            type = "0";
        }
        initViews();
    }


    private void initViews() {
        //初始化Viewpage内容
        initViewPager();

        radioGroup.setOnClickListener(this);
        commonLeftImage.setOnClickListener(this);
        titleText.setText("" + title);

        activityRiskDetailsRadioButtonOne.setOnClickListener(this);
        activityRiskDetailsRadioButtonTwo.setOnClickListener(this);

        // Page 0 is the default. "2" moves to page 1; "1", "0" and any other value stay on page 0.
        activityRiskDetailsRadioButtonOne.setChecked(true);
        viewPager.setCurrentItem(0);

        if (type.equals("1")) {
            activityRiskDetailsRadioButtonOne.setChecked(true);
            viewPager.setCurrentItem(0);
        } else if (type.equals("2")) {
            activityRiskDetailsRadioButtonTwo.setChecked(true);
            viewPager.setCurrentItem(1);
        }

    }

    private ViewPager.OnPageChangeListener viewListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {

            // Both button sets follow the page so a swipe and a tab click leave the same state.
            // Only positions 0 and 1 exist, because only two fragments are in the adapter.
            switch (position) {
                case 0:
                    activityRiskDetailsRadioButtonOne.setChecked(true);
                    radioButton1.setChecked(true);
                    break;
                case 1:
                    activityRiskDetailsRadioButtonTwo.setChecked(true);
                    radioButton2.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private int last = 0;

    LawDetails fragmentLawDetails;//出现预警的法律信息
    JSDetails fragmentInvestDetails;//出现预警的投资信息
    ThreeDetails fragmentThreeDetails;//出现预警的失信执法

    private void initViewPager() {
        //创建fragment的时候传值进去  newInstance  --> Fragment实例
        fragmentLawDetails = fragmentLawDetails.newInstance(title);
        fragmentInvestDetails = fragmentInvestDetails.newInstance(title);
        fragmentThreeDetails = fragmentThreeDetails.newInstance(title);
        //然后讲Fragment添加到这个List集合当中
        fragmentList.add(fragmentLawDetails);
        fragmentList.add(fragmentInvestDetails);

        //ViewPager设置适配器
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.setOnPageChangeListener(viewListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_riskDetails_radioButtonOne:
                // Moving to a different page also fires onPageSelected, which checks these buttons
                // again; the explicit setChecked covers the case where the page is already
                // showing.
                viewPager.setCurrentItem(0);
                radioButton1.setChecked(true);
                break;
            case R.id.activity_riskDetails_radioButtonTwo:
                viewPager.setCurrentItem(1);
                radioButton2.setChecked(true);
                break;
            case R.id.common_left_image:
                finish();
                break;
        }
    }
}
