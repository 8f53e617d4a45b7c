/*
 * Shows the paged comments about the enterprise named by the "title" extra, with six check boxes
 * acting as filter tabs. getData posts a page request. Its callback appends each decoded item to
 * list, calls setList to rebuild the per-type lists and tab labels, and stores pageCount in
 * allPage. onCreate, pull-to-refresh and onRestart start again from page 1. Load-more raises
 * nowPage until it reaches allPage, and a rejected or failed response steps nowPage back. A tab
 * click points the ListView at a new adapter over the matching list.
 */
package com.nortetia.attention.target;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nortetia.R;
import com.nortetia.attention.target.adapter.Comment_list_adapter;
import com.nortetia.attention.target.bean.CommentList_bean;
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
 * 评论列表
 */

public class CommentList extends AppCompatActivity implements View.OnClickListener {
    /**
     * These view fields are filled by CommentList$$ViewBinder when ButterKnife.bind runs in
     * onCreate.
     */
    TextView commonTitleText;
    ImageView commonRightImage;
    ImageView commonLeftImage;
    CheckBox checkBox1;
    CheckBox checkBox2;
    CheckBox checkBox3;
    CheckBox checkBox4;
    CheckBox checkBox5;
    CheckBox checkBox6;
    RLView swipeRefreshLayout;
    TextView noDataText;
    ListView listView;
    /**
     * list holds every loaded comment across pages. setList rebuilds the five lists below as
     * filtered copies of it: types "0" to "3", then entries with a null type.
     */
    List<CommentList_bean> list;
    /**
     * Each filtered list holds the same bean objects as list, not copies of them.
     */
    List<CommentList_bean> fraudList;
    List<CommentList_bean> goodCreditList;
    List<CommentList_bean> qualityList;
    List<CommentList_bean> ordinaryList;
    /**
     * An entry whose type is non-null but outside "0" to "3" goes into none of the five lists. In
     * that case the "全部" count can exceed the sum of the other tabs.
     */
    List<CommentList_bean> otherList;
    Comment_list_adapter adapter;



    String title;
    /**
     * The lists are created in the constructor, before onCreate, so initViews can hand list to the
     * adapter and no callback ever sees them null.
     */
    public CommentList() {
       list=new ArrayList<>();
        fraudList=new ArrayList<>();
        goodCreditList=new ArrayList<>();
        qualityList=new ArrayList<>();
        ordinaryList=new ArrayList<>();
        otherList=new ArrayList<>();
    }

