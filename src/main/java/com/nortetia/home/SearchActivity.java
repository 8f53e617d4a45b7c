/*
 * Runs the search screen: a keyword box, up to eight recent keywords shown as tappable labels, and
 * a list of earlier entries, each section with its own delete control. On create and on every
 * restart it posts two queries to one log endpoint. The type 0 query fills listP for the labels
 * and the type 1 query fills listH for the list, and both callbacks share the vis1 and vis2 flags
 * to choose between the history area and the empty-state text. Searches leave through turnTo, and
 * deletes go through a confirm dialog whose callback clears both lists and refetches.
 */
package com.nortetia.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortetia.MyApplication;
import com.nortetia.R;
import com.nortetia.home.adapter.HorizontalAdapter;
import com.nortetia.home.adapter.Search_history_adapter;
import com.nortetia.home.bean.AdvancedSearch_bean;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyLog;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;
import com.nortetia.utils.SPUtils;
import com.nortetia.views.MyWebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set by ButterKnife.bind in onCreate through the generated binder, so these must stay
     * non-private and are null until that call.
     */
    ImageView searchImage;
    ImageView leftImage;
    ImageView deletedImage1;
    ImageView deletedImage2;
    ListView listView;
    TextView gjText;
    TextView noDataText;
    EditText editText;
    LinearLayout linearLayout;
    LinearLayout linearLayout1;
    LinearLayout linearLayout2;
    LinearLayout flinearLayout;

    /**
     * Holds the latest delete dialog so its button listeners can dismiss it.
     */
    Dialog dialog;

    /**
     * listH backs the list view and is filled by the type 1 query; listP feeds the keyword labels
     * from the type 0 query. Both are cleared and refilled in place, never replaced.
     */
    private List<String> listH = new ArrayList<>();
    private List<String> listP = new ArrayList<>();

    private HorizontalAdapter adapter;
    private Search_history_adapter hAdapter;

    /**
     * Set by the delete controls before showDialog: 0 picks the keyword history and any other
     * value the other history, for both the dialog title and the delete request sent.
     */
    int type = 0;

    /**
     * vis1 marks that the type 0 query returned entries, and vis2 that the type 1 query did. A
     * 99996 reply hides the shared container only when both are false, so whichever reply comes
     * second cannot hide data the other already showed.
     */
    boolean vis1 = false;
    boolean vis2 = false;
    /**
     * Filter bean read from MyApplication just before the filter page URL is built.
     */
    AdvancedSearch_bean htBean;
    MyApplication app;

    /**
     * Binding must follow setContentView and precede initView, which uses the bound fields. The
     * two queries are sent only after initView has created the adapters their callbacks notify.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        app = (MyApplication) getApplication();

        initView();
        searchHistory();
        seeHistory();

    }

    private void initView() {
        noDataText.setFocusable(true);
        noDataText.setFocusableInTouchMode(true);

        hAdapter=new Search_history_adapter(listH, SearchActivity.this);

        listView.setAdapter(hAdapter);

        adapter = new HorizontalAdapter(SearchActivity.this, listP);

        gjText.setOnClickListener(this);
        searchImage.setOnClickListener(this);
        leftImage.setOnClickListener(this);
        deletedImage1.setOnClickListener(this);
        deletedImage2.setOnClickListener(this);
        // Only the release of Enter searches, so one press does not search twice on down and up.
        // Returning false lets the EditText still handle the key.
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_ENTER == keyCode && KeyEvent.ACTION_UP == event.getAction())// 修改回车键功能
                {
                    MyTool.close(SearchActivity.this, v);
                    turnTo();
                }
                return false;
            }
        });
    }

    /**
     * Sends the trimmed keyword to SearchResult under the title extra, and logs it as a type 0
     * search only when MyTool.isLogin is true. For example, "  bank " opens results for "bank",
     * while whitespace-only input counts as empty and only shows a toast.
     */
    private void turnTo() {
        if (editText.getText().toString().trim().length() > 0) {
            Intent intent = new Intent(this, SearchResult.class).putExtra("title", editText.getText().toString().trim());
            startActivity(intent);
            if (MyTool.isLogin(SearchActivity.this)) {
                addSearch();
            }

        } else {
            MyTool.makeToast(SearchActivity.this, "请先输入搜索关键字");
        }
    }


    /**
     * The log reply only goes to MyTool.code. Lists on screen catch up on the next restart or
     * delete.
     */
    private HttpRequest.onServiceResult addServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {
            MyTool.code(SearchActivity.this, result);
        }

        @Override
        public void filed(String notice) {
            MyTool.makeError(SearchActivity.this, notice);
        }
    };

    //添加搜索历史
    private void addSearch() {

        // Pairs after the callback are name/value: type 0 and the trimmed keyword.
        NetControl.post(this, "/log/addSearchLog.st", addServiceResult, "type", "0", "name", editText.getText().toString().trim());

    }

    /**
     * Handles the type 0 query that fills listP and, through setViews, the keyword labels.
     */
    private HttpRequest.onServiceResult searchServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {

            try {
                JSONObject object = new JSONObject(result);
                String reCode = object.getString("reCode");
                // On reCode 99996 the keyword section hides. The whole area gives way to
                // noDataText only if neither query has marked data.
                if (reCode.equals("99996")) {
                    if (vis1 == false && vis2 == false) {
                        linearLayout.setVisibility(View.GONE);
                        noDataText.setVisibility(View.VISIBLE);
                    }
                    linearLayout1.setVisibility(View.GONE);

                } else if (reCode.equals("00000")) {
                    // Any 00000 reply shows the history area, even with an empty array, because
                    // the other section may still have entries.
                    JSONArray array = object.getJSONArray("result");
                    linearLayout.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    if (array.length() > 0) {
                        vis1 = true;
                        linearLayout1.setVisibility(View.VISIBLE);
                        // Caps the labels to the eight slots setViews has: 12 entries give count 8
                        // and 5 give 5. Entries are appended, so listP must be cleared before the
                        // query, as onRestart and both delete callbacks do.
                        int count = 8;
                        if (array.length() > 8) {
                            count = 8;
                        } else {
                            count = array.length();
                        }
                        for (int i = 0; i < count; i++) {
                            JSONObject object1 = array.getJSONObject(i);
                            String title = object1.getString("searchname");
                            listP.add(title);
                        }
                        // setViews reads listP, so it must run after the loop.
                        setViews();
                    } else {
                        linearLayout1.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    hAdapter.notifyDataSetChanged();

                }
            } catch (JSONException e) {
                // A malformed reply or missing key is only logged, and whatever was applied before
                // the failing read stays.
                e.printStackTrace();
            }
        }

        @Override
        public void filed(String notice) {
            MyTool.makeError(SearchActivity.this, notice);
        }
    };

    /**
     * Same flow for the type 1 query, except that every entry goes into listH with no cap and no
     * label rebuild; the list view shows them after the notify.
     */
    private HttpRequest.onServiceResult seeServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {
            try {
                JSONObject object = new JSONObject(result);
                String reCode = object.getString("reCode");
                if (reCode.equals("99996")) {
                    if (vis1 == false && vis2 == false) {
                        linearLayout.setVisibility(View.GONE);
                        noDataText.setVisibility(View.VISIBLE);
                    }
                    linearLayout2.setVisibility(View.GONE);
                } else if (reCode.equals("00000")) {
                    JSONArray array = object.getJSONArray("result");
                    linearLayout.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    if (array.length() > 0) {
                        vis2 = true;
                        linearLayout2.setVisibility(View.VISIBLE);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object1 = array.getJSONObject(i);
                            String title = object1.getString("searchname");
                            listH.add(title);
                        }
                    } else {
                        linearLayout2.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    hAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void filed(String notice) {
            MyTool.makeError(SearchActivity.this, notice);
        }
    };

    private void searchHistory() {
        // Both queries use one endpoint and differ only by type, and their replies may arrive in
        // either order.
        NetControl.post(this, "/log/selectSearchLog.st", searchServiceResult, "type", "0");
    }

    private void seeHistory() {
        NetControl.post(this, "/log/selectSearchLog.st", seeServiceResult, "type", "1");
    }


    /**
     * Rebuilds the keyword labels from scratch. It removes the earlier row, inflates a fresh
     * eight-slot row and gives each slot a tap that opens SearchResult with its text. Slots are
     * then filled from listP in order, and slots past its size become INVISIBLE but keep their
     * space; with 3 keywords, slots 4 to 8 are hidden.
     */
    private void setViews() {
        flinearLayout.removeAllViews();
        // With a null parent the row's root layout attributes are not applied; addView gives it
        // the container's default parameters.
        View view = LayoutInflater.from(this).inflate(R.layout.flow_layou, null);
        final TextView item1 = (TextView) view.findViewById(R.id.flowLayout_item1);
        final TextView item2 = (TextView) view.findViewById(R.id.flowLayout_item2);
        final TextView item3 = (TextView) view.findViewById(R.id.flowLayout_item3);
        final TextView item4 = (TextView) view.findViewById(R.id.flowLayout_item4);
        final TextView item5 = (TextView) view.findViewById(R.id.flowLayout_item5);
        final TextView item6 = (TextView) view.findViewById(R.id.flowLayout_item6);
        final TextView item7 = (TextView) view.findViewById(R.id.flowLayout_item7);
        final TextView item8 = (TextView) view.findViewById(R.id.flowLayout_item8);

        item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at tap time, so the tap opens whatever keyword the slot shows.
                startActivity(new Intent(SearchActivity.this, SearchResult.class).putExtra("title", item1.getText().toString()));
            }
        });
        item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SearchActivity.this, SearchResult.class).putExtra("title", item2.getText().toString()));
            }
        });
        item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SearchActivity.this, SearchResult.class).putExtra("title", item3.getText().toString()));
            }
        });
        item4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SearchActivity.this, SearchResult.class).putExtra("title", item4.getText().toString()));
            }
        });
        item5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SearchActivity.this, SearchResult.class).putExtra("title", item5.getText().toString()));
            }
        });
        item6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SearchActivity.this, SearchResult.class).putExtra("title", item6.getText().toString()));
            }
        });
        item7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SearchActivity.this, SearchResult.class).putExtra("title", item7.getText().toString()));
            }
        });
        item8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SearchActivity.this, SearchResult.class).putExtra("title", item8.getText().toString()));
            }
        });

        List<TextView> list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        list.add(item6);
        list.add(item7);
        list.add(item8);

        int size = listP.size();
        for (int i = 0; i < list.size(); i++) {
            if (i < size) {
                list.get(i).setText(listP.get(i));
            } else {
                list.get(i).setVisibility(View.INVISIBLE);
            }
        }

        flinearLayout.addView(view);


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        listH.clear();
        listP.clear();
        adapter.notifyDataSetChanged();
        hAdapter.notifyDataSetChanged();
        searchHistory();
        seeHistory();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_search_gjText:
                // The filter page URL carries the keyword as typed, plus sid and token read from
                // SPUtils with empty defaults. When MyApplication holds a filter bean, its fields
                // are appended so the page opens with those choices.
                if (editText.getText().toString().trim().length() > 0) {
                    if (app.getHtBean() ==null){
                        startActivity(new Intent(SearchActivity.this, MyWebView.class).putExtra("title", "高级筛选")
                                .putExtra("url", "http://service.example/app/html/seniorSearch.html" + "?sid=" + SPUtils.get(this, "sid", "")
                                        + "&token=" + SPUtils.get(this, "token", "") + "&ostype=" + "android" + "&name=" + editText.getText().toString()+"&type=-3").putExtra("type","-1"));
                    }else {
                        MyLog.v("---","回填");
                        htBean = app.getHtBean();
                        startActivity(new Intent(SearchActivity.this, MyWebView.class).putExtra("title", "高级筛选")
                                .putExtra("url", "http://service.example/app/html/seniorSearch.html" + "?sid=" + SPUtils.get(this, "sid", "")
                                        + "&token=" + SPUtils.get(this, "token", "") + "&ostype=" + "android" + "&name=" + editText.getText().toString()+ "&industry="+htBean.getIndustry() + "&province="
                                        +htBean.getProvince() + "&esyear="+htBean.getEsyear()+ "&city=" +htBean.getCity() + "&district="+htBean.getDistrict()
                                +"&patent_exist="+htBean.getPatent_exist() + "&trademark_exist="+htBean.getTrademark_exist() + "&dishonesty_exist=" +htBean.getDishonesty_exist() +
                                "&regcap_level=" +htBean.getRegcap_level() + "&status_level=" +htBean.getStatus_level()  +"&type=-3").putExtra("type","-1"));
                    }

                } else {
                    MyTool.makeToast(SearchActivity.this, "请先输入搜索关键字");
                }

                break;

            case R.id.activity_search_searchImage:
                turnTo();
                break;
            // type must be set before showDialog, which reads it for the title and again when OK
            // is tapped.
            case R.id.activity_search_deletedImage1:
                type = 0;
                showDialog();

                break;
            case R.id.activity_search_deletedImage2:
                type = 1;
                showDialog();

                break;
            case R.id.common_left_image:
                // Leaving through the back image also drops the stored filter bean; onDestroy does
                // the same for every other exit.
                finish();
                if (app !=null){
                    app.setHtBean(null);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing on each destroy means a later search screen opens the filter page without
        // earlier filter values.
        app.setHtBean(null);
    }

    /**
     * Reply to the type 1 delete. When MyTool.code accepts it, both lists are emptied and both
     * queries rerun, and only vis2 is reset, so the empty-state check sees the removed history as
     * empty.
     */
    private HttpRequest.onServiceResult customerServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {
            if (MyTool.code(SearchActivity.this, result)) {
                listH.clear();
                listP.clear();
                adapter.notifyDataSetChanged();
                hAdapter.notifyDataSetChanged();
                vis2 = false;
                searchHistory();
                seeHistory();
            }
        }

        @Override
        public void filed(String notice) {
            MyTool.makeError(SearchActivity.this, notice);
        }
    };

    /**
     * Reply to the type 0 delete; it does the same refresh but resets only vis1, since only the
     * keyword history was removed.
     */
    private HttpRequest.onServiceResult clearSearchHistoryServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {
            if (MyTool.code(SearchActivity.this, result)) {
                listP.clear();
                listH.clear();
                adapter.notifyDataSetChanged();
                hAdapter.notifyDataSetChanged();
                vis1 = false;
                searchHistory();
                seeHistory();
            }


        }

        @Override
        public void filed(String notice) {
            MyTool.makeError(SearchActivity.this, notice);
        }
    };

    //删除浏览历史
    private void deletedData() {

        NetControl.post(this, "/log/deleteSearchLog.st", customerServiceResult, "type", "1");

    }

    //删除历史搜索
    private void clearSearchHistory() {

        NetControl.post(this, "/log/deleteSearchLog.st", clearSearchHistoryServiceResult, "type", "0");

    }

    /**
     * Builds a new confirm dialog on each call. Title and OK action both follow type: with 0, OK
     * posts the keyword-history delete, and with any other value the other delete.
     */
    public void showDialog() {
        dialog = new Dialog(this, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.delete_dialog);
        TextView cancel = (TextView) dialog.findViewById(R.id.delete_dialog_cancelText);
        TextView ok = (TextView) dialog.findViewById(R.id.delete_dialog_okText);
        TextView title = (TextView) dialog.findViewById(R.id.delete_dialog_titleText);
        if (type == 0) {
            title.setText("删除搜索关键字历史");
        } else {
            title.setText("删除浏览历史");
        }
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lists refresh later, in the delete request's callback.
                dialog.dismiss();
                if (type == 0) {
                    clearSearchHistory();
                } else {
                    deletedData();
                }

            }
        });
    }

}
