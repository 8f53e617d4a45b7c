/*
 * Personal board screen. It sizes a chart page in a WebView from the screen's size in dp and loads
 * it. It fetches four monthly counts for the passed id and shows them under four panels. Each
 * panel opens a detail screen: the first opens RiskWarning, and the other three open InvestRisk
 * with a title, a type code and the id. Every finish() also deletes cache files modified before
 * that moment.
 */
package com.nortetia.find;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortetia.MyApplication;
import com.nortetia.R;
import com.nortetia.home.risk.InvestRisk;
import com.nortetia.home.risk.RiskWarning;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyLog;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonBoard extends AppCompatActivity implements View.OnClickListener {

    TextView titleText;
    ImageView leftImageView;
    //面板
    private LinearLayout rsgl;
    private LinearLayout rsg2;//风险企业
    private LinearLayout rsg3;//警示企业
    private LinearLayout rsg4;//动态更新
    //数量
    TextView textView1;
    TextView textView2;
    TextView textView3;
    TextView textView4;
    WebView activityMyWebView;
    /**
     * This id is forwarded to the chart page, the count request and each InvestRisk panel.
     */
    String id="";

    MyApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_board);

        id=getIntent().getStringExtra("id");
        initViews();
        // The application object is assigned before any click can be dispatched, so the back
        // handler can use it.
        app = (MyApplication) getApplication();
        // The request starts after initViews because its callback writes into the text views found
        // there.
        getData();
    }

    private void initViews() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int height = dm.heightPixels;       // 屏幕高度（像素）
        float density = dm.density;        // 屏幕密度（0.75 / 1.0 / 1.5）
        int dpi = dm.densityDpi;            // 屏幕密度dpi（120 / 160 / 240）
        // 屏幕宽度算法:屏幕宽度（像素）/屏幕密度
        int screenWidth = (int) (width / density);  // 屏幕宽度(dp)
        int screenHeight = (int) (height / density);// 屏幕高度(dp)
        MyLog.v("h_bl", "屏幕宽度（像素）：" + width);
        MyLog.v("h_bl", "屏幕高度（像素）：" + height);
        MyLog.v("h_bl", "屏幕密度（0.75 / 1.0 / 1.5）：" + density);
        MyLog.v("h_bl", "屏幕密度dpi（120 / 160 / 240）：" + dpi);
        MyLog.v("h_bl", "屏幕宽度（dp）：" + screenWidth);
        MyLog.v("h_bl", "屏幕高度（dp）：" + screenHeight);

        // The page receives the width in dp and one third of the height in dp. For example, 1920
        // px at density 3.0 gives 640 dp, sent as 213. Encoding the id keeps reserved characters
        // from breaking the query string.
        String mUrl = "http://portal.example/nortetia/html/personalPad.html?type=week&sid=c2hlbmdkYQ==" +
                "&width=" + screenWidth + "&ostype=ANDROID&height=" + screenHeight / 3 + "&id=" + Uri.encode(id);
        MyLog.v("url=========",mUrl);
        rsgl=(LinearLayout)findViewById(R.id.fragment_find_rsgl);
        rsg2=(LinearLayout)findViewById(R.id.fragment_find_rsg2);
        rsg3=(LinearLayout)findViewById(R.id.fragment_find_rsg3);
        rsg4=(LinearLayout)findViewById(R.id.fragment_find_rsg4);
        textView1=(TextView)findViewById(R.id.fragment_main_find_text1);
        textView2=(TextView)findViewById(R.id.fragment_main_find_text2);
        textView3=(TextView)findViewById(R.id.fragment_main_find_text3);
        textView4=(TextView)findViewById(R.id.fragment_main_find_text4);
        titleText=(TextView)findViewById(R.id.common_title_text);
        titleText.setText("个人看板");
        leftImageView=(ImageView) findViewById(R.id.common_left_image);
        activityMyWebView=(WebView)findViewById(R.id.activity_myWebView_webView);


        rsgl.setOnClickListener(this);
        rsg2.setOnClickListener(this);
        rsg3.setOnClickListener(this);
        rsg4.setOnClickListener(this);
        leftImageView.setOnClickListener(this);

        WebSettings webSettings = activityMyWebView.getSettings();
        // A wide viewport together with overview mode makes the page fit the view's width, and
        // JavaScript is enabled so the page's scripts can run.
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        activityMyWebView.loadUrl(mUrl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fragment_find_rsgl:
                // The first panel opens RiskWarning with no extras. The others open InvestRisk
                // with type 1, 2 or 3.
                startActivity(new Intent(PersonBoard.this, RiskWarning.class));
                break;
            case R.id.fragment_find_rsg2:
                //风险企业
                startActivity(new Intent(PersonBoard.this,InvestRisk.class).putExtra("title", "风险企业").putExtra("type", "1").putExtra("id",id));
                break;
            case  R.id.fragment_find_rsg3:
                //警示企业
                startActivity(new Intent(PersonBoard.this,InvestRisk.class).putExtra("title", "警示企业").putExtra("type", "2").putExtra("id",id));
                break;
            case  R.id.fragment_find_rsg4:
                //动态更新企业
                startActivity(new Intent(PersonBoard.this,InvestRisk.class).putExtra("title", "动态更新企业").putExtra("type", "3").putExtra("id",id));
                break;
            case  R.id.common_left_image:
                //标记从首页
                app.setIsHome("3");
                // Passing the current time as the cutoff targets every cache entry last modified
                // before this moment.
                clearCacheFolder(getCacheDir(),System.currentTimeMillis());
                finish();
                break;
        }
    }
    private void getData() {
        NetControl.post(PersonBoard.this, "/board/personalBoardCount.st", customerServiceResult, "id",id);
    }
    private HttpRequest.onServiceResult customerServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String response) {
            if (!MyTool.code(PersonBoard.this,response)){
                return;
            }
            try {
                // The reply must hold a "result" array whose first object has four total objects,
                // each with a "currentMonth" value. If any key is missing, a JSONException is
                // thrown and caught, and the texts keep their layout values.
                JSONObject json = (new JSONObject(response)).getJSONArray("result").getJSONObject(0);
                String cautionCount = json.getJSONObject("cautionTotal").getString("currentMonth");
                String changeCount = json.getJSONObject("changeTotal").getString("currentMonth");
                String noticeCount = json.getJSONObject("noticeTotal").getString("currentMonth");
                String riskCount = json.getJSONObject("riskTotal").getString("currentMonth");
                // Notice, risk, caution and change counts go to textView1 through textView4 in
                // that order, each followed by "家".
                textView1.setText(noticeCount + "家");
                textView2.setText(riskCount + "家");
                textView3.setText(cautionCount + "家");
                textView4.setText(changeCount + "家");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void filed(String error) {
            // Connection-level failures go to a shared helper. Business errors are handled by the
            // code check above.
            MyTool.makeError(PersonBoard.this,error);
        }
    };
    //当结束activity时 清除缓存
    @Override
    public void finish() {
        // Because Activity's default back handling also calls finish(), the cache is cleared on
        // each way out through finish().
        super.finish();
        clearCacheFolder(getCacheDir(),System.currentTimeMillis());
    }
    /**
     * 清除缓存目录
     * @param dir 目录
     * @param time 当前系统时间
     * @return 删除的文件数
     */
    private int clearCacheFolder(File dir, long time) {
        // The method works depth first: a subdirectory's contents are removed before the
        // subdirectory itself is tried. Deleting a directory that is not yet empty fails, so that
        // directory is not counted. For example, an old file a plus an old subdirectory s that
        // holds one old file b gives b, then s, then a, for a count of 3.
        int deletedFiles = 0;
        if (dir!= null && dir.isDirectory()) {
            try {
                // If the directory cannot be listed, listFiles yields null. The resulting
                // exception is caught, and the count reached so far is returned.
                for (File child:dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, time);
                    }
                    // Entries modified at or after the cutoff time are kept.
                    if (child.lastModified() < time) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }
}
