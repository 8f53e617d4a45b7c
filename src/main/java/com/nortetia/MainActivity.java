/*
 * Hosts a five-tab bottom bar and swaps fragments in one container as tabs are chosen. onCreate
 * binds the views, then initFragment builds the fragment array and adds the first fragment. Next,
 * initView maps the bound views into textTabs and imageTabs, and initListener wires the five
 * containers to onClick; initView must come after binding because it reads fields filled by
 * ButterKnife. onClick checks login for the middle three tabs, records the choice in
 * MyApplication.isHome and calls switchTabs. onRestart reads isHome back to reselect that tab, and
 * last links successive switchTabs calls.
 */
package com.nortetia;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.nortetia.fragment.Attention;
import com.nortetia.fragment.Find;
import com.nortetia.fragment.HomePage;
import com.nortetia.fragment.Personal;
import com.nortetia.fragment.PrivacyPolicy;
import com.nortetia.fragment.board;
import com.nortetia.utils.MyLog;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.SPUtils;

//主页面
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code passed with the camera permission request in initFragment.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 2;
    /*首页*/
    ImageView actvityMainChooseoneImage;
    TextView activityMainChooseoneText;
    LinearLayout activityLinearLayoutOne;
    /*关注*/
    ImageView actvityMainChoosetwoImage;
    TextView activityMainChoosetwoText;
    LinearLayout activityLinearLayoutTwo;
    /*发现*/
    ImageView actvityMainChoosethreeImage;
    TextView activityMainChoosethressText;
    LinearLayout activityLinearLayoutThree;
    /*我的*/
    ImageView actvityMainChoosefourImage;
    TextView activityMainChoosefourText;
    LinearLayout activityLinearLayoutFour;
    /*隐私条款*/
    ImageView actvityMainChoosefiveImage;
    TextView activityMainChoosefiveText;
    LinearLayout activityLinearLayoutFive;


    /**
     * textTabs, imageTabs and fragment share indexes: index i is bottom tab i and the fragment
     * shown for it.
     */
    private TextView[] textTabs = new TextView[5];
    private ImageView[] imageTabs = new ImageView[5];
    /**
     * Stays null until initFragment runs; its third entry depends on the stored user type.
     */
    private Fragment[] fragment = null;
    /**
     * Index into fragment of the one now visible; it starts at 0 because initFragment shows
     * fragment[0].
     */
    private int last = 0;//默认首页

    MyApplication app;

    private Attention attentionFragment;
    private Find findFragment;
    private Personal personalFragment;
    private HomePage homePageFragment;
    private board boardFragment;
    private PrivacyPolicy privacyPolicyFragment;

    String userType;

    /**
     * Time of the last back press that showed the exit toast; 0 means there has been none yet.
     */
    private long mExitTime = 0;

    String turnType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No saved fragments are restored: initFragment adds its own, and restored ones would
        // stay in the container under them after a recreation such as a rotation.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        app = (MyApplication) getApplication();
        initFragment();
        initView();
        initListener();
    }

    private void initListener() {
        activityLinearLayoutOne.setOnClickListener(this);
        activityLinearLayoutTwo.setOnClickListener(this);
        activityLinearLayoutThree.setOnClickListener(this);
        activityLinearLayoutFour.setOnClickListener(this);
        activityLinearLayoutFive.setOnClickListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // onClick sets isHome to "1" through "5", and it is "" before any tap. Each value maps to
        // the index one below it, so "3" reselects index 2, while empty or null selects the first
        // tab. Any other value leaves the current tab as it is.
        this.turnType =  app.isHome;

        if (turnType==null||turnType.equals("")) {
            textTabs[0].setSelected(true);
            imageTabs[0].setSelected(true);
            switchTabs(0);
        }else if (turnType.equals("1")) {
            textTabs[0].setSelected(true);
            imageTabs[0].setSelected(true);
            switchTabs(0);
        }else if (turnType.equals("2")) {
            textTabs[1].setSelected(true);
            imageTabs[1].setSelected(true);
            switchTabs(1);
        }else if (turnType.equals("3")) {
            textTabs[2].setSelected(true);
            imageTabs[2].setSelected(true);
            switchTabs(2);
        }else if (turnType.equals("4")) {
            textTabs[3].setSelected(true);
            imageTabs[3].setSelected(true);
            switchTabs(3);
        }else if (turnType.equals("5")) {
            textTabs[4].setSelected(true);
            imageTabs[4].setSelected(true);
            switchTabs(4);
        }


    }

    private void initView() {
        textTabs[0] = activityMainChooseoneText;
        textTabs[1] = activityMainChoosetwoText;
        textTabs[2] = activityMainChoosethressText;
        textTabs[3] = activityMainChoosefourText;
        textTabs[4] = activityMainChoosefiveText;

        imageTabs[0] = actvityMainChooseoneImage;
        imageTabs[1] = actvityMainChoosetwoImage;
        imageTabs[2] = actvityMainChoosethreeImage;
        imageTabs[3] = actvityMainChoosefourImage;
        imageTabs[4] = actvityMainChoosefiveImage;

        textTabs[0].setSelected(true);
        imageTabs[0].setSelected(true);
    }

    private void initFragment() {
        attentionFragment = new Attention();
        findFragment = new Find();
        personalFragment = new Personal();
        homePageFragment = new HomePage();
        boardFragment = new board();
        privacyPolicyFragment = new PrivacyPolicy();

        // Appending "" turns the stored value into a String for the equals check below.
        userType = SPUtils.get(this, "userType", "") + "";//如果当用户类型为派单时第三个替换为白板
        boardFragment.OnClickTurnBoard(new board.getJurisdiction() {
            @Override
            public void getJurisdiction() {

            }
        });
        MyLog.v("userType======", userType);
        // For the "assignment" user type, the third tab shows boardFragment in place of
        // findFragment. Every other value, including the empty default, keeps findFragment.
        if (userType.equals("assignment")) {
            fragment = new Fragment[]{homePageFragment, attentionFragment, boardFragment, personalFragment, privacyPolicyFragment};
        } else {
            fragment = new Fragment[]{homePageFragment, attentionFragment, findFragment, personalFragment, privacyPolicyFragment};
        }
        // Only the first fragment is added here; switchTabs adds each of the others the first time
        // its tab is chosen.
        getSupportFragmentManager().beginTransaction().add(R.id.activity_main_fragment_frame, fragment[0]).show(fragment[0]).commit();

        // HomePage calls back here, and the camera permission is requested only when it is not
        // already granted, using request code 2.
        homePageFragment.OnClickTurnToJurisdiction(new HomePage.getJurisdiction() {
            @Override
            public void getJurisdiction() {
                if (ContextCompat.checkSelfPermission(MainActivity.this, //在6.0以上设备中，需要动态申请相机权限
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    //Manifest.permission.这里的值，决定这个权限要申请什么;// 进行权限请求
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CAMERA},
                            MY_PERMISSIONS_REQUEST_CAMERA);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_linearLayout_one:
                app.setIsHome("1");
                switchTabs(0);
                break;
            case R.id.activity_linearLayout_two:
                // Tabs two to four need a logged-in user. Otherwise a dialog is shown, and neither
                // isHome nor the visible fragment changes; tabs one and five skip this check.
                if (MyTool.isLogin(MainActivity.this)) {
                    app.setIsHome("2");
                    switchTabs(1);
                } else {
                    MyTool.makeDialog(MainActivity.this, "请登录");

                }
                break;
            case R.id.activity_linearLayout_three:
                if (MyTool.isLogin(MainActivity.this)) {
                    app.setIsHome("3");
                    switchTabs(2);
                } else {
                    MyTool.makeDialog(MainActivity.this, "请登录");

                }
                break;
            case R.id.activity_linearLayout_four:

                if (MyTool.isLogin(MainActivity.this)) {
                    app.setIsHome("4");
                    switchTabs(3);
                } else {
                    MyTool.makeDialog(MainActivity.this, "请登录");

                }
                break;
            case R.id.activity_linearLayout_five:

                app.setIsHome("5");
                switchTabs(4);

                break;
        }
    }

    /**
     * Marks only the chosen tab as selected, then hides fragment[last], adds fragment[index] on
     * first use and shows it. Example: with last 0 and index 2, HomePage is hidden and the third
     * fragment is added and shown. Calling again with 2 commits nothing, because index equals
     * last.
     */
    private void switchTabs(int index) {
        for (int i = 0; i < textTabs.length; i++) {
            if (index == i) {
                textTabs[i].setSelected(true);
                imageTabs[i].setSelected(true);
            } else {
                textTabs[i].setSelected(false);
                imageTabs[i].setSelected(false);
            }

        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (index != last) {
            transaction.hide(fragment[last]);
            if (!fragment[index].isAdded()) {
                transaction.add(R.id.activity_main_fragment_frame, fragment[index]);
            }
            // commitAllowingStateLoss lets the switch proceed even after the activity's state has
            // been saved, where commit would throw. The change may then be lost if the activity is
            // recreated.
            transaction.show(fragment[index]).commitAllowingStateLoss();
        }

        last = index;
    }


    @Override
    public void onBackPressed() {
        // Two back presses within 2000 ms exit the process. Example: a press at time t shows the
        // toast and stores t, and another at t+1500 gives 1500, not above 2000, so the app exits;
        // a press at t+2500 would show the toast again. Because mExitTime starts at 0, the first
        // press always shows the toast.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            this.onDestroy();
            System.exit(0);
        }
    }

}
