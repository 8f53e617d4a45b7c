/*
 * Shows a paged list of company names fetched for the name passed to newInstance, with request
 * type "1". onCreateView reads that name, builds the views and requests page 1;
 * customerServiceResult appends each returned company to the list behind the adapter and records
 * the page count. Pull-to-refresh clears the list and restarts at page 1, while load-more asks for
 * the next page until the count is reached. nowPage and allPage are shared by all these paths, and
 * a failed request steps nowPage back.
 */
package com.nortetia.attention.target.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.nortetia.R;
import com.nortetia.attention.target.adapter.Relation_trance_adapter;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;
import com.nortetia.views.RLView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业关联
 */
public class RelationUpDetails extends Fragment {


    private ListView listView;
    private RLView swipeRefreshLayout;
    /**
     * Backing data for the adapter, which is built over this same list; every change here is
     * followed by notifyDataSetChanged.
     */
    private List<String> list = new ArrayList<>();
    TextView noDataText;
    Relation_trance_adapter adapter;
    String title;

    /**
     * nowPage is the last page requested and allPage the pageCount from the latest successful
     * reply; allPage is 0 until one arrives.
     */
    private int nowPage = 1;
    private int allPage = 0;

    /**
     * Stores the name under the "title" key in the arguments, which onCreateView reads back and
     * getData sends as the request's name.
     */
    public static RelationUpDetails newInstance(String name) {

        RelationUpDetails fragment = new RelationUpDetails();
        Bundle bundle = new Bundle();
        bundle.putString("title", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_risk_all_details, null);
        Bundle arguments = getArguments();

        if (arguments != null) {
            title = arguments.getString("title");
        }

        initViews(view);
        // The fragment object can outlive its view, and success appends, so old rows are dropped
        // and paging starts over before page 1 loads again.
        if (list != null && list.size() > 0) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        nowPage = 1;
        getData(1);
        return view;
    }

    /**
     * 初始化view
     *
     * @param view
     */
    private void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.fragment_hotSearch_listView);
        swipeRefreshLayout = (RLView) view.findViewById(R.id.fragment_hotSearch_RLView);
        noDataText = view.findViewById(R.id.noDataText);
        adapter = new Relation_trance_adapter(list, getActivity());
        listView.setAdapter(adapter);


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (list != null && list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                nowPage = 1;
                getData(nowPage);
            }
        });

        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Stops at the last known page: with allPage 2, nowPage 2 ends loading, while
                // nowPage 1 becomes 2 and page 2 is requested.
                if (nowPage >= allPage) {
                    swipeRefreshLayout.setLoading(false);
                } else {
                    nowPage++;
                    getData(nowPage);
                }
            }
        });
    }

    private HttpRequest.onServiceResult customerServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {
            if (MyTool.code(getActivity(), result, swipeRefreshLayout)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // pageCount is read from every successful reply, so a refresh also updates the
                    // limit that onLoad checks.
                    allPage = jsonObject.getInt("pageCount");
                    if (jsonArray.length() > 0) {

                        noDataText.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // getString throws if "company" is missing; the catch below then keeps
                            // rows already added in this loop but skips notifyDataSetChanged.
                            String company = jsonObject1.getString("company");

                            list.add(company);

                        }
                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                // When MyTool.code returns false on a later page, the step made by onLoad is
                // undone so the next load asks for the same page again; for example 3 goes back to
                // 2.
                nowPage--;
            }
        }

        @Override
        public void filed(String errorMsg) {

            // Same rollback as in success for a failed request; page 1 is never decremented, so
            // nowPage stays at least 1.
            if (nowPage > 1) {
                nowPage--;
            }
            MyTool.makeError(getActivity(), errorMsg, swipeRefreshLayout);

        }
    };

    private void getData(int page) {
        // The refresh indicator is switched on for both pull-to-refresh and load-more requests.
        swipeRefreshLayout.setRefreshing(true);
        NetControl.post(getActivity(), "/app/company/getJygl", customerServiceResult,
                "page", page + "",
                "name", title,
                "type", "1");
    }


}
