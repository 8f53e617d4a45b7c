/*
 * Institution-board fragment that shows a web page in a WebView, with the screen width in dp added
 * to the page address. Link taps are intercepted. Each URL is decoded, its query is split into
 * key/value pairs, and a link with type "1" opens PersonBoard with its id. A progress bar follows
 * the page load and hides at completion. A click on the left image clears the cache directory of
 * files older than the click. OnClickTurnBoard stores a getJurisdiction listener.
 */
package com.nortetia.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortetia.MyApplication;
import com.nortetia.R;
import com.nortetia.find.PersonBoard;
import com.nortetia.utils.MyLog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 机构看板
 */
public class board extends Fragment implements View.OnClickListener{
    ImageView commonLeftImage;

    TextView commonTitleText;

    RelativeLayout relativeLayout;

    WebView activityMyWebView;

    ProgressBar myProgressBar;

    MyApplication app;

    /**
     * type stays "-1", so initViews turns on zoom controls without an initial scale, and link taps
     * go through query parsing.
     */
    private String url = "", type = "-1",title = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, null);
        initViews(view);


        // app is assigned after initViews, so nothing in initViews can use it.
        app = (MyApplication) getActivity().getApplication();
        return view;
    }

    private void initViews(View view) {
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        int heightPixels = outMetrics.heightPixels;
        float density = outMetrics.density;
        int densityDpi = outMetrics.densityDpi;
        // The dp value is the pixel count divided by density, truncated; for example, 1080 px at
        // density 3.0 gives 360.
        int w_screen_dp = (int)(widthPixels / density);
        int h_screen_dp = (int)(heightPixels / density);
        MyLog.v("h_bl", "屏幕宽度（像素）：" + widthPixels);
        MyLog.v("h_bl", "屏幕高度（像素）：" + heightPixels);
        MyLog.v("h_bl", "屏幕密度（0.75 / 1.0 / 1.5）：" + density);
        MyLog.v("h_bl", "屏幕密度dpi（120 / 160 / 240）：" + densityDpi);
        MyLog.v("h_bl", "屏幕宽度（dp）：" + w_screen_dp);
        MyLog.v("h_bl", "屏幕高度（dp）：" + h_screen_dp);
        // The width in dp goes into the page query, while the height parameter is fixed at 400.
        url = "http://board.example/nortetia/html/mechanismPad.html?type=week&sid=SID_PLACEHOLDER&width=" + w_screen_dp + "&ostype=ANDROID&height=400";


        commonLeftImage = (ImageView) view.findViewById(R.id.common_left_image);
        commonLeftImage.setVisibility(View.INVISIBLE);
        commonTitleText = (TextView) view.findViewById(R.id.common_title_text);
        commonTitleText.setText("机构看板");
        relativeLayout = (RelativeLayout) view.findViewById(R.id.activity_myWebView_RelativeLayout);
        activityMyWebView = (WebView) view.findViewById(R.id.activity_myWebView_webView);
        // This finds the same title view again and reassigns the field.
        commonTitleText = (TextView) view.findViewById(R.id.common_title_text);
        myProgressBar = (ProgressBar) view.findViewById(R.id.myProgressBar);
        WebSettings webSettings = activityMyWebView.getSettings();
        // Any non-empty type turns on built-in zoom; "1" also sets the initial scale to 200
        // percent.
        if(type != null && !type.equals("")){
            webSettings.setBuiltInZoomControls(true);
            if(type.equals("1")){
                activityMyWebView.setInitialScale(200);
            }
        }else {
            webSettings.setBuiltInZoomControls(false);
        }
        // A wide viewport together with overview mode fits the page to the screen width. Zoom
        // stays supported, but the on-screen zoom buttons are hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        activityMyWebView.loadUrl(url);
        activityMyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Decoding turns escaped separators such as %26 into real ones before
                    // splitting; if decoding fails, the raw URL is kept.
                    url = URLDecoder.decode(url, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                MyLog.v("-------------zhuaquurl", url);
                // The type checked here is the fragment's field, because the local type is
                // declared later inside the else branch.
                if (type.equals("1")) {
                    view.loadUrl(url);
                } else {
                    // Splitting on both "&" and "=" turns "...?type=1&id=42" into type, 1, id, 42.
                    // Without a "?", indexOf gives -1, so the whole URL is parsed.
                    String[] split = url.substring(url.indexOf("?") + 1).split("&|=");
                    Map<String, String> map = new HashMap<String, String>();
                    // The i + 1 bound drops a trailing key that has no value. A repeated key keeps
                    // its last value.
                    for (int i = 0; i + 1 < split.length; i += 2) {
                        map.put(split[i], split[i + 1]);
                    }
                    String type = map.get("type");
                    if (type != null) {
                        // Only type "1" triggers an action; any other value does nothing, and the
                        // page does not navigate either.
                        switch (type) {
                            case "1":
                                startActivity(new Intent(getActivity(), PersonBoard.class).putExtra("id", map.get("id")));
                                MyLog.v("id========", "" + map.get("id"));
                                break;
                        }
                    }
                }
                // Returning true stops the WebView from loading the link itself, so it navigates
                // only through the explicit loadUrl above.
                return true;
            }
        });
        activityMyWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; a later load below 100 shows it again before setting
                // the progress.
                if (newProgress == 100) {
                    myProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == myProgressBar.getVisibility()) {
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
        switch (v.getId()){
            case R.id.common_left_image:
                // The current time is used as the cutoff, so every cache file last modified before
                // the click is a candidate for deletion.
                File cacheDir = getActivity().getCacheDir();
                long time = System.currentTimeMillis();
                clearCacheFolder(cacheDir, time);

        }
    }

    /**
     * 删除目录中早于指定时间的缓存文件，返回删除数量
     */
    private int clearCacheFolder(File dir, long time) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                // If listFiles returns null, the NullPointerException is caught and the count
                // gathered so far is returned.
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        // Children are cleared before the directory's own age check, because
                        // File.delete removes a directory only when it is empty.
                        deletedFiles += clearCacheFolder(child, time);
                    }
                    // The comparison is strict, so a file stamped exactly at the cutoff is kept.
                    if (child.lastModified() < time) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }
    /**
     * 接口回调
     */
    getJurisdiction listener;
    public interface getJurisdiction {

        void getJurisdiction();
    }

    /**
     * Storing a listener replaces any earlier one, and null is accepted.
     */
    public void OnClickTurnBoard(getJurisdiction listener) {
        this.listener = listener;
    }

}
