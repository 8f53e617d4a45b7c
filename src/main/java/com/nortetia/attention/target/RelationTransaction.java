/*
 * Activity that shows three detail fragments in a ViewPager and keeps two rows of radio buttons in
 * step with the visible page. onCreate inflates the layout, binds the views and reads the "title"
 * extra, and then initView wires the click listeners and builds the pager. The same title is
 * passed to each fragment's newInstance. A swipe reaches the buttons through viewListener, while a
 * tap on a top button reaches the pager through onClick. Both paths use the same index mapping, so
 * page n goes with button n+1 in each row.
 */
package com.nortetia.attention.target;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.R;
import com.nortetia.attention.target.adapter.Relation_trance_adapter;
import com.nortetia.attention.target.fragment.RelationAllDetails;
import com.nortetia.attention.target.fragment.RelationDownDetails;
import com.nortetia.attention.target.fragment.RelationUpDetails;
import com.nortetia.utils.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RelationTransaction extends AppCompatActivity implements View.OnClickListener {
    /**
     * These fields are filled by the generated binder during ButterKnife.bind. They are null
     * before that call.
     */
    TextView commonTitleText;
    RadioButton activityTransactionRadioButtonOne;
    RadioButton activityTransactionRadioButtonTwo;
    RadioButton activityTransactionRadioButtonThree;
    RadioGroup radioGroup;
    ImageView commonLeftImage;
    RadioButton radioButton1;
    RadioButton radioButton2;
    RadioButton radioButton3;
    ViewPager viewPager;


    List<String> listTrance1 = new ArrayList<>();
    List<String> listTrance2 = new ArrayList<>();

    Relation_trance_adapter trance_adapter1;
    Relation_trance_adapter trance_adapter2;
    /**
     * Each fragment's position in fragmentList is its page index, and the switch statements below
     * depend on that order.
     */
    RelationAllDetails fragmentAllDetails;
    RelationUpDetails fragmentUpDetails;
    RelationDownDetails fragmentDownDetails;

    /**
     * getStringExtra returns null when the intent has no "title" extra, and that null is passed on
     * to the fragments unchanged.
     */
    String title = "";
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation_transaction);
        // Binding must come after setContentView so the lookups find the inflated views, and
        // before initView, which dereferences the fields.
        ButterKnife.bind(this);
        // The title must be read before initView, because initViewPager passes it into the
        // fragments.
        title = getIntent().getStringExtra("title");
        initView();
    }

    private void initView() {
        commonLeftImage.setOnClickListener(this);
        // The header shows a fixed text rather than the title from the intent.
        commonTitleText.setText("交易关联");

        trance_adapter1 = new Relation_trance_adapter(listTrance1, this);
        trance_adapter2 = new Relation_trance_adapter(listTrance2, this);


        activityTransactionRadioButtonOne.setOnClickListener(this);
        activityTransactionRadioButtonTwo.setOnClickListener(this);
        activityTransactionRadioButtonThree.setOnClickListener(this);

        initViewPager();

    }

    private void initViewPager() {

        fragmentAllDetails = RelationAllDetails.newInstance(title);
        fragmentUpDetails = RelationUpDetails.newInstance(title);
        fragmentDownDetails = RelationDownDetails.newInstance(title);

        // The order of these adds defines the page positions: all details at 0, up at 1 and down
        // at 2.
        fragmentList.add(fragmentAllDetails);
        fragmentList.add(fragmentUpDetails);
        fragmentList.add(fragmentDownDetails);

        MyFragmentPagerAdapter pagerModuleAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerModuleAdapter);
        viewPager.setOnPageChangeListener(viewListener);
        viewPager.setCurrentItem(0);
        // The first button in each row is checked directly, so page 0 starts with its buttons
        // selected whether or not the listener fires for the initial item.
        activityTransactionRadioButtonOne.setChecked(true);
        radioButton1.setChecked(true);
    }

    /**
     * Maps a newly selected page to its pair of buttons. A position outside 0 to 2 leaves both
     * rows unchanged.
     */
    private ViewPager.OnPageChangeListener viewListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

            // For example, swiping to page 1 checks activityTransactionRadioButtonTwo and
            // radioButton2.
            switch (position) {
                case 0:
                    activityTransactionRadioButtonOne.setChecked(true);
                    radioButton1.setChecked(true);
                    break;

                case 1:
                    activityTransactionRadioButtonTwo.setChecked(true);
                    radioButton2.setChecked(true);
                    break;

                case 2:
                    activityTransactionRadioButtonThree.setChecked(true);
                    radioButton3.setChecked(true);
                    break;
            }
        }

        // Only page selection matters here, so scroll progress and scroll state changes are
        // ignored.
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    /**
     * Handles the three top buttons and the back image. A button tap moves the pager and checks
     * the matching lower button directly, so the lower row stays in step even when the pager was
     * already on that page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.activity_transaction_radioButtonOne:
                viewPager.setCurrentItem(0);
                radioButton1.setChecked(true);

                break;

            case R.id.activity_transaction_radioButtonTwo:
                viewPager.setCurrentItem(1);
                radioButton2.setChecked(true);
                break;

            case R.id.activity_transaction_radioButtonThree:
                viewPager.setCurrentItem(2);
                radioButton3.setChecked(true);
                break;

            // The back image closes this activity.
            case R.id.common_left_image:
                finish();
                break;
        }
    }
}