    /**
     * nowPage is the page last requested. allPage comes from the server's pageCount and is 0 until
     * the first answer, so load-more does nothing before then because 1 >= 0.
     */
    private int nowPage = 1;
    private int allPage=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        ButterKnife.bind(this);
        title=getIntent().getStringExtra("title");
        initViews();
        getData(1);
    }

    private void initViews() {
        commonTitleText.setText("公司评论");
        commonRightImage.setVisibility(View.VISIBLE);
        commonRightImage.setImageResource(R.drawable.comment);
        commonRightImage.setOnClickListener(this);
        commonLeftImage.setOnClickListener(this);
       // The adapter wraps list itself, so items appended by the callback appear after
       // notifyDataSetChanged.
       adapter=new Comment_list_adapter(list,this);
        checkBox1.setOnClickListener(this);
        checkBox2.setOnClickListener(this);
        checkBox3.setOnClickListener(this);
        checkBox4.setOnClickListener(this);
        checkBox5.setOnClickListener(this);
        checkBox6.setOnClickListener(this);
   listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying the list before the request keeps page 1 from being appended after the
                // old rows.
                if(list!=null&&list.size()>0){
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                nowPage=1;
                getData(nowPage);
            }
        });
        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Example: with pageCount 3, nowPage 3 only stops the loading indicator, while
                // nowPage 2 becomes 3 and page 3 is requested.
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
        switch (v.getId()){
            case R.id.common_left_image:
                finish();
                break;
            case R.id.common_right_image:
                // Passes the enterprise name on, so the comment screen can send it as
                // enterpriseName.
                startActivity(new Intent(CommentList.this,Comment.class)
                        .putExtra("title",title));
                break;
            case R.id.activity_comment_checkBox1:
                // Each tab builds a fresh adapter over its list and unchecks the other five, so at
                // most one tab stays checked.
                adapter=new Comment_list_adapter(list,this);
                listView.setAdapter(adapter);
                checkBox2.setChecked(false);
                checkBox3.setChecked(false);
                checkBox4.setChecked(false);
                checkBox5.setChecked(false);
                checkBox6.setChecked(false);
                break;
            case R.id.activity_comment_checkBox2:

               adapter=new Comment_list_adapter(fraudList,this);
                listView.setAdapter(adapter);
                checkBox1.setChecked(false);
                checkBox3.setChecked(false);
                checkBox4.setChecked(false);
                checkBox5.setChecked(false);
                checkBox6.setChecked(false);
                break;
            case R.id.activity_comment_checkBox3:
               adapter=new Comment_list_adapter(goodCreditList,this);
                listView.setAdapter(adapter);
                checkBox1.setChecked(false);
                checkBox2.setChecked(false);
                checkBox4.setChecked(false);
                checkBox5.setChecked(false);
                checkBox6.setChecked(false);
                break;
            case R.id.activity_comment_checkBox4:
                adapter=new Comment_list_adapter(qualityList,this);
                listView.setAdapter(adapter);
                checkBox1.setChecked(false);
                checkBox2.setChecked(false);
                checkBox3.setChecked(false);
                checkBox5.setChecked(false);
                checkBox6.setChecked(false);
                break;
            case R.id.activity_comment_checkBox5:
                adapter=new Comment_list_adapter(ordinaryList,this);
                listView.setAdapter(adapter);
                checkBox1.setChecked(false);
                checkBox2.setChecked(false);
                checkBox3.setChecked(false);
                checkBox4.setChecked(false);
                checkBox6.setChecked(false);
                break;
            case R.id.activity_comment_checkBox6:
                adapter=new Comment_list_adapter(otherList,this);
                listView.setAdapter(adapter);
                checkBox1.setChecked(false);
                checkBox2.setChecked(false);
                checkBox3.setChecked(false);
                checkBox4.setChecked(false);
                checkBox5.setChecked(false);
                break;
        }
    }

    @Override
    protected void onRestart() {
        // onRestart runs when the user comes back, for example after adding a comment. It reloads
        // from page 1 with allPage reset, so load-more waits for the new pageCount.
        super.onRestart();
        list.clear();
        // This notifies whichever adapter is current, which may be a tab's adapter and not the one
        // over list.
        adapter.notifyDataSetChanged();
        allPage=0;
        nowPage=1;
        getData(1);
    }

    public void getData(int page) {
        // The page number is sent as a string, and the enterprise name is sent as held in title.
        NetControl.post(CommentList.this, "/app/enterpriseComment/list",
                commentListServiceResult,"page",""+page,"enterpriseName",title);
    }
    /**
     * 网络请求监听
     */
    private HttpRequest.onServiceResult commentListServiceResult = new HttpRequest.onServiceResult() {

        @Override
        public void success(String response) {
            // The swipeRefreshLayout is handed to MyTool.code along with the response.
            if (MyTool.code(CommentList.this, response,swipeRefreshLayout)) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONArray jsonArray=jsonObject.getJSONArray("data");
                    // An empty data array hides the whole list and shows noDataText, whichever
                    // page was requested.
                    if (jsonArray.length() > 0) {
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        noDataText.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is taken as JSON text and parsed by Gson into one
                        // bean.
                        CommentList_bean data = new Gson().fromJson(jsonArray.getString(i), CommentList_bean.class);
                        list.add(data);
                        }
                        // setList rescans all of list, so the tab counts cover every page loaded
                        // so far.
                        setList();
                        adapter.notifyDataSetChanged();
                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                    }
                    // pageCount is read after the items. If it is missing, getInt throws, the
                    // added items stay, and allPage keeps its old value.
                    allPage=jsonObject.getInt("pageCount");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                // A rejected response undoes the increment made in onLoad, so the next load-more
                // asks for the same page again. Page 1 is never decremented.
                nowPage--;
            }
        }

        @Override
        public void filed(String response) {
            // The same step-back applies on failure before MyTool.makeError reports the response.
            if (nowPage > 1) {
                nowPage--;
            }
            MyTool.makeError(CommentList.this, response,swipeRefreshLayout);
        }
    };

    private void setList(){
        fraudList.clear();
        goodCreditList.clear();
        qualityList.clear();
        ordinaryList.clear();
        otherList.clear();
        for(int i=0;i<list.size();i++){
           // Concatenating "" with a null type yields "null", so null types land in otherList. A
           // type that is literally the text "null" lands there too.
           if((""+list.get(i).getType()).equals("null")){
               otherList.add(list.get(i));
             }else{
                // If type is "0" to "3", the entry goes into the fraud, good-credit, quality or
                // ordinary list respectively.
                if(list.get(i).getType().equals("0")){
                    fraudList.add(list.get(i));
                }else if(list.get(i).getType().equals("1")){
                    goodCreditList.add(list.get(i));
                }else if(list.get(i).getType().equals("2")){
                    qualityList.add(list.get(i));
                }else if(list.get(i).getType().equals("3")){
                    ordinaryList.add(list.get(i));
                }
            }
        }
        // Example: with 10 loaded comments, 3 of them type "0", the labels read "全部(10)" and
        // "欺诈(3)".
        checkBox1.setText("全部("+list.size()+")");
        checkBox2.setText("欺诈("+fraudList.size()+")");
        checkBox3.setText("信誉好("+goodCreditList.size()+")");
        checkBox4.setText("优质企业("+qualityList.size()+")");
        checkBox5.setText("一般企业("+ordinaryList.size()+")");
        checkBox6.setText("其他("+otherList.size()+")");
    }


}
