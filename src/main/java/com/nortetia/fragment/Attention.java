/*
 * Lists the companies the user follows, page by page, either all of them or only those whose name
 * matches the search box. dataType picks the source: getType sends 0 to the full-list endpoint and
 * 1 to the search endpoint. Both share customerServiceResult, which appends parsed items to list
 * and works out allPage from total. Resume, unhiding, pull-to-refresh, load-more, the Enter key,
 * the search icon and clearing the text each set nowPage and dataType as needed before calling
 * getType. pageSize is sent with every request and is also used to count the pages.
 */
package com.nortetia.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nortetia.MyApplication;
import com.nortetia.R;
import com.nortetia.fragment.adapter.Attention_adapter;
import com.nortetia.fragment.bean.CompanyInformationBean;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyLog;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;
import com.nortetia.views.RLView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Attention extends Fragment implements View.OnClickListener{

    private EditText editText;
    private ImageView searchImage;
    private TextView noDataText;
    ListView listView;
    private Attention_adapter adapter;
    private RLView swipeRefreshLayout;
    private List<CompanyInformationBean> list = new ArrayList<>();
    /**
     * Page last requested; raised by load-more and lowered again when that request fails or is
     * rejected.
     */
    private int nowPage = 1;
    /**
     * Derived from total in the response; while it is 0, load-more does nothing but stop the
     * indicator.
     */
    private int allPage = 0;
    private int pageSize = 15;
    private int type=0;
    /**
     * 0 fetches the whole followed list and 1 runs the name search; it must be set before getType
     * is called.
     */
    private int dataType =0;
    boolean isFirst=true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle paramBundle)
    {
        View view = inflater.inflate(R.layout.fragment_main_attention, null);
        initViews(view);
        app= (MyApplication) getActivity().getApplication();
        return view;
    }

    private void initViews(View v)
    {
        noDataText= (TextView) v.findViewById(R.id.noDataText);
        editText= (EditText) v.findViewById(R.id.fragment_main_attention_editText);
        searchImage= (ImageView) v.findViewById(R.id.fragment_main_attention_searchImage);
        searchImage.setOnClickListener(this);
        swipeRefreshLayout= (RLView) v.findViewById(R.id.fragment_attention_RLView);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh keeps dataType, so pulling reloads whichever mode is active, starting at
                // page 1.
                if (list != null && list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                nowPage = 1;
                getType();
            }

        });
        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            public void onLoad() {
                // Example with allPage 2: one load fetches page 2, and the next sees 2 >= 2 and
                // stops.
                if (nowPage >= allPage) {
                    swipeRefreshLayout.setLoading(false);
                } else {
                    nowPage++;
                    getType();
                }
            }
        });
        listView= (ListView) v.findViewById(R.id.attention_listView);
        adapter=new Attention_adapter(list,getActivity());
        listView.setAdapter(adapter);

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Acts only on key-up, so one press of Enter sends a single search; returning
                // false lets the EditText handle the key as well.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    MyTool.close(getActivity(),view);
                    list.clear();
                    adapter.notifyDataSetChanged();
                    nowPage = 1;
                    dataType=1;
                    getType();
                }
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once the box is emptied, the fragment leaves search mode and reloads the full
                // list from page 1.
                if(editable.length()<1){
                    MyTool.close(getActivity(), editText);
                    list.clear();
                    adapter.notifyDataSetChanged();
                    nowPage = 1;
                    dataType=0;
                    getType();
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads page 1 in the current mode, with allPage reset so
        // load-more waits for the new count.
        if(!hidden){
            if (list.size() > 0) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            nowPage = 1;
            allPage = 0;
            getType();
        }
    }
    MyApplication app;
    @Override
    public void onResume() {
        super.onResume();
        if (list.size() > 0) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        MyLog.v("--------dataType",dataType+"");
        // Each resume switches back to the full list, even if the search box still holds text.
        dataType=0;
        nowPage = 1;
        allPage = 0;
        getType();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.fragment_main_attention_searchImage://搜索
                MyTool.close(getActivity(), searchImage);

                    // The list is cleared and dataType set before the text check, so an empty box
                    // leaves an empty list and shows only the toast.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    nowPage = 1;
                    dataType=1;
                    if (editText.getText().toString().trim().length() > 0) {
                        getType();
                    } else {
                        MyTool.makeToast(getActivity(), "请输入公司");
                    }
                break;
        }
    }
    /**
     * Any dataType other than 0 or 1 sends no request.
     */
    private void getType(){
        switch (dataType){
            case 0:
                getData(nowPage);
                break;
            case 1:
                getSearchData(nowPage);
                break;
        }
    }
    private void getData(int nowPages) {
        NetControl.post(getActivity(), "/personalCenter/queryAttensionList.st", customerServiceResult, "page", "" + nowPages,"pageSize",pageSize+"");

    }
    private void getSearchData(int nowPages) {
        // The name is read and trimmed when the request is built, so later pages use whatever the
        // box holds at that moment.
        NetControl.post(getActivity(), "/personalCenter/searchAttensionCompany.st", customerServiceResult, "page", "" + nowPages,"pageSize",pageSize+"","name",editText.getText().toString().trim());
    }
    /**
     * 获取关注列表
     */
    private HttpRequest.onServiceResult customerServiceResult=new HttpRequest.onServiceResult() {

        @Override
        public void filed(String s) {
            MyTool.makeError(getActivity(),s,swipeRefreshLayout);
            // Rolls back the load-more increment so the next pull retries the same page.
            if (nowPage > 1) {
                nowPage--;
            }
        }

        @Override
        public void success(String s) {
            if (MyTool.code(getActivity(),s,swipeRefreshLayout)){
                isFirst=true;
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    // Items are under "result" for both endpoints, because both share this
                    // handler.
                    JSONArray jsonArray=jsonObject.getJSONArray("result");
                    if(jsonArray.length()>0){
                        noDataText.setVisibility(View.GONE);
                        for(int i=0;i<jsonArray.length();i++){
                            CompanyInformationBean bean=new Gson().fromJson(jsonArray.getString(i),CompanyInformationBean.class);
                            list.add(bean);
                        }
                    }else {
                        // An empty page shows the no-data text but leaves any items already in
                        // list.
                        noDataText.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    // total arrives as a string. Example with pageSize 15: total 31 gives
                    // (31+14)/15 = 3 pages, total 30 gives 2 and total 0 gives 0.
                    int total=MyTool.stringToInt(jsonObject.getString("total"));
                    allPage = (total+pageSize-1)/pageSize;
                    MyLog.v("allpage=",allPage+"");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                nowPage--;
            }
        }
    };
}
