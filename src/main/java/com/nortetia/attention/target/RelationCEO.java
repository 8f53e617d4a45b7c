/*
 * Builds a screen of related-party groups for the name passed in the "title" intent extra.
 * onCreate binds the views and sets the title, then relationCompany posts one request with type
 * "2". The callback of the same name reads data.gggl and, for each group, appends a header
 * TextView and its own list of glBase rows to allLinearLayout. Nothing removes views from that
 * container, so each successful response adds to what is already shown. There is no paging or
 * refresh.
 */
package com.nortetia.attention.target;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nortetia.R;
import com.nortetia.attention.target.adapter.RelationCEO_adapter;
import com.nortetia.attention.target.bean.glBase;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;
import com.nortetia.views.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RelationCEO extends AppCompatActivity implements View.OnClickListener {

    ImageView commonLeftImage;
    TextView commonTitleText;
    TextView noDataText;
    LinearLayout allLinearLayout;
    String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation_ceo);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        initView();
        relationCompany();
    }


    private void initView() {
        commonLeftImage.setOnClickListener(this);
        commonTitleText.setText("董监高关联");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_left_image:
                finish();
                break;
        }
    }


    /**
     * The method and the callback field share a name, which Java allows. The field is the listener
     * passed here.
     */
    public void relationCompany() {
        NetControl.post(this, "/app/company/getRelevancyInfo",
                relationCompany, "type", "2", "name", title);
    }

    /**
     * Only reports the error, because this screen keeps no paging state to roll back.
     */
    private HttpRequest.onServiceResult relationCompany = new HttpRequest.onServiceResult() {
        @Override
        public void filed(String message) {
            MyTool.makeError(RelationCEO.this, message);
        }

        @Override
        public void success(String s) {
            if (MyTool.code(RelationCEO.this, s)) {
                try {
                    JSONObject jsob = new JSONObject(s);
                    JSONObject ggJsonData = jsob.getJSONObject("data");
                    JSONArray investData = ggJsonData.getJSONArray("gggl");
                    // An empty gggl array shows the no-data text, and no views are added.
                    if (investData.length() > 0) {
                        noDataText.setVisibility(View.GONE);
                        for (int i = 0; i < investData.length(); i++) {
                            // Each group entry holds a single "glBase" that is used as its header
                            // and a "glBases" array of member rows.
                            JSONArray jsonArray = investData.getJSONObject(i).getJSONArray("glBases");
                            JSONObject jsonObject = investData.getJSONObject(i).getJSONObject("glBase");
                            String investor = jsonObject.getString("investor");
                            String rel = jsonObject.getString("rel");
                            TextView textView = new TextView(RelationCEO.this);
                            textView.setTextSize(16f);
                            textView.setTextColor(getBaseContext().getResources().getColorStateList(R.color.black));
                            textView.setPadding(5, 5, 5, 5);
                            textView.setBackgroundResource(R.color.light_gray);
                            // The header reads as the relation, a colon, then the investor, for
                            // example "R: N" when rel is "R" and investor is "N".
                            textView.setText(rel + ": " + investor);
                            allLinearLayout.addView(textView);
                            List<glBase> list = new ArrayList<glBase>();
                            for (int j = 0; j < jsonArray.length(); j++) {
                                // Each row is parsed by Gson from the string form of the j-th
                                // element. The array is read again from investData, but it is the
                                // same "glBases" array as jsonArray.
                                list.add(new Gson().fromJson(investData.getJSONObject(i).getJSONArray("glBases").getString(j), glBase.class));
                            }
                            // Every group gets a separate list view and adapter over its own list,
                            // placed right after its header.
                            ListViewForScrollView listView = new ListViewForScrollView(RelationCEO.this);
                            RelationCEO_adapter adapter = new RelationCEO_adapter(list, RelationCEO.this);
                            listView.setAdapter(adapter);
                            allLinearLayout.addView(listView);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    // A malformed group stops the loop, and the groups added before it stay on
                    // screen.
                    e.printStackTrace();
                }
            }
        }
    };
}
