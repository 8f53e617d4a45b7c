/*
 * Shows seven clickable rows, each with a label, a count and a read marker, and swaps a page
 * beneath them, where row index 0 to 6 picks one page built from the title argument. onCreateView
 * reads the title and calls initViews, which binds the views, fills the two selection arrays,
 * builds the seven pages and puts page 0 into the frame layout through the activity's fragment
 * manager. onClick turns a row id into an index for switchTabs, which moves the selected state,
 * hides the last page and then shows the chosen one. onHiddenChanged tears the pages down when
 * hidden and calls initViews again on the kept root view when shown. getNum posts a count query
 * whose reply fills the counts and read markers of the first five rows.
 */
package com.nortetia.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nortetia.R;
import com.nortetia.UrlHeader.UrlDataBean;
import com.nortetia.attention.bean.Num_bean;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyLog;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 司法风险的界面
 */

public class LawDetails extends Fragment implements View.OnClickListener{
    /**
     * Root view from onCreateView, kept so onHiddenChanged can pass it back to initViews and find
     * the same child views again instead of inflating anew.
     */
    View v;
    TextView lawText1,lawText2,lawText3,lawText4,lawText5,lawText6,lawText7;
    TextView readText1,readText2,readText3,readText4,readText5,readText6,readText7;
    TextView numText1,numText2,numText3,numText4,numText5,numText6,numText7;
    RelativeLayout mOne,mTwo,mThree,mFour,mFive,m6,m7;
    String title;

    // Fragments
    Jk_Jyyc fragmentOne;
    Jk_Xzcf fragmentTwo;
    Jk_Qsxx fragmentThree;
    Jk_Bzxr fragmentFour;
    Jk_Sxxx fragmentFive;
    Jk_Sfpm fragment6;
    Jk_Gqdj fragment7;
    /**
     * Pages in row order: index i belongs to row i. Set by initViews and set to null while hidden.
     */
    private Fragment[] fragment = null; // tab fragments
    /**
     * Row labels, index-aligned with the page array; switchTabs marks only the chosen one as
     * selected.
     */
    private TextView[] textViews1 = new TextView[7];
    /**
     * Count texts, aligned the same way and toggled with the labels. The read texts are in neither
     * array, so switching tabs never changes them.
     */
    private TextView[] textViews2 = new TextView[7];

    /**
     * switchTabs hides fragment[last] before showing a new page, so this must name the page on
     * screen; initViews resets it to 0 together with page 0.
     */
    private int last = 0;  // Index of the last clicked tab

