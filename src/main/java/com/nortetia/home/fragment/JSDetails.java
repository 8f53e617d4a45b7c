/*
 * Shows five tab rows for judicial-risk categories; clicking a row shows the matching child
 * fragment in activity_js_frameLayout through the activity's support fragment manager. initViews
 * binds the views, fills the label and count arrays, creates fresh instances of the five children,
 * adds and shows the first and marks tab 0 selected. When this fragment is hidden, onHiddenChanged
 * removes the added children and nulls the arrays. When it is shown again, it reruns initViews on
 * the saved rootView. switchTabs keeps the selected tab, the visible child and last in step.
 * getNum fetches per-category counts and read flags and writes them into the count and read views.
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
 * "司法风险"的fragment
 */


public class JSDetails extends Fragment implements View.OnClickListener{

    /**
     * Kept so onHiddenChanged can rebuild the same inflated view with initViews when the fragment
     * is shown again.
     */
    View rootView;
    String title;//公司名称
    RelativeLayout mOne,mTwo,mThree,mFour,mFive;
    TextView lawText1,lawText2,lawText3,lawText4,lawText5;
    TextView numText1,numText2,numText3,numText4,numText5;
    TextView readText1,readText2,readText3,readText4,readText5;
    Jk_Fygg fragmentOne;//法院公告
    Jk_Ktgg fragmentTwo;//开庭公告
    Jk_Cpws fragmentThree;//裁判文书
    Jk_Dcdy fragmentFour;//抵押冻押
    Jk_Gqcz fragmentFive;//股权出质
    /**
     * Child fragments indexed like the tabs; null until initViews runs and again after the
     * fragment is hidden, and switchTabs and onHiddenChanged index it directly.
     */
    private Fragment[] fragment = null;
    /**
     * textViews1 holds the five label views and textViews2 the five count views, element i
     * belonging to tab i; the read views are not in either array.
     */
    private TextView[] textViews1 = new TextView[5];
    private TextView[] textViews2 = new TextView[5];
    /**
     * Index of the child fragment currently shown, which switchTabs hides on the next switch;
     * initViews resets it to 0.
     */
    private int last = 0;

