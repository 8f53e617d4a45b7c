/*
 * Home page fragment that inflates its layout and opens SearchActivity when the search text is
 * tapped. It also defines a service callback for the company-info request. When MyTool.code
 * accepts a reply, the callback reads two arrays from the reply's "data" object and turns each
 * element into a HomeMessageBean or a HomeTJBean with Gson. Failed requests are reported through
 * MyTool.makeError.
 */
package com.nortetia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nortetia.R;
import com.nortetia.fragment.bean.HomeMessageBean;
import com.nortetia.fragment.bean.HomeTJBean;
import com.nortetia.home.SearchActivity;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePage extends Fragment implements View.OnClickListener {

    private TextView searchText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating without a parent makes the returned view the root, which the fragment manager
        // then attaches to the container.
        View view = inflater.inflate(R.layout.fragment_main_homepage, null);
        // ButterKnife binds against the host activity rather than this view, so the widgets here
        // are looked up by hand in initViews.
        ButterKnife.bind(getActivity());
        initViews(view);
        return view;
    }

    private void initViews(View view) {

        searchText = (TextView) view.findViewById(R.id.fragment_homePage_searchText);
        searchText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the search text registers this listener, so any other id matches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.fragment_homePage_searchText:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    /**
     *  定位
     *
     */
    private void initLoc() {

    }

    private void locData() {
        // The arguments after the callback are passed as request parameters, and the reply is
        // delivered to ServiceResult.
        NetControl.post(getActivity(), "/baseInfo/queryCompanyInfoByName.st", ServiceResult,

                "methodName", "getCompanyAndMessage","mapx");


    }

    private void getData(){

    }

    private HttpRequest.onServiceResult ServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void success(String json) {
            // MyTool.code decides whether the reply counts as a success; parsing happens only when
            // it returns true.
            if (MyTool.code(getActivity(), json) == true) {
                try {
                    JSONObject object = new JSONObject(json);
                    // getJSONObject and getJSONArray throw JSONException when a key is missing, so
                    // a reply without "data" or either array ends in the catch below.
                    JSONObject bean = object.getJSONObject("data");

                    JSONArray bean1 = bean.getJSONArray("messageUserLists");

                    JSONArray bean2 = bean.getJSONArray("enterpriseJbxx");

                    if (bean1.length() > 0) {

                        for (int i = 0; i < bean1.length(); i++) {
                            // Each array element is read back as a JSON string by getString and
                            // handed to a fresh Gson instance for mapping.
                            HomeMessageBean businessBeanbean = new Gson().fromJson(bean1.getString(i), HomeMessageBean.class);
                        }

                    }

                    if (bean2.length() > 0) {

                        for (int i = 0; i < bean2.length(); i++) {
                            HomeTJBean tjBean = new Gson().fromJson(bean2.getString(i), HomeTJBean.class);

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
            }
        }

        @Override
        public void filed(String error) {
            // Transport errors go straight to MyTool.makeError with the host activity as context.
            MyTool.makeError(getActivity(), error);
        }
    };

    /**
     * 接口
     */
    public interface getJurisdiction {
        void getJurisdiction();
    }

    public void OnClickTurnToJurisdiction(getJurisdiction listener) {
    }
}
