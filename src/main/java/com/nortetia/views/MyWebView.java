/*
 * Shows a web page whose address, title and zoom mode come from the launching intent, and turns
 * links clicked in that page into app actions. onCreate binds the views and reads the extras, then
 * initViews configures the WebView, loads the page and installs two clients. The navigation client
 * decodes each intercepted URL twice, then either loads it in place or reads its query's "type"
 * parameter to open another screen, show a toast, store search criteria on the shared application
 * object, or close. The progress client drives the progress bar, and closing through the back
 * image deletes cached files.
 */
package com.nortetia.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortetia.MyApplication;
import com.nortetia.R;
import com.nortetia.attention.CompanyDetails;
import com.nortetia.home.SearchResult;
import com.nortetia.home.bean.AdvancedSearch_bean;
import com.nortetia.utils.MyLog;
import com.nortetia.utils.MyTool;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class MyWebView extends AppCompatActivity implements View.OnClickListener {
    ImageView commonLeftImage;
    TextView commonTitleText;
    RelativeLayout relativeLayout;
    WebView activityMyWebView;
    ProgressBar myProgressBar;
    private String url="";
    private String title="";
    /**
     * getStringExtra returns null for a missing extra, so these defaults are overwritten and type
     * can be null, which initViews and the navigation client both allow for.
     */
    private String type="";
    MyApplication app;
    /**
     * Used only to log the advanced search criteria as JSON.
     */
    private static final Gson GSON = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web_view);
        // Must follow setContentView, because the five view fields are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        app= (MyApplication) getApplication();
        url=this.getIntent().getStringExtra("url");
        MyLog.v("----------url:",url);
        title=this.getIntent().getStringExtra("title");
        type=this.getIntent().getStringExtra("type");
        initViews();
    }

    private void initViews() {
        commonLeftImage.setOnClickListener(this);
        commonTitleText.setText(title);
        WebSettings set = activityMyWebView. getSettings();
        // A null or empty type turns built-in zoom off. Any other value turns it on, and "1" also
        // starts the page at 200% and makes clicked links open in this WebView.
        if (type==null||type.equals("")){
            set.setBuiltInZoomControls(false);
        }else {
            set.setBuiltInZoomControls(true);
            if (type.equals("1")){
                activityMyWebView.setInitialScale(200);
            }
        }
        // Wide viewport together with overview mode lets a page sized wider than the screen start
        // zoomed out to fit its width.
        set.setUseWideViewPort(true);
        set.setJavaScriptEnabled(true);
        set.setLoadWithOverviewMode(true);
        set.setRenderPriority(WebSettings.RenderPriority.HIGH);
        set.setSupportZoom(true);
        // Pinch zoom still works, but the on-screen zoom buttons are hidden.
        set.setDisplayZoomControls(false);
        activityMyWebView.loadUrl(url);
        activityMyWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Two passes undo double encoding, so "%2526" becomes "%26" and then "&",
                    // which the parameter split below then treats as a separator. "+" also becomes
                    // a space.
                    url= URLDecoder.decode(url, "UTF-8").trim();
                    url = URLDecoder.decode(url, "UTF-8").trim();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                    MyLog.v("-------------zhuaquurl",url);
                // Written with the constant first so a null type takes the else branch instead of
                // throwing.
                if ("1".equals(type)){
                    view.loadUrl(url);
                }else {
                    // Everything after the first "?" is read as "key=value" pairs joined by "&".
                    // With no "?", indexOf gives -1 and the whole URL is parsed. The limit of 2
                    // keeps "=" inside a value, so "name=a=b" gives key "name" and value "a=b". A
                    // piece without "=" gives its key a null value. If a key repeats, the last
                    // value wins.
                    String end = url.substring(url.indexOf("?") + 1);
                    String[] submit = end.split("&");
                    Map<String, String> paramMap = new HashMap<>();
                    for (int i = 0; i < submit.length; i++) {
                        String[] temp = submit[i].split("=", 2);
                        paramMap.put(temp[0], temp.length > 1 ? temp[1] : null);
                    }
                    // The "type" query parameter selects the action. Values not listed, and no
                    // type at all, do nothing.
                    switch ("" + paramMap.get("type")) {
                        case "1":
                            // The page's "name" parameter becomes the next screen's title, or null
                            // if the page sent none.
                            startActivity(new Intent(MyWebView.this,CompanyDetails.class).putExtra("title",paramMap.get("name")));
                            break;
                        case "0":
                            startActivity(new Intent(MyWebView.this,SearchResult.class).putExtra("title",paramMap.get("name")));
                            break;
                        case "-1":
                            // finish only schedules the close, so the toast after it still shows.
                            finish();
                            MyTool.makeToast(MyWebView.this,"设置成功");
                            break;
                        case "-2":
                            MyTool.makeToast(MyWebView.this,"设置失败，请重试");
                            break;
                        case "-3":
                            // Each of the eleven criteria is copied from the query parameter of
                            // the same name, and any parameter the page omitted is left null.
                            AdvancedSearch_bean bean=new AdvancedSearch_bean();
                            bean.setName(paramMap.get("name"));
                            bean.setIndustry(paramMap.get("industry"));
                            bean.setProvince(paramMap.get("province"));
                            bean.setEsyear(paramMap.get("esyear"));
                            bean.setCity(paramMap.get("city"));
                            bean.setDistrict(paramMap.get("district"));
                            bean.setPatent_exist(paramMap.get("patent_exist"));
                            bean.setTrademark_exist(paramMap.get("trademark_exist"));
                            bean.setDishonesty_exist(paramMap.get("dishonesty_exist"));
                            bean.setStatus_level(paramMap.get("status_level"));
                            bean.setRegcap_level(paramMap.get("regcap_level"));
                            MyLog.v("------", GSON.toJson(bean));
                            finish();
                            //跳转到高级搜索结果
                            app.setHtBean(bean);
                            // The same bean goes both onto the application object and into the
                            // intent extra.
                            startActivity(new Intent(MyWebView.this,SearchResult.class).putExtra("bean",bean));
                            break;
                        case "-4":
                            //保存高级搜索条件
                            if (!app.isRefresh6()) {
                                app.setGjhtBean(null);
                                AdvancedSearch_bean gjhtBean = new AdvancedSearch_bean();
                                gjhtBean.setName(paramMap.get("name"));
                                gjhtBean.setIndustry(paramMap.get("industry"));
                                gjhtBean.setProvince(paramMap.get("province"));
                                gjhtBean.setEsyear(paramMap.get("esyear"));
                                gjhtBean.setCity(paramMap.get("city"));
                                gjhtBean.setDistrict(paramMap.get("district"));
                                gjhtBean.setPatent_exist(paramMap.get("patent_exist"));
                                gjhtBean.setTrademark_exist(paramMap.get("trademark_exist"));
                                gjhtBean.setDishonesty_exist(paramMap.get("dishonesty_exist"));
                                gjhtBean.setStatus_level(paramMap.get("status_level"));
                                gjhtBean.setRegcap_level(paramMap.get("regcap_level"));
                                app.setGjhtBean(gjhtBean);
                                app.setIsRefresh6(true);
                            }
                            finish();
                            break;
                        case "-8":
                            finish();
                            break;
                    }
                }
                return true;
            }
        });
        activityMyWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it again and sets its progress.
                if(newProgress==100){
                    myProgressBar.setVisibility(View.INVISIBLE);
                }else{
                    // Only an INVISIBLE bar is made visible, so a bar set to GONE stays hidden.
                    if (View.INVISIBLE==myProgressBar.getVisibility()){
                        myProgressBar.setVisibility(View.VISIBLE);
                    }
                    myProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the left image registers this listener.
        switch (v.getId()){
            case R.id.common_left_image:
                finish();
                // Passing the current time deletes every cache entry last modified before now.
                // This still runs after finish(), because finish() only schedules the close.
                clearCacheFolder(getCacheDir(),System.currentTimeMillis());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the WebView from its parent before stopping and destroying it. Nulling both
        // fields then drops the activity's references to them.
        relativeLayout.removeAllViews();
        activityMyWebView.stopLoading();//停止无用加载
        activityMyWebView.destroy();
        activityMyWebView=null;
        relativeLayout=null;
        super.onDestroy();
    }

    /**
     * 清除缓存目录中早于指定时间的文件
     */
    private int clearCacheFolder(File dir, long time) {
        int deletedFiles = 0;
        if (dir!= null && dir.isDirectory()) {
            try {
                for (File child:dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, time);
                    }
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
