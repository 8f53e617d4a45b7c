/*
 * Shows the detail page for one company whose name arrives as the intent extra "title" and is sent
 * as the "name" parameter of every request. onCreate binds the views, fills four grid menus from
 * fixed name and icon arrays plus a two-entry fifth grid, then posts four requests whose callbacks
 * fill the header (setViews), the risk tags and counts (setQyViews) and the follow button. The
 * follow button relies on shared state: type holds the current follow status and isFirst blocks a
 * second follow request until a callback resets it. The other controls open screens that receive
 * the same title, or return to MainActivity after setting a flag on the application.
 */
package com.nortetia.attention;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nortetia.MainActivity;
import com.nortetia.MyApplication;
import com.nortetia.R;
import com.nortetia.attention.adapter.BDC_adapter;
import com.nortetia.attention.adapter.JBZL_adapter;
import com.nortetia.attention.adapter.JYXX_adapter;
import com.nortetia.attention.adapter.XYXW_adapter;
import com.nortetia.attention.adapter.ZSCQ_adapter;
import com.nortetia.attention.bean.CompanyDetailsBean;
import com.nortetia.attention.bean.QySightBean;
import com.nortetia.attention.target.CommentList;
import com.nortetia.attention.target.Customized;
import com.nortetia.attention.target.DownloadReport;
import com.nortetia.attention.target.bean.Dz_bean;
import com.nortetia.utils.HttpRequest;
import com.nortetia.utils.MyLog;
import com.nortetia.utils.MyTool;
import com.nortetia.utils.NetControl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公司详情页界面
 */
public class CompanyDetails extends AppCompatActivity implements View.OnClickListener {

    /**
     * Company name from the "title" extra; it feeds every request, each adapter and each screen
     * launched from here. If the extra is missing this is null: checkAttention and attention then
     * send the text "null" because of title + "", while getData, getNum and getQySight pass null
     * itself.
     */
    String title = "";

    @Bind(R.id.loadLinearLayout)
    LinearLayout loadLinearLayout;

    @Bind(R.id.common_title_text)
    TextView titleText;
    @Bind(R.id.common_left_image)
    ImageView leftImage;
    @Bind(R.id.loadImage)
    ImageView loadImage;
    @Bind(R.id.activity_companyDetails_JBZLgridView)
    GridView JBZLgridView;
    @Bind(R.id.activity_companyDetails_XYXWgridView)
    GridView XYXWgridView;
    @Bind(R.id.activity_companyDetails_JYXXgridView)
    GridView JYXXgridView;
    @Bind(R.id.activity_companyDetails_ZSCQgridView)
    GridView ZSCQgridView;
    @Bind(R.id.activity_companyDetails_BDCgridView)
    GridView BDCgridView;
    @Bind(R.id.activity_company_details_GXDate)
    TextView gxDateTextView;
    @Bind(R.id.activity_company_details_name)
    TextView nameText;
    @Bind(R.id.activity_company_details_money)
    TextView moneyText;
    @Bind(R.id.activity_company_details_date)
    TextView dateText;
    @Bind(R.id.activity_company_details_phone)
    TextView phoneText;
    @Bind(R.id.activity_company_details_address)
    TextView addressText;
    @Bind(R.id.activity_company_details_fLinearLayout)
    LinearLayout fLinearLayout;
    @Bind(R.id.activity_enterpriseDetails_downLinearLayout)
    LinearLayout downLinearLayout;
    @Bind(R.id.activity_company_details_attentionTextView)
    TextView attentionTextView;
    @Bind(R.id.activity_company_details_attentionImageView)
    ImageView attentionImageView;
    @Bind(R.id.activity_company_details_commentImage)
    ImageView commentImage;
    @Bind(R.id.activity_company_details_cuxuText)
    TextView cunxuText;// 存续状态
    @Bind(R.id.activity_company_details_checkTimes)
    TextView checkTimes;// 被查询次数
    @Bind(R.id.activity_company_details_typeText)
    TextView typeText;
    @Bind(R.id.activity_company_details_addLinearLayout)
    LinearLayout addLinearLayout;

