/*
 * Builds a details screen for the entity whose name arrives as title, with rows that hold a count,
 * a read marker and a third text per category. getNum posts the title with methodName
 * getCustomCount. Its callback, numServiceResult, maps the returned data object onto a Num_bean
 * and writes five counts and five read flags into the matching numText and readText views. onClick
 * routes the first row's click to switchTabs, and onHiddenChanged drops the tab fragment and tab
 * TextView arrays whenever the fragment is hidden.
 */
package com.nortetia.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;

import org.json.JSONException;
import org.json.JSONObject;

public class ThreeDetails extends Fragment implements View.OnClickListener {

    /**
     * Each RelativeLayout row is paired with a numText, a readText and a lawText of the same
     * suffix.
     */
    RelativeLayout mTwo;
    TextView numText2, readText2, lawText2;
    RelativeLayout mOne;
    TextView numText1, readText1, lawText1;
    RelativeLayout mThree;
    TextView numText3, readText3, lawText3;

    RelativeLayout mFour;
    TextView numText4, readText4, lawText4;
    RelativeLayout mFive;
    TextView numText5, readText5, lawText5;
    RelativeLayout m6;
    TextView numText6, readText6, lawText6;
    RelativeLayout m7;
    TextView numText7, readText7, lawText7;

    /**
     * Entity name taken from the arguments; getNum sends it so the counts belong to that entity.
     */
    String title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.three_details, null);
        Bundle bundle = getArguments();
        // Without arguments, title stays null and getNum sends a null name.
        if (bundle != null) {
            title = bundle.getString("title");
        }
        initViews(view);
        return view;
    }

    /**
     * Puts the title in the arguments Bundle, where onCreateView reads it back, including after
     * recreation.
     */
    public static ThreeDetails newInstance(String title) {
        ThreeDetails fragment = new ThreeDetails();

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding clears these references. Showing the fragment again does not rebuild them
        // here.
        if (hidden) {
            fragment = null;
            textViews1 = null;
            textViews2 = null;

        }
    }

    private Fragment[] fragment = null;
    /**
     * Seven slots, one for each of the seven row groups declared above.
     */
    private TextView[] textViews1 = new TextView[7];
    private TextView[] textViews2 = new TextView[7];
    private int last = 0;

    Jk_Jyyc fragmentOne;
    Jk_Xzcf fragmentTwo;
    Jk_Qsxx fragmentThree;
    Jk_Bzxr fragmentFour;
    Jk_Sxxx fragmentFive;
    Jk_Gqdj fragment7;
    Jk_Sfpm fragment6;

    private void initViews(View view) {
    }

    private void switchTabs(int ordinal) {
    }

    @Override
    public void onClick(View v) {
        // Only the first row's id is handled, and it selects tab index 0.
        switch (v.getId()) {

            case R.id.fragment_relative_one:

                switchTabs(0);
                break;
        }
    }



    private void getNum() {
        UrlDataBean client = new UrlDataBean(getActivity());
        // The name field of the client bean carries the title alongside the method-name pair.
        client.setName(title);
        NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st", numServiceResult, client,
                "methodName", "getCustomCount");
    }

    private HttpRequest.onServiceResult numServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String ret) {
            // Unlike the task lists, the error and code helpers here are called without a refresh
            // view.
            MyTool.makeError(getActivity(), ret);
        }

        @Override
        public void success(String ret) {
            // Fields are read only when MyTool.code returns true; otherwise the views are left as
            // they were.
            boolean flag = MyTool.code(getActivity(), ret);
            if (flag) {
                try {
                    JSONObject jsonObject = new JSONObject(ret);
                    // Here data is a single JSON object, not an array, and it is mapped whole onto
                    // Num_bean.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    Gson gson = new Gson();
                    Num_bean bean = gson.fromJson(jsonObject1.toString(), Num_bean.class);
                    // Each count is joined with "" so it is passed as text; setText with an int
                    // argument would take it as a string resource id.
                    numText1.setText(bean.getFyggCount() + "");
                    numText2.setText(bean.getKtggCount() + "");
                    numText3.setText(bean.getCpwsCount() + "");
                    numText4.setText(bean.getBzxrCount() + "");
                    numText5.setText(bean.getSxbzxrCount() + "");

                    // A true flag shows that row's readText marker and false hides it; the same
                    // rule applies to all five categories.
                    if (bean.isFyggRead()) { //是否已读 下同
                        readText1.setVisibility(View.VISIBLE);
                    } else {
                        readText1.setVisibility(View.GONE);
                    }

                    if (bean.isKtggRead()) {
                        readText2.setVisibility(View.VISIBLE);
                    } else {
                        readText2.setVisibility(View.GONE);
                    }

                    if (bean.isCpwsRead()) {
                        readText3.setVisibility(View.VISIBLE);
                    } else {
                        readText3.setVisibility(View.GONE);
                    }

                    if (bean.isBzxrRead()) {
                        readText4.setVisibility(View.VISIBLE);
                    } else {
                        readText4.setVisibility(View.GONE);
                    }

                    if (bean.isSxbzxrRead()) {
                        readText5.setVisibility(View.VISIBLE);
                    } else {
                        readText5.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    // A missing or malformed data object is only printed, and the views keep their
                    // earlier values.
                    e.printStackTrace();
                }
            }
        }
    };

}