    /**
     * Stores the title in the arguments bundle so onCreateView can read it back and hand it to
     * each page.
     */
    public static LawDetails newInstance(String title) {
        LawDetails fragment = new LawDetails();

        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent. When there are no arguments the title field is left as it was
        // and the pages are still built from it.
        v = inflater.inflate(R.layout.fragment_risk_law_details, null);

        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
        }
        // Must run after the title is read, because initViews passes the title to every page it
        // builds.
        initViews(v);
        return v;
    }
    private void initViews(View view) {
        // Each row is a click target; onClick maps its id to the row's index.
        mOne = (RelativeLayout)view.findViewById(R.id.fragment_relative_one);
        mTwo = (RelativeLayout)view.findViewById(R.id.fragment_relative_two);
        mThree = (RelativeLayout)view.findViewById(R.id.fragment_relative_three);
        mFour = (RelativeLayout)view.findViewById(R.id.fragment_relative_four);
        mFive = (RelativeLayout)view.findViewById(R.id.fragment_relative_five);
        m6 = (RelativeLayout)view.findViewById(R.id.fragment_relative6);
        m7 = (RelativeLayout)view.findViewById(R.id.fragment_relative7);

        lawText1 = (TextView)view.findViewById(R.id.fragment_risk_law_text1);
        lawText2 = (TextView)view.findViewById(R.id.fragment_risk_law_text2);
        lawText3 = (TextView)view.findViewById(R.id.fragment_risk_law_text3);
        lawText4 = (TextView)view.findViewById(R.id.fragment_risk_law_text4);
        lawText5 = (TextView)view.findViewById(R.id.fragment_risk_law_text5);
        lawText6 = (TextView)view.findViewById(R.id.fragment_risk_law_text6);
        lawText7 = (TextView)view.findViewById(R.id.fragment_risk_law_text7);

        numText1 = (TextView)view.findViewById(R.id.fragment_risk_law_numText1);
        numText2 = (TextView)view.findViewById(R.id.fragment_risk_law_numText2);
        numText3 = (TextView)view.findViewById(R.id.fragment_risk_law_numText3);
        numText4 = (TextView)view.findViewById(R.id.fragment_risk_law_numText4);
        numText5 = (TextView)view.findViewById(R.id.fragment_risk_law_numText5);
        numText6 = (TextView)view.findViewById(R.id.fragment_risk_law_numText6);
        numText7 = (TextView)view.findViewById(R.id.fragment_risk_law_numText7);

        readText1 = (TextView)view.findViewById(R.id.fragment_risk_law_readText1);
        readText2 = (TextView)view.findViewById(R.id.fragment_risk_law_readText2);
        readText3 = (TextView)view.findViewById(R.id.fragment_risk_law_readText3);
        readText4 = (TextView)view.findViewById(R.id.fragment_risk_law_readText4);
        readText5 = (TextView)view.findViewById(R.id.fragment_risk_law_readText5);
        readText6 = (TextView)view.findViewById(R.id.fragment_risk_law_readText6);
        readText7 = (TextView)view.findViewById(R.id.fragment_risk_law_readText7);

        mOne.setOnClickListener(this);
        mTwo.setOnClickListener(this);
        mThree.setOnClickListener(this);
        mFour.setOnClickListener(this);
        mFive.setOnClickListener(this);
        m6.setOnClickListener(this);
        m7.setOnClickListener(this);

        // the arrays are released while hidden
        if (textViews1 == null) {
            textViews1 = new TextView[7];
        }
        if (textViews2 == null) {
            textViews2 = new TextView[7];
        }

        // Index order here must match the page order in the fragment array and the indices chosen
        // in onClick.
        textViews1[0] = lawText1;
        textViews1[1] = lawText2;
        textViews1[2] = lawText3;
        textViews1[3] = lawText4;
        textViews1[4] = lawText5;
        textViews1[5] = lawText6;
        textViews1[6] = lawText7;

        textViews2[0] = numText1;
        textViews2[1] = numText2;
        textViews2[2] = numText3;
        textViews2[3] = numText4;
        textViews2[4] = numText5;
        textViews2[5] = numText6;
        textViews2[6] = numText7;

        // Instantiate fragments
        fragmentOne = Jk_Jyyc.newInstance(title);
        fragmentTwo = Jk_Xzcf.newInstance(title);
        fragmentThree = Jk_Qsxx.newInstance(title);
        fragmentFour = Jk_Bzxr.newInstance(title);
        fragmentFive = Jk_Sxxx.newInstance(title);
        fragment6 = Jk_Sfpm.newInstance(title);
        fragment7 = Jk_Gqdj.newInstance(title);
        fragment = new Fragment[]{fragmentOne, fragmentTwo, fragmentThree,
                fragmentFour, fragmentFive , fragment6 ,fragment7};
        // Only page 0 is added here; any other page is added the first time its row is clicked.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.activity_customer_frameLayout, fragment[0]).show(fragment[0])
                .commit();
        // Reset here as well, since showing again after a hide starts over on page 0.
        last = 0;

        // Marks row 0 as selected to match the page just shown.
        lawText1.setSelected(true);
        numText1.setSelected(true);

    }

    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Hiding removes the added pages and drops the page and view arrays; showing again rebuilds
     * them through initViews on the kept root view.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            FragmentTransaction trx = getActivity().getSupportFragmentManager().beginTransaction();
            // Pages whose rows were never clicked were never added, so the isAdded check skips
            // them before remove.
            for (Fragment page : fragment) {
                if (page.isAdded()) {
                    trx.remove(page);
                }
            }
            trx.commit();
            // With these arrays null, the next initViews call builds new page and view arrays.
            fragment = null;
            textViews1 = null;
            textViews2 = null;
            MyLog.v("hidden-------------","");
        }else {
            MyLog.v("hidden！！！！！！！！！！！","");
            initViews(v);
        }
    }
    @Override
    public void onClick(View view) {
        // Row ids map to indices 0 to 6 in the same order as the page array.
        switch (view.getId()) {
            case R.id.fragment_relative_one:
                switchTabs(0);
                break;

            case R.id.fragment_relative_two:
                switchTabs(1);
                break;

            case R.id.fragment_relative_three:
                switchTabs(2);
                break;

            case R.id.fragment_relative_four:
                switchTabs(3);
                break;

            case R.id.fragment_relative_five:
                switchTabs(4);
                break;

            case R.id.fragment_relative6:
                switchTabs(5);
                break;

            case R.id.fragment_relative7:
                switchTabs(6);
                break;
        }
    }

    /**
     *  切换悬浮tab
     * @param currentIndex
     */
    private void switchTabs(int currentIndex) {
        // 切换选中状态
        for (int i = 0; i < textViews1.length; i++) {
            // The chosen index is selected and every other one cleared, so exactly one label and
            // one count show as selected.
            if (currentIndex == i) {
                textViews1[i].setSelected(true);
            } else {
                textViews1[i].setSelected(false);
            }
        }

        for (int i = 0; i < textViews2.length; i++) {
            if (currentIndex == i) {
                textViews2[i].setSelected(true);
            } else {
                textViews2[i].setSelected(false);
            }
        }
        // A transaction is begun on every call but committed only when the index changes.
        FragmentTransaction trx = getActivity().getSupportFragmentManager().beginTransaction();

        // Example: last is 0 and row 3 is clicked, so page 0 is hidden, page 3 is added if new,
        // then shown, and last becomes 3. Clicking row 3 again only refreshes the selected state.
        if (currentIndex != last) {
            trx.hide(fragment[last]);
            if (!fragment[currentIndex].isAdded()) {
                trx.add(R.id.activity_customer_frameLayout,
                        fragment[currentIndex]);
            }
            trx.show(fragment[currentIndex]).commit();
        }
        // Set even when no transaction ran, so last keeps naming the page on screen.
        last = currentIndex;
    }

    /**
     *   获得每个的数量
     */
    private void getNum(){
        // Sends the title as the name with methodName getCustomCount; the reply goes to
        // numServiceResult.
        UrlDataBean bean = new UrlDataBean(getActivity());
        bean.setName(title);
        NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st", numServiceResult,
                bean, "methodName", "getCustomCount");
    }

    private HttpRequest.onServiceResult numServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String value) {
            // When MyTool.code rejects the reply, nothing on screen changes.
            if (MyTool.code(getActivity(), value)) {
                try {
                    JSONObject json = new JSONObject(value);
                    // The counts sit in one JSON object under data, which Gson maps whole onto
                    // Num_bean.
                    JSONObject data = json.getJSONObject("data");

                    Gson gson = new Gson();
                    Num_bean bean = gson.fromJson(data.toString(), Num_bean.class);

                    // Only rows 1 to 5 get counts; rows 6 and 7 keep what the layout shows.
                    // Joining with a string turns each count into text, so setText is not handed
                    // an int.
                    numText1.setText("" + bean.getFyggCount());
                    numText2.setText("" + bean.getKtggCount());
                    numText3.setText("" + bean.getCpwsCount());
                    numText4.setText("" + bean.getBzxrCount());
                    numText5.setText("" + bean.getSxbzxrCount());

                    // Each read flag shows its row's marker when true and removes it from layout
                    // with GONE when false.
                    if (bean.isFyggRead())
                        readText1.setVisibility(View.VISIBLE);
                    else readText1.setVisibility(View.GONE);

                    if (bean.isKtggRead())
                        readText2.setVisibility(View.VISIBLE);
                    else readText2.setVisibility(View.GONE);

                    if (bean.isCpwsRead())
                        readText3.setVisibility(View.VISIBLE);
                    else readText3.setVisibility(View.GONE);

                    if (bean.isBzxrRead())
                        readText4.setVisibility(View.VISIBLE);
                    else readText4.setVisibility(View.GONE);

                    if (bean.isSxbzxrRead())
                        readText5.setVisibility(View.VISIBLE);
                    else readText5.setVisibility(View.GONE);

                } catch (JSONException e) {
                    // A malformed reply is only printed, and nothing on screen changes.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void filed(String error) {
            // MyTool.makeError reports the failure; counts and markers keep their previous state.
            MyTool.makeError(getActivity(), error);
        }
    };

}
