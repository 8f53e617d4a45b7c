/*
 * Shows a paged list of company search results, either as a keyword search or, when a serializable
 * "bean" extra is present, as an advanced search built from that bean's fields. onCreate binds the
 * views, wires pull-to-refresh and load-more on the RLView, then asks for page 1. Every request
 * goes through getData to NetControl.postProgress, and its answer comes back in
 * customerServiceResult. That callback appends parsed rows to the list the adapter shows and
 * stores the total page count in allPage. nowPage is rolled back when a page fails, so it names
 * the last page loaded.
 */
package com.nortetia.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortetia.R;
import com.nortetia.home.adapter.SearchResult_xList_adapter;
import com.nortetia.home.bean.AdvancedSearch_bean;
import com.nortetia.home.bean.SearchResultBean;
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

public class SearchResult extends AppCompatActivity implements View.OnClickListener {

    SearchResult_xList_adapter adapter;
    RLView swipeRefreshLayout;
    TextView noDataText;

    /**
     * 1-based page last requested. allPage is the total read from each response; because it starts
     * at 0, load-more stops at once until the first response sets it.
     */
    private int nowPage = 1;
    private int allPage = 0;

    /**
     * The adapter keeps this same instance, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    List<SearchResultBean> list = new ArrayList<SearchResultBean>();
    ListView listView;

    ImageView leftImage;
    TextView titleText;

    String title = "";
    int type = 0;//0-模糊查询 1-高级查询
    AdvancedSearch_bean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_resut);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        // An advanced search overrides the title extra with the bean's name and switches getData
        // to the second request.
        bean =  (AdvancedSearch_bean)getIntent().getSerializableExtra("bean");
        if(bean!=null){
            title = bean.getName();
            type = 1;
        }
        initViews();
        getData(nowPage);
    }

    private void initViews() {
        leftImage.setOnClickListener(this);
        titleText.setText("搜索结果");
        adapter = new SearchResult_xList_adapter(list, SearchResult.this);
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Old rows are cleared before page 1 is fetched again, since the success callback
                // only appends.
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
                // With allPage 3, on page 3 the loading indicator is just turned off. On page 1
                // the page becomes 2 and is fetched.
                if (nowPage >= allPage) {
                    swipeRefreshLayout.setLoading(false);
                } else {
                    nowPage++;
                    getData(nowPage);
                }

            }
        });

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_left_image)
            finish();
    }

    /**
     * 请求服务数据
     */
    private HttpRequest.onServiceResult customerServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void success(String response) {
            // Only a response that MyTool.code accepts is parsed; otherwise a load-more page is
            // undone. For example, a rejected page 3 sets nowPage back to 2, so the next load asks
            // for page 3 again.
            if (MyTool.code(SearchResult.this, response, swipeRefreshLayout)) {
                JSONObject mainJson = null;
                try {
                    mainJson = new JSONObject(response);

                    JSONArray array = mainJson.getJSONArray("result");
                    if (array.length()>0){
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        noDataText.setVisibility(View.GONE);
                    for (int i = 0; i < array.length(); i++) {
                        // Each array element is read back as a JSON string, mapped to a
                        // SearchResultBean and appended in server order.
                        SearchResultBean bean = new Gson().fromJson(array.getString(i), SearchResultBean.class);
                        list.add(bean);
                    }
                    }else{
                        swipeRefreshLayout.setVisibility(View.GONE);
                        noDataText.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();

                    // The total page count is read from the "pageSize" key after the rows are
                    // added. A missing key leaves allPage as it was, but the new rows are still
                    // shown.
                    allPage = mainJson.getInt("pageSize");
                    MyLog.v("allpage=", allPage + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                nowPage--;
            }

        }

        @Override
        public void filed(String response) {
            // Same rollback as for a rejected response. Page 1 is never lowered, so a failed
            // refresh retries page 1.
            if (nowPage > 1) {
                nowPage--;
            }
            MyTool.makeError(SearchResult.this, response, swipeRefreshLayout);
        }
    };

    /**
     * Used here only to log the advanced search bean; the date pattern applies to any Date fields
     * it serializes.
     */
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    /**
     * The parameter shadows the nowPage field, so callers pass in the page to fetch.
     */
    private void getData(int nowPage) {

        // Keyword search sends the title as "name" with a fixed page size of 15. Advanced search
        // posts each bean field to a different endpoint with no page size.
        switch (type){
            case 0://fuzzy search
                NetControl.postProgress(SearchResult.this, "/baseInfo/searchCompanyInfoByKey.st"
                        , customerServiceResult
                        , "page", nowPage + ""
                        , "pageSize", "15"
                        , "name", title + ""
                        ,"type","3");
                MyLog.v("============", nowPage + "--" + title);




                break;
            case 1: //advanced search

                MyLog.v("--------","高级搜索"+ GSON.toJson(bean));
                NetControl.postProgress(SearchResult.this, "/base/searchCompanyInfoByKey.st"
                        , customerServiceResult,
                        "page", nowPage + "",
                        "name",bean.getName(),
                        "status_level",bean.getStatus_level(),
                        "industry",bean.getIndustry(),
                        "province",bean.getProvince(),
                        "esyear",bean.getEsyear(),
                        "city",bean.getCity(),
                        "regcap_level",bean.getRegcap_level(),
                        "district",bean.getDistrict(),
                        "patent_exist",bean.getPatent_exist(),
                        "trademark_exist",bean.getTrademark_exist(),
                       "dishonesty_exist",bean.getDishonesty_exist());


                break;
        }



    }
}