    /**
     * setQyViews fills these in fixed order: numText1 from getSameFrCnt, numText2 from
     * getRiskSameFrCnt, numText3 from getSameFrInvest, numText4 from getRiskSameFrInvest, numText5
     * from getSameFrPostion and numText6 from getRiskSameFrPostion.
     */
    @Bind(R.id.activity_company_details_numText1)
    TextView numText1;
    @Bind(R.id.activity_company_details_numText2)
    TextView numText2;
    @Bind(R.id.activity_company_details_numText3)
    TextView numText3;
    @Bind(R.id.activity_company_details_numText4)
    TextView numText4;
    @Bind(R.id.activity_company_details_numText5)
    TextView numText5;
    @Bind(R.id.activity_company_details_numText6)
    TextView numText6;

    @Bind(R.id.activity_company_details_numLinearLayout1)
    LinearLayout numLinearLayout1;
    @Bind(R.id.activity_company_details_numLinearLayout2)
    LinearLayout numLinearLayout2;
    @Bind(R.id.activity_company_details_numLinearLayout3)
    LinearLayout numLinearLayout3;
    @Bind(R.id.activity_company_details_numLinearLayout4)
    LinearLayout numLinearLayout4;
    @Bind(R.id.activity_company_details_numLinearLayout5)
    LinearLayout numLinearLayout5;
    @Bind(R.id.activity_company_details_numLinearLayout6)
    LinearLayout numLinearLayout6;

    @Bind(R.id.activity_enterpriseDetails_kanbanLinearLayout)
    LinearLayout kanbanLinearLayout;
    @Bind(R.id.activity_company_details_homeImage)
    LinearLayout homeLinearLayout;

    @Bind(R.id.noDataText1)
    TextView noDataText1;
    @Bind(R.id.noDataText2)
    TextView noDataText2;

    /**
     * Built once in initViews from the lists below plus the current title; each list is filled
     * before its adapter is created.
     */
    JBZL_adapter JBZLadapter;
    XYXW_adapter XYXWadapter;
    JYXX_adapter JYXXadapter;
    ZSCQ_adapter ZSCQadapter;
    BDC_adapter BDCadapter;

    /**
     * Each list starts empty and is filled only by initViews, which onCreate calls once, so
     * JBZLlist ends with 7 entries, XYXWlist 10, JYXXlist 9, ZSCQlist 5 and BDClist 2.
     */
    List<Dz_bean> JBZLlist = new ArrayList<Dz_bean>();
    List<Dz_bean> XYXWlist = new ArrayList<Dz_bean>();
    List<Dz_bean> JYXXlist = new ArrayList<Dz_bean>();
    List<Dz_bean> ZSCQlist = new ArrayList<Dz_bean>();
    List<Dz_bean> BDClist = new ArrayList<Dz_bean>();

    /**
     * Follow status as a string: exactly "1" is shown as followed (filled icon and the cancel
     * label), any other value as not followed. It starts at "0", is overwritten by the "statue"
     * field in the checkAttention response, and is flipped locally after each successful toggle;
     * attention sends it as the "type" parameter.
     */
    String type = "0";

