/*
 * Shows a board of four counters, each on a clickable row that opens a risk screen, plus a WebView
 * page sized to the screen. initViews works out the screen size in dp from the display metrics and
 * loads the page once, with the width, one third of the height and the stored id in its query.
 * getData posts the stored id each time the fragment resumes or becomes visible again.
 * customerServiceResult then copies the current-month figures of four totals into the text views.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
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
import com.nortetia.utils.SPUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Find extends Fragment implements View.OnClickListener
{

    private LinearLayout rsgl;
    private LinearLayout rsg2;
    private LinearLayout rsg3;
    private LinearLayout rsg4;
    TextView textView1;
    TextView textView2;
    TextView textView3;
    TextView textView4;
    WebView activityMyWebView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle paramBundle)
    {
        View view = inflater.inflate(R.layout.fragment_main_find, null);
        initViews(view);
        app= (MyApplication) getActivity().getApplication();
        return view;
    }
    /**
     * Assigned in onCreateView after initViews has run.
     */
    MyApplication app;
    @Override
    public void onResume() {
        super.onResume();
        getData();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            getData();
        }
    }

    private void initViews(View v)
    {
        // Display metrics give pixel size and density, which are needed to size the embedded page
        // in dp.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int height = dm.heightPixels;       // 屏幕高度（像素）
        float density = dm.density;         // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = dm.densityDpi;     // 屏幕密度dpi（120 / 160 / 240）
        // dp = pixels / density, cut to an int; for example 1080 px at density 3.0 gives 360 dp.
        int screenWidth = (int) (width / density);  // 屏幕宽度(dp)
        int screenHeight = (int) (height / density);// 屏幕高度(dp)
        MyLog.v("h_bl", "屏幕宽度（像素）：" + width);
        MyLog.v("h_bl", "屏幕高度（像素）：" + height);
        MyLog.v("h_bl", "屏幕密度（0.75 / 1.0 / 1.5）：" + density);
        MyLog.v("h_bl", "屏幕密度dpi（120 / 160 / 240）：" + densityDpi);
        MyLog.v("h_bl", "屏幕宽度（dp）：" + screenWidth);
        MyLog.v("h_bl", "屏幕高度（dp）：" + screenHeight);
        // Height is passed as a third of the screen in dp, by integer division: 1920 px at 3.0 is
        // 640 dp, so 213 is sent. The id comes from SPUtils with "" as the default.
        String canshu="?type=week&sid=c2hlbmdkYQ==&width="+screenWidth+"&ostype=ANDROID&height="+screenHeight/3+"&id="+SPUtils.get(getActivity(),"id","");
        String uRL="http://portal.example/portal/html/personalPad.html"+canshu;
        rsgl= (LinearLayout) v.findViewById(R.id.fragment_find_rsgl);
        rsg2= (LinearLayout) v.findViewById(R.id.fragment_find_rsg2);
        rsg3= (LinearLayout) v.findViewById(R.id.fragment_find_rsg3);
        rsg4= (LinearLayout) v.findViewById(R.id.fragment_find_rsg4);
        textView1= (TextView) v.findViewById(R.id.fragment_main_find_text1);
        textView2= (TextView) v.findViewById(R.id.fragment_main_find_text2);
        textView3= (TextView) v.findViewById(R.id.fragment_main_find_text3);
        textView4= (TextView) v.findViewById(R.id.fragment_main_find_text4);
        rsgl.setOnClickListener(this);
        rsg2.setOnClickListener(this);
        rsg3.setOnClickListener(this);
        rsg4.setOnClickListener(this);
        activityMyWebView= (WebView) v.findViewById(R.id.activity_myWebView_webView);
        WebSettings ws = activityMyWebView.getSettings();
        // 使用宽视口排版
        ws.setUseWideViewPort(true);
        ws.setJavaScriptEnabled(true);
        //排版适应屏幕
        ws.setLoadWithOverviewMode(true);

        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
//      设置WebView支持缩放
        ws.setSupportZoom(true);
//      隐藏WebView的缩放工具
        ws.setDisplayZoomControls(false);
        // Loaded only when the view is created, not on resume, so size and id stay fixed until the
        // view is rebuilt.
        activityMyWebView.loadUrl(uRL);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // rsgl opens RiskWarning without extras; the other three rows open InvestRisk.
            case R.id.fragment_find_rsgl:
                startActivity(new Intent(getActivity(), RiskWarning.class));
                break;
            // The three InvestRisk rows differ only in title and type "1", "2" or "3", and each
            // sends the stored id as a string.
            case R.id.fragment_find_rsg2://风险企业
                startActivity(new Intent(getActivity(), InvestRisk.class)
                        .putExtra("title", "风险企业").putExtra("type","1").putExtra("id",""+SPUtils.get(getActivity(),"id","")));
                break;
            case R.id.fragment_find_rsg3://警示企业
                startActivity(new Intent(getActivity(), InvestRisk.class)
                        .putExtra("title", "警示企业").putExtra("type","2").putExtra("id",""+SPUtils.get(getActivity(),"id","")));
                break;
            case R.id.fragment_find_rsg4:
                startActivity(new Intent(getActivity(), InvestRisk.class)
                        .putExtra("title", "动态更新企业").putExtra("type","3").putExtra("id",""+SPUtils.get(getActivity(),"id","")));
                break;
        }
    }
    /**
     * Uses the same stored id as the WebView query; it runs again on every resume and whenever the
     * fragment is unhidden, so the counters are refreshed each time.
     */
    private void getData() {
        NetControl.post(getActivity(), "/board/personalBoardCount.st", customerServiceResult, "id", "" +SPUtils.get(getActivity(),"id",""));
    }
    private HttpRequest.onServiceResult customerServiceResult=new HttpRequest.onServiceResult() {

        @Override
        public void filed(String s) {
            // Uses the two-argument MyTool overloads, since this screen has no refresh view to
            // pass.
            MyTool.makeError(getActivity(),s);
        }

        @Override
        public void success(String s) {
            if (MyTool.code(getActivity(),s)){
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    JSONArray jsonArray=jsonObject.getJSONArray("result");
                    // Only the first entry of result is read; an empty array throws JSONException,
                    // which is caught, and the counters keep their old text.
                    JSONObject jsonObject1=jsonArray.getJSONObject(0);

                    JSONObject jsonObject2=jsonObject1.getJSONObject("cautionTotal");
                    String caution=jsonObject2.getString("currentMonth");
                    JSONObject jsonObject5=jsonObject1.getJSONObject("changeTotal");
                    String change=jsonObject5.getString("currentMonth");
                    JSONObject jsonObject4=jsonObject1.getJSONObject("noticeTotal");
                    String notice=jsonObject4.getString("currentMonth");
                    JSONObject jsonObject3=jsonObject1.getJSONObject("riskTotal");
                    String risk=jsonObject3.getString("currentMonth");
                    // Mapping: notice goes to text1, risk to text2, caution to text3 and change to
                    // text4, each followed by the unit 家.
                    textView1.setText(notice + "家");
                    textView2.setText(risk + "家");
                    textView3.setText(caution + "家");
                    textView4.setText(change + "家");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
