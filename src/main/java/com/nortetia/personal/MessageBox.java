/*
 * Shows a paged message list with pull-to-refresh, load-more and multi-select deletion. getData
 * requests one page of 15, and customerServiceResult appends its items to list for the adapter and
 * records the page count that gates further loads. The right title-bar label switches between Edit
 * and Delete. In Delete mode a click makes delete collect the checked rows and deletes submit
 * their ids. The list is then cleared and reloaded from page 1.
 */
package com.nortetia.personal;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortetia.R;
import com.nortetia.personal.adapter.MessageBox_xList_adapter;
import com.nortetia.personal.bean.DeletedIdBean;
import com.nortetia.personal.bean.MessageBean;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyLog;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;
import com.nortetia.views.RLView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息盒子
 */

public class MessageBox extends AppCompatActivity implements View.OnClickListener{

    @Bind(R.id.common_left_image)
    ImageView commonLeftImage;
    @Bind(R.id.common_title_text)
    TextView commonTitleText;
    @Bind(R.id.common_right_text)
    TextView commonRightText;
    @Bind(R.id.common_right2_text)
    TextView commonRightText2;
    @Bind(R.id.activity_message_RLView)
    RLView swipeRefreshLayout;
    @Bind(R.id.noDataText)
    TextView noDataText;
    @Bind(R.id.activity_message_listView)
    ListView listView;

    /**
     * GSON serialises deletedList for the delete request, while parsing of incoming items uses a
     * separate default Gson.
     */
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    private MessageBox_xList_adapter adapter;
    /**
     * list is handed to the adapter at creation, and the code mutates it in place and then calls
     * notifyDataSetChanged.
     */
    private List<MessageBean> list = new ArrayList<>();

    /**
     * deleteId collects the checked ids joined by commas, for example 4,9 for two rows. It is only
     * logged, while the request carries deletedList.
     */
    String deleteId = "";
    /**
     * nowPage is the last requested page, stepped back when loading it fails. allPage stays 0
     * until a response supplies pageCount, so loading more is refused before the first reply.
     */
    private int nowPage = 1, allPage = 0;
    private boolean modify = false;