    /**
     * Re-entry guard for the follow button. It is true while no follow request is pending, set
     * false when one is sent, and set back to true by the two success callbacks and when the
     * follow request fails.
     */
    boolean isFirst = true;
    /**
     * Set to true when a successful toggle turns type into "1" and to false when it turns type
     * into "0"; checkAttention leaves it unchanged.
     */
    boolean isFavorate = false;
    /**
     * Application object whose isHome value is set to "3" or "1" just before MainActivity is
     * started from this screen.
     */
    MyApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ButterKnife.bind needs the content view, title must be read before
        // initViews hands it to the adapters, and initViews must configure the views before the
        // requests are posted, because getQySight and every callback write into those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_details);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        app = (MyApplication) getApplication();
        initViews();
        getData();
        getNum();
        getQySight();
        checkAttention();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        /** 基本资料 */
        String[] JBZLname = {"工商信息", "股东信息", "对外投资", "主要人员", "分支机构", "工商变更", "关联图谱"};
        // Names and icons are parallel arrays read with the same index, so each icon array must be
        // at least as long as its name array; here both hold 7 entries.
        int[] JBZLimage = {R.drawable.gsxx, R.drawable.gdxx, R.drawable.dwtz, R.drawable.zyry, R.drawable.fzjg,
                R.drawable.gsbg, R.drawable.gltp};
        for (int i = 0; i < JBZLname.length; i++) {
            Dz_bean bean = new Dz_bean();
            bean.setName(JBZLname[i]);
            bean.setImageId(JBZLimage[i]);
            JBZLlist.add(bean);
        }
        /** 信用信息 */
        String[] XYXWname = {"开庭公告", "法院公告", "裁判文书", "被执行人", "失信被执行人", "司法拍卖", "股权冻结", "行政处罚", "经营异常", "清算信息"};
        // 10 names against 10 icons, matched by index as above.
        int[] XYXWimage = {R.drawable.ktgg, R.drawable.fygg, R.drawable.cpws, R.drawable.bzxr, R.drawable.sxbzxr,
                R.drawable.sfpm, R.drawable.gqdj, R.drawable.xzcf, R.drawable.jyyc, R.drawable.qingsxx};
        for (int i = 0; i < XYXWname.length; i++) {
            Dz_bean bean = new Dz_bean();
            bean.setName(XYXWname[i]);
            bean.setImageId(XYXWimage[i]);
            XYXWlist.add(bean);
        }
        /** 经营信息 */
        String[] JYXXname = {"社保", "公积金", "动产抵押", "股权出质", "招标信息", "中标信息", "招聘信息", "企业年报", "四川国税"};
        // 9 names against 9 icons, matched by index.
        int[] JYXXimage = {R.drawable.sb, R.drawable.swxx, R.drawable.dcdy, R.drawable.gqcz, R.drawable.zhaobxx,
                R.drawable.zbxx, R.drawable.zpxx, R.drawable.qynb, R.drawable.scgs};
        for (int i = 0; i < JYXXname.length; i++) {
            Dz_bean bean = new Dz_bean();
            bean.setName(JYXXname[i]);
            bean.setImageId(JYXXimage[i]);
            JYXXlist.add(bean);
        }
        /** 知识产权 */
        String[] ZSCQname = {"商标信息", "专利信息", "软件著作权", "作品著作权", "域名备案"};
        // 5 names against 5 icons, matched by index.
        int[] ZSCQimage = {R.drawable.sbxx, R.drawable.zlxx, R.drawable.rjzzq, R.drawable.zpzz, R.drawable.ymba};
        for (int i = 0; i < ZSCQname.length; i++) {
            Dz_bean bean = new Dz_bean();
            bean.setName(ZSCQname[i]);
            bean.setImageId(ZSCQimage[i]);
            ZSCQlist.add(bean);
        }
        // 加载动画
        Animation loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.loadingdialog);
        // The spinner animates from here until either searchQySight callback clears it.
        loadImage.startAnimation(loadingAnimation);

        typeText.setFocusable(true);
        typeText.setFocusableInTouchMode(true);
        leftImage.setOnClickListener(this);
        titleText.setText("公司详情");
        attentionImageView.setOnClickListener(this);
        commentImage.setOnClickListener(this);
        downLinearLayout.setOnClickListener(this);
        kanbanLinearLayout.setOnClickListener(this);
        homeLinearLayout.setOnClickListener(this);
        addLinearLayout.setOnClickListener(this);

        JBZLadapter = new JBZL_adapter(JBZLlist, this, title);
        XYXWadapter = new XYXW_adapter(XYXWlist, this, title);
        JYXXadapter = new JYXX_adapter(JYXXlist, this, title);
        ZSCQadapter = new ZSCQ_adapter(ZSCQlist, this, title);

        JBZLgridView.setAdapter(JBZLadapter);
        XYXWgridView.setAdapter(XYXWadapter);
        JYXXgridView.setAdapter(JYXXadapter);
        ZSCQgridView.setAdapter(ZSCQadapter);
        // The fifth grid gets two entries with names only; unlike the other four lists, no image
        // id is set on these beans.
        for (String name : new String[]{"恒通数据", "不动产查询"}) {
            Dz_bean bean = new Dz_bean();
            bean.setName(name);
            BDClist.add(bean);
        }
        BDCadapter = new BDC_adapter(BDClist, this, title);
        BDCgridView.setAdapter(BDCadapter);

    }

    @Override
    public void onClick(View v) {
        // Each case must match a view that initViews gave this listener; any other id falls to
        // default and does nothing.
        switch (v.getId()) {
            case R.id.common_left_image:
                this.finish();
                break;
            case R.id.activity_enterpriseDetails_downLinearLayout:// 下载报表
                startActivity(new Intent(CompanyDetails.this, DownloadReport.class).putExtra("title", title));
                break;
            case R.id.activity_company_details_addLinearLayout:
                startActivity(new Intent(CompanyDetails.this, Customized.class).putExtra("title", title));
                break;
            case R.id.activity_company_details_attentionImageView: // 关注企业
                // The first tap sends the toggle and blocks further taps; until a callback sets
                // isFirst back to true, taps only show a loading toast. isFirst is cleared only
                // after attention() has returned.
                if (isFirst) {
                    attention();
                    isFirst = false;
                } else {
                    MyTool.makeToast(CompanyDetails.this, "加载中。。。");
                }
                break;
            case R.id.activity_company_details_commentImage:// 评论
                startActivity(new Intent(CompanyDetails.this, CommentList.class).putExtra("title", title));
                break;
            case R.id.activity_enterpriseDetails_kanbanLinearLayout: // 看板
                // isHome is set before MainActivity starts: "3" for the board button and "1" for
                // the home button. This activity is not finished here.
                app.setIsHome("3");
                startActivity(new Intent(CompanyDetails.this, MainActivity.class));

                break;
            case R.id.activity_company_details_homeImage:
                app.setIsHome("1");
                startActivity(new Intent(CompanyDetails.this, MainActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Only calls super, so nothing is fetched again when the user returns from a screen opened
     * here; the follow state and counts stay as last set.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

    }

    private void getNum() {
        // Unlike the other three requests, this one goes through postProgress.
        NetControl.postProgress(this, "/baseInfo/queryInterfaceDataTatal.st", numServiceResult, "name", title);
    }

    private HttpRequest.onServiceResult numServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {
            // On success only the code check and a JSON parse happen; no view is updated from this
            // response.
            if (MyTool.code(CompanyDetails.this, result)) {
                try {
                    new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void filed(String result) {
            // filed is the failure callback; every handler in this class reports failures through
            // MyTool.makeError.
            MyTool.makeError(CompanyDetails.this, result);

        }
    };

    private void getData() {
        NetControl.post(this, "/baseInfo/queryCompanyInfoByName.st", customerServiceResult, "name", title);
    }

    private HttpRequest.onServiceResult customerServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {
            // MyTool.code decides whether the response counts as successful; when it returns false
            // nothing else happens here.
            if (MyTool.code(CompanyDetails.this, result)) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Only the first element of the "result" array is used. An empty array makes
                    // getJSONObject(0) throw JSONException, which is caught and printed, leaving
                    // the header views as the layout defines them.
                    JSONArray jsonArray = object.getJSONArray("result");
                    CompanyDetailsBean bean = new Gson().fromJson(
                            jsonArray.getJSONObject(0).toString(), CompanyDetailsBean.class);
                    setViews(bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void filed(String result) {
            MyTool.makeError(CompanyDetails.this, result);
        }
    };

    private void getQySight() {
        NetControl.post(CompanyDetails.this, "/qySight/searchQySight.st", searchQySightServiceResult, "name", title);
        // The spinner is shown right after posting. Both callbacks hide it.
        loadImage.setVisibility(View.VISIBLE);
    }

    private HttpRequest.onServiceResult searchQySightServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {
            // The spinner is stopped and hidden before the code check, so it goes away even when
            // the response is rejected; loadLinearLayout becomes visible only when the check
            // passes.
            loadImage.clearAnimation();
            loadImage.invalidate();
            loadImage.setVisibility(View.GONE);
            if (MyTool.code(CompanyDetails.this, result)) {
                loadLinearLayout.setVisibility(View.VISIBLE);
                try {
                    JSONObject object = new JSONObject(result);
                    JSONArray jsonArray = object.getJSONArray("result");
                    // As in customerServiceResult, only the first array element is read; an empty
                    // array is caught as JSONException and setQyViews is skipped.
                    QySightBean bean = new Gson().fromJson(jsonArray.getJSONObject(0).toString(), QySightBean.class);
                    setQyViews(bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void filed(String result) {
            loadImage.clearAnimation();
            loadImage.setVisibility(View.GONE);
            MyTool.makeError(CompanyDetails.this, result);
        }
    };

    /**
     * 添加企业标签
     */
    private void setQyViews(QySightBean bean) {
        // 添加标签
        fLinearLayout.removeAllViews();
        // Earlier rows are removed first so a repeated response does not stack rows. The row is
        // inflated without a parent and then added to fLinearLayout, giving ten tag slots.
        View view = LayoutInflater.from(this).inflate(R.layout.flow_layou2, null);
        TextView[] itemText = new TextView[10];
        itemText[0] = (TextView) view.findViewById(R.id.flowLayout_item1);
        itemText[1] = (TextView) view.findViewById(R.id.flowLayout_item2);
        itemText[2] = (TextView) view.findViewById(R.id.flowLayout_item3);
        itemText[3] = (TextView) view.findViewById(R.id.flowLayout_item4);
        itemText[4] = (TextView) view.findViewById(R.id.flowLayout_item5);
        itemText[5] = (TextView) view.findViewById(R.id.flowLayout_item6);
        itemText[6] = (TextView) view.findViewById(R.id.flowLayout_item7);
        itemText[7] = (TextView) view.findViewById(R.id.flowLayout_item8);
        itemText[8] = (TextView) view.findViewById(R.id.flowLayout_item9);
        itemText[9] = (TextView) view.findViewById(R.id.flowLayout_item10);
        fLinearLayout.addView(view);
        // noDataText1 is hidden as soon as any of the ten flags is true; when none is, it keeps
        // the visibility set in the layout.
        if (bean.isAbnormalOperation() || bean.isClear() || bean.isOperationPerson() || bean.isOperationByLegal()
                || bean.isSaleByLaw() || bean.isAdministrativePenalty() || bean.isFreezeStockholder()
                || bean.isCourtAnnouncement() || bean.isJudgmentDoc() || bean.isChattelMortgage()) {
            noDataText1.setVisibility(View.GONE);
        }
        // j is the next free slot. Flags are checked in a fixed order and each true flag takes the
        // next slot, so tags pack to the front: with only isClear and isChattelMortgage true, slot
        // 0 gets the clearing tag, slot 1 the mortgage tag, and slots 2 to 9 are hidden. Ten flags
        // and ten slots keep j within the array.
        int j = 0;
        if (bean.isAbnormalOperation()) {
            itemText[j].setText("存在经营异常");
            j++;
        }
        if (bean.isClear()) {
            itemText[j].setText("存在清算");
            j++;
        }
        if (bean.isOperationPerson()) {
            itemText[j].setText("存在被执行人");
            j++;
        }
        if (bean.isOperationByLegal()) {
            itemText[j].setText("存在失信被执行人");
            j++;
        }
        if (bean.isSaleByLaw()) {
            itemText[j].setText("存在司法拍卖");
            j++;
        }
        if (bean.isAdministrativePenalty()) {
            itemText[j].setText("存在行政处罚");
            j++;
        }
        if (bean.isFreezeStockholder()) {
            itemText[j].setText("存在股权冻结");
            j++;
        }
        if (bean.isCourtAnnouncement()) {
            itemText[j].setText("存在法院公告");
            j++;
        }
        if (bean.isJudgmentDoc()) {
            itemText[j].setText("存在判决文书");
            j++;
        }
        if (bean.isChattelMortgage()) {
            itemText[j].setText("存在动产抵押");
            j++;
        }
        // Slots from j onward are hidden; slots 0 to j-1 keep the visibility set in the layout.
        for (int i = j; i < itemText.length; i++) {
            itemText[i].setVisibility(View.GONE);
        }
        // 添加数统计
        // 先判断有没有数据
        if (bean.getSameFrCnt().equals("0") && bean.getRiskSameFrCnt().equals("0")
                && bean.getRiskSameFrPostion().equals("0") && bean.getSameFrInvest().equals("0")
                && bean.getRiskSameFrInvest().equals("0") && bean.getSameFrPostion().equals("0")) {
            // Reached only when all six counts are exactly "0", in which case every row below is
            // hidden too.
            noDataText2.setVisibility(View.VISIBLE);
        } else {
            noDataText2.setVisibility(View.GONE);
        }
        // Counts are compared as strings with equals, so each getter must return non-null. Only
        // the exact text "0" hides a row; any other text takes the else branch and is shown
        // through checkNULL.
        if (bean.getSameFrCnt().equals("0")) {
            numLinearLayout1.setVisibility(View.GONE);
        } else {
            numText1.setText(MyTool.checkNULL(bean.getSameFrCnt()));
        }
        // Rows are only hidden here and never set back to VISIBLE, so a row hidden by an earlier
        // "0" stays hidden even if a later call brings a non-zero value.
        if (bean.getRiskSameFrCnt().equals("0")) {
            numLinearLayout2.setVisibility(View.GONE);
        } else {
            numText2.setText(MyTool.checkNULL(bean.getRiskSameFrCnt()));
        }
        if (bean.getSameFrInvest().equals("0")) {
            numLinearLayout3.setVisibility(View.GONE);
        } else {
            numText3.setText(MyTool.checkNULL(bean.getSameFrInvest()));
        }
        if (bean.getRiskSameFrInvest().equals("0")) {
            numLinearLayout4.setVisibility(View.GONE);
        } else {
            numText4.setText(MyTool.checkNULL(bean.getRiskSameFrInvest()));
        }
        if (bean.getSameFrPostion().equals("0")) {
            numLinearLayout5.setVisibility(View.GONE);
        } else {
            numText5.setText(MyTool.checkNULL(bean.getSameFrPostion()));
        }
        if (bean.getRiskSameFrPostion().equals("0")) {
            numLinearLayout6.setVisibility(View.GONE);
        } else {
            numText6.setText(MyTool.checkNULL(bean.getRiskSameFrPostion()));
        }

    }

    /**
     * 查询公司是否被关注
     */
    public void checkAttention() {
        // Logs the current type, then asks the server for this company's follow status.
        MyLog.v("--------", type + "");
        NetControl.post(this, "/personalCenter/queryAttensionStatue.st", checkAttentionServiceResult, "name", title + "");
    }

    /**
     * 关注公司
     */
    public void attention() {
        // Sends the current type, so the request carries the status as this screen last knew it;
        // the success callback then flips type.
        MyLog.v("--------", type + "");
        NetControl.post(CompanyDetails.this, "/personalCenter/updateAttension.st", attentionServiceResult, "name", title + "", "type", type + "");
    }

    private HttpRequest.onServiceResult checkAttentionServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {
            isFirst = true;
            if (MyTool.code(CompanyDetails.this, result)) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // type takes the "statue" string. If that key is missing, the JSONException is
                    // caught and type keeps its previous value, which is "0" on first load, so the
                    // button shows the not-followed state.
                    type = jsonObject.getString("statue");

                } catch (JSONException e) {

                    e.printStackTrace();
                }
                // Only exactly "1" selects the filled icon and the cancel label; everything else
                // shows the plain follow state.
                if (type.equals("1")) {
                    attentionImageView.setImageResource(R.drawable.like1);
                    attentionTextView.setText("取消关注");
                } else {
                    attentionImageView.setImageResource(R.drawable.like);
                    attentionTextView.setText("关注");
                }
            }
        }

        @Override
        public void filed(String result) {
            MyTool.makeError(CompanyDetails.this, result);
        }
    };

    private HttpRequest.onServiceResult attentionServiceResult = new HttpRequest.onServiceResult() {
        @Override
        public void success(String result) {
            isFirst = true;
            if (MyTool.code(CompanyDetails.this, result)) {

                // The new state is derived from the old type, not from the response body: "1"
                // becomes "0" with the plain icon, anything else becomes "1" with the filled icon.
                // If the code check fails, type and the button stay unchanged.
                if (type.equals("1")) {
                    attentionImageView.setImageResource(R.drawable.like);
                    attentionTextView.setText("关注");
                    MyTool.makeToast(CompanyDetails.this, "取消关注成功");
                    isFavorate = false;
                    type = "0";
                } else {
                    attentionImageView.setImageResource(R.drawable.like1);
                    attentionTextView.setText("取消关注");
                    MyTool.makeToast(CompanyDetails.this, "添加关注成功");
                    type = "1";
                    isFavorate = true;
                }

            }
        }

        @Override
        public void filed(String result) {
            isFirst = true;
            MyTool.makeError(CompanyDetails.this, result);
        }
    };

    private void setViews(CompanyDetailsBean bean) {

        // Each bean value passes through MyTool.checkNULL before display; typeText below shows the
        // company name from title rather than a value from the bean.
        checkTimes.setText(MyTool.checkNULL(bean.getQueryTimes()));
        gxDateTextView.setText("更新于  " + MyTool.checkNULL(bean.getApprovalDate()));
        nameText.setText(MyTool.checkNULL(bean.getFrName()));

        moneyText.setText(MyTool.checkNULL(bean.getRegCap()));
        dateText.setText(MyTool.checkNULL(bean.getOpenFrom()));
        // The status text is padded with one space on each side. The address gets a leading space
        // and goes through checkPhoneNULL instead of checkNULL, and the company type is only
        // written to the log.
        cunxuText.setText(" " + MyTool.checkNULL(bean.getCompanyEnterpriseStatus()) + " ");
        MyLog.v("------", bean.getCompanyType());

        typeText.setText(MyTool.checkNULL(title));
        addressText.setText(" " + MyTool.checkPhoneNULL(bean.getAddress()));

    }

}