    public static JSDetails newInstance(String title) {
        JSDetails fragment = new JSDetails();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_risk_js_details, null);
        Bundle bundle = getArguments();
        if(bundle != null) {
            title = bundle.getString("title");
        }
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While hidden, these arrays are null, and the child fragments in this array are removed
        // and dropped.
        if(hidden){
            // The children live in the activity's fragment manager, not this fragment's child
            // manager, so hiding this fragment does not remove them.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            for (Fragment child : fragment) {
                // Only children already added are removed; tabs never opened were never added,
                // because switchTabs adds children on first use.
                if (child.isAdded()) {
                    transaction.remove(child);
                }
            }
            transaction.commit();
            fragment = null;
            textViews1 = null;
            textViews2 = null;
            MyLog.v("hidden-------------", "");
        }else {
            MyLog.v("hidden！！！！！！！！！！！", "");
            // Showing again rebuilds everything with new child instances and returns to tab 0, so
            // the tab chosen before hiding is not restored.
            initViews(rootView);
        }
    }

    private void initViews(View view) {
        mOne = (RelativeLayout) view.findViewById(R.id.fragment_relative_one);
        mTwo = (RelativeLayout)view.findViewById(R.id.fragment_relative_two);
        mThree = (RelativeLayout)view.findViewById(R.id.fragment_relative_three);
        mFour = (RelativeLayout)view.findViewById(R.id.fragment_relative_four);
        mFive = (RelativeLayout)view.findViewById(R.id.fragment_relative_five);
        lawText1 = (TextView) view.findViewById(R.id.fragment_risk_law_text1);
        lawText2 = (TextView) view.findViewById(R.id.fragment_risk_law_text2);
        lawText3 = (TextView) view.findViewById(R.id.fragment_risk_law_text3);
        lawText4 = (TextView) view.findViewById(R.id.fragment_risk_law_text4);
        lawText5 = (TextView) view.findViewById(R.id.fragment_risk_law_text5);
        numText1 = (TextView) view.findViewById(R.id.fragment_risk_law_numText1);
        numText2 = (TextView) view.findViewById(R.id.fragment_risk_law_numText2);
        numText3 = (TextView) view.findViewById(R.id.fragment_risk_law_numText3);
        numText4 = (TextView) view.findViewById(R.id.fragment_risk_law_numText4);
        numText5 = (TextView) view.findViewById(R.id.fragment_risk_law_numText5);
        readText1 = (TextView) view.findViewById(R.id.fragment_risk_law_readText1);
        readText2 = (TextView) view.findViewById(R.id.fragment_risk_law_readText2);
        readText3 = (TextView) view.findViewById(R.id.fragment_risk_law_readText3);
        readText4 = (TextView) view.findViewById(R.id.fragment_risk_law_readText4);
        readText5 = (TextView) view.findViewById(R.id.fragment_risk_law_readText5);
        mOne.setOnClickListener(this);
        mTwo.setOnClickListener(this);
        mThree.setOnClickListener(this);
        mFour.setOnClickListener(this);
        mFive.setOnClickListener(this);
        // 隐藏时数组被置空，重新显示时需重新创建
        if (textViews1 == null) {
            textViews1 = new TextView[5];
        }
        if (textViews2 == null) {
            textViews2 = new TextView[5];
        }
        textViews1[0] = lawText1;
        textViews1[1] = lawText2;
        textViews1[2] = lawText3;
        textViews1[3] = lawText4;
        textViews1[4] = lawText5;
        textViews2[0] = numText1;
        textViews2[1] = numText2;
        textViews2[2] = numText3;
        textViews2[3] = numText4;
        textViews2[4] = numText5;

        // Five new instances are made on every call, each given the company name.
        fragmentOne = Jk_Fygg.newInstance(title);
        fragmentTwo = Jk_Ktgg.newInstance(title);
        fragmentThree = Jk_Cpws.newInstance(title);
        fragmentFour = Jk_Dcdy.newInstance(title);
        fragmentFive = Jk_Gqcz.newInstance(title);
        fragment = new Fragment[]{fragmentOne, fragmentTwo, fragmentThree, fragmentFour, fragmentFive};
        // Only the first child is added now; the others are added the first time switchTabs
        // selects them.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.activity_js_frameLayout, fragment[0]).
                show(fragment[0]).commit();
        last = 0;

        // Matches last = 0, so the first label and count show as selected.
        lawText1.setSelected(true);
        numText1.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Each of the five rows maps to the tab index of the same position, 0 to 4.
        switch (v.getId()){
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
        }
    }

    /**
     * currentIndex must be 0 to 4 and is used both as the tab index and the fragment index.
     */
    private void switchTabs(int currentIndex){
        // Exactly one label and one count, the ones at currentIndex, end up selected.
        for (int j = 0; j < textViews1.length; j++) {
            if (currentIndex == j){
                textViews1[j].setSelected(true);
            }else {
                textViews1[j].setSelected(false);
            }
        }
        for (int j = 0; j < textViews2.length; j++) {
            if (currentIndex == j){
                textViews2[j].setSelected(true);
            }else {
                textViews2[j].setSelected(false);
            }
        }
        // A transaction is begun on every call but committed only when the tab changes; for the
        // same tab only the selection states are refreshed.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // 隐藏当前的fragment，add下一个到Activity中
        if (currentIndex != last){
            // For example, with last = 0 and a click on the third row, fragment[0] is hidden,
            // fragment[2] is added if needed and shown, and last becomes 2.
            transaction.hide(fragment[last]);
            if (!fragment[currentIndex].isAdded()){
                transaction.add(R.id.activity_js_frameLayout, fragment[currentIndex]);
            }
            transaction.show(fragment[currentIndex]);
            transaction.commit();
        }
        last = currentIndex;
    }

    /**
     * Posts the company name with methodName getCustomCount to the same path that InvestDetails
     * uses for its status update.
     */
    private void getNum(){
        UrlDataBean urlDataBean  = new UrlDataBean(getActivity());
        urlDataBean.setName(title);
        NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st", numServiceResult, urlDataBean,
                "methodName", "getCustomCount");
    }

    private HttpRequest.onServiceResult numServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String data) {
            if(MyTool.code(getActivity(), data)){
                try {
                    // Only the object under "data" is mapped into Num_bean.
                    JSONObject jsonObject  = new JSONObject(data).getJSONObject("data");
                    Num_bean numBean = new Gson().fromJson(jsonObject.toString(), Num_bean.class);
                    // Counts fill the five count views in tab order from the Fygg, Ktgg, Cpws,
                    // Bzxr and Sxbzxr getters; they are written as text with + "".
                    numText1.setText(numBean.getFyggCount() + "");
                    numText2.setText(numBean.getKtggCount() + "");
                    numText3.setText(numBean.getCpwsCount() + "");
                    numText4.setText(numBean.getBzxrCount() + "");
                    numText5.setText(numBean.getSxbzxrCount() + "");
                    // Each read view is made visible when its flag is true and removed from layout
                    // when false, one flag per tab in the same order as the counts.
                    if(numBean.isFyggRead()){
                        readText1.setVisibility(View.VISIBLE);
                    }else {
                        readText1.setVisibility(View.GONE);
                    }
                    if(numBean.isKtggRead()){
                        readText2.setVisibility(View.VISIBLE);
                    }else {
                        readText2.setVisibility(View.GONE);
                    }
                    if(numBean.isCpwsRead()){
                        readText3.setVisibility(View.VISIBLE);
                    }else {
                        readText3.setVisibility(View.GONE);
                    }
                    if(numBean.isBzxrRead()){
                        readText4.setVisibility(View.VISIBLE);
                    }else {
                        readText4.setVisibility(View.GONE);
                    }
                    if(numBean.isSxbzxrRead()){
                        readText5.setVisibility(View.VISIBLE);
                    }else {
                        readText5.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A parse error leaves the count and read views as they were before.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void filed(String data) {
            // A failed request only reports the error; no count or read view changes.
            MyTool.makeError(getActivity(), data);
        }
    };
}