    List<DeletedIdBean> deletedList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_box);
        ButterKnife.bind(this);
        initViews();
        getData(nowPage);
    }

    private void initViews() {
        commonLeftImage.setOnClickListener(this);
        commonTitleText.setText("消息盒子");
        commonRightText.setText("编辑");
        commonRightText.setVisibility(View.VISIBLE);
        commonRightText.setOnClickListener(this);
        commonRightText2.setOnClickListener(this);
        adapter = new MessageBox_xList_adapter(list, this);
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the list and resets paging before asking for page 1, so the
                // reply replaces the rows rather than extending them.
                if (list != null && list.size() > 0)
                    list.clear();
                adapter.notifyDataSetChanged();
                nowPage = 1;
                allPage = 0;
                getData(nowPage);
            }
        });
        swipeRefreshLayout.setOnLoadListener(new RLView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Example: with pageCount 3, pages 2 and 3 are fetched on successive loads, and a
                // fourth load finds 3 >= 3 and only calls setLoading(false).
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
        switch (v.getId()) {
            case R.id.common_left_image:
                finish();
                break;
            case R.id.common_right_text:
                if (commonRightText.getText().toString().equals("编辑")) {
                    // The adapter is put into edit mode and redrawn. From now on the label reads
                    // Delete and a second click goes to delete instead.
                    adapter.edit(true);
                    modify=true;
                    adapter.notifyDataSetChanged();
                    commonRightText.setText("删除");
                    commonRightText2.setVisibility(View.VISIBLE);
                    commonRightText2.setText("取消");
                } else {
                    delete();
                }
                break;
            case R.id.common_right2_text:
                commonRightText.setText("编辑");
                adapter.edit(false);
                modify=false;
                adapter.notifyDataSetChanged();
                commonRightText2.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void getData(int page) {
        // The page number is sent as a string with a fixed pageSize of 15, one page per load.
        NetControl.post(this, "/personalCenter/queryNewsList.st", customerServiceResult, "page", page + "", "pageSize", "15");
    }

    private HttpRequest.onServiceResult customerServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {
            MyLog.v("--------success", result + "");
            // MyTool.code also receives swipeRefreshLayout. When it rejects the result, a page
            // above 1 is stepped back so the next load asks for it again.
            if (MyTool.code(MessageBox.this, result, swipeRefreshLayout)) {
                try {
                    JSONObject json = new JSONObject(result);
                    JSONArray array = json.getJSONArray("result");
                    if (array.length() > 0) {
                        noDataText.setVisibility(View.GONE);
                        // count is the size before appending, so the adapter learns the position
                        // where this page's rows start. With 15 rows listed and 15 new ones,
                        // positions 15 to 29 are new.
                        int count = list.size();
                        for (int i = 0; i < array.length(); i++) {
                            MessageBean bean = new Gson().fromJson(array.getString(i), MessageBean.class);
                            list.add(bean);
                        }
                        adapter.configCheckMap(false, count);
                        adapter.notifyDataSetChanged();
                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                    }
                    // pageCount is read after the rows are added, so a reply missing it keeps the
                    // new rows but leaves allPage as it was.
                    allPage = json.getInt("pageCount");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (nowPage > 1) {
                nowPage--;
            }
        }

        @Override
        public void filed(String errorMessage) {
            MyLog.v("--------errorMessage", errorMessage + "");

            MyTool.makeError(MessageBox.this, errorMessage, swipeRefreshLayout);
            // Example: if loading page 2 fails, nowPage drops back to 1 and the next load requests
            // page 2 again, and page 1 is never stepped below.
            if (nowPage > 1) {
                nowPage--;
            }
        }
    };

    public void delete() {
        Map<Integer, Boolean> chekMap = adapter.getCheckMap();
        int len = adapter.getCount();
        boolean bool = false;
        int count = 0;
        // Clearing first keeps ids from an earlier attempt out of this request.
        deletedList.clear();
        // Positions run over the adapter's count and look up checkMap by position, and a missing
        // entry counts as unchecked.
        for (int i = 0; i < len; i++) {
            DeletedIdBean bean = new DeletedIdBean();
            if (chekMap.get(i) != null && chekMap.get(i)) {
                MessageBean reportBean = (MessageBean) adapter.getItem(i);
                count++;
                if (!bool) {
                    deleteId = reportBean.getId();
                    bean.setId(deleteId);
                    deletedList.add(bean);
                    bool = true;
                } else {
                    deleteId += "," + reportBean.getId();
                    bean.setId(reportBean.getId());
                    deletedList.add(bean);
                }
            }
        }
        // Both branches submit, so any selection of one or more rows is sent, and nothing checked
        // only shows a prompt.
        if (count > 0 && count < 2) {
            deletes();
        } else if (count > 1) {
            deletes();
        } else {
            MyTool.makeToast(MessageBox.this, "请选择删除项");
        }
    }

    // 将选中项提交服务器删除
    private void deletes() {
        // The selected ids go as a JSON array under req, built by GSON from deletedList, which
        // delete must fill first.
        NetControl.postProgress(this, "/personalCenter/batchDeleteOrEdit.st", deleteServiceResult, "req", GSON.toJson(deletedList),"type","0");
        MyLog.v("------------", deleteId);
    }

    private HttpRequest.onServiceResult deleteServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {
            if (MyTool.code(MessageBox.this, result)) {
                commonRightText.setText("编辑");
                MyTool.makeToast(MessageBox.this, "删除成功");
                adapter.edit(false);
                modify=false;
                adapter.notifyDataSetChanged();
                commonRightText2.setVisibility(View.INVISIBLE);
                // After a confirmed delete the list is emptied and paging reset, then page 1 is
                // fetched so the rows match the server.
                list.clear();
                adapter.notifyDataSetChanged();
                allPage = 0;
                nowPage = 1;
                getData(nowPage);
            }
        }

        @Override
        public void filed(String errorMessage) {
            MyTool.makeError(MessageBox.this, errorMessage);

        }
    };
}
