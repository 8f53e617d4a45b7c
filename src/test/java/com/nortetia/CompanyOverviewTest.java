/*
 * Drives CompanyDetails under Robolectric for seeded companies and checks what it shows and which
 * screens it starts. Tests open the screen through AppTest's open with a "title" extra naming the
 * company, usually after logging in. They then either wait through overview until the reply is
 * bound, or act at once on the tile grids, reading each tap back as the shadow activity's next
 * started intent. The follow tests pair the screen with the follow tab of a newly launched
 * MainActivity and with a second CompanyDetails instance, so the follow state they see comes from
 * outside the first activity.
 */
package com.nortetia;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nortetia.attention.CompanyDetails;
import com.nortetia.utils.SPUtils;
import com.nortetia.views.MyWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A company's overview (CompanyDetails): its facts, tags and counts, its tiles, follow and its buttons. */
public class CompanyOverviewTest extends AppTest {

    /**
     * The four tile grids that tile and everyTileOpensItsScreenForThatCompany walk, in the order
     * of the expected screen list below. The BDC grid is left out because its tiles start no
     * screen and only show a toast.
     */
    static final int[] GRIDS = {R.id.activity_companyDetails_JBZLgridView, R.id.activity_companyDetails_XYXWgridView,
            R.id.activity_companyDetails_JYXXgridView, R.id.activity_companyDetails_ZSCQgridView};

    /** Taps the overview's tile with that label and returns the screen it starts. */
    static Intent tile(CompanyDetails overview, String label) {
        // Walks grid by grid and item by item for the first tile whose title text equals the
        // label. getView with a null convertView inflates a fresh item view, and clicking that
        // view is what starts the screen.
        for (int grid : GRIDS) {
            GridView g = overview.findViewById(grid);
            for (int i = 0; i < g.getAdapter().getCount(); i++) {
                View item = g.getAdapter().getView(i, null, g);
                if (label.equals(text(item, R.id.dz_titleText))) {
                    item.performClick();
                    // Robolectric's shadow hands back the intent the click passed to startActivity
                    // and removes it from its queue. It is null if the tap started nothing.
                    return shadowOf(overview).getNextStartedActivity();
                }
            }
        }
        // Reached only when no grid holds the label, so a renamed tile fails here with its label
        // rather than later with a null intent.
        throw new AssertionError("no tile " + label);
    }

    /**
     * Assumes the id exists under root and is a TextView; otherwise this throws a
     * NullPointerException or ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Gives the resource id that Robolectric's drawable shadow recorded for the ImageView's
     * drawable, so the follow tests can compare it with R.drawable.like and like1.
     */
    static int drawable(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Opens the screen and waits until the address is non-empty and loadLinearLayout is visible;
     * tests that need the overview reply bound go through here.
     */
    private static CompanyDetails overview(String company) {
        CompanyDetails overview = open(CompanyDetails.class, "title", company);
        waitUntil("overview", () -> !text(overview, R.id.activity_company_details_address).isEmpty()
                && overview.findViewById(R.id.loadLinearLayout).getVisibility() == View.VISIBLE);
        return overview;
    }

    @Test
    public void overviewShowsTheCompanyItsRiskTagsAndHoldingCounts() {
        // Logs in first: without a session the screen shows a re-login dialog instead, as
        // withoutASessionTheOverviewAsksToLogInAgain checks.
        login(PHONE, PASSWORD);
        CompanyDetails o = overview(RICH);
        assertEquals("李明远", text(o, R.id.activity_company_details_name));
        assertEquals("5000万元人民币", text(o, R.id.activity_company_details_money));
        assertEquals("2012-03-15", text(o, R.id.activity_company_details_date));
        // The comparison is exact, so the padding spaces around the status and the leading space
        // of the address are part of the expected text.
        assertEquals(" 存续 ", text(o, R.id.activity_company_details_cuxuText));
        assertEquals(RICH, text(o, R.id.activity_company_details_typeText));
        assertEquals(" 四川省成都市高新区天府大道100号", text(o, R.id.activity_company_details_address));
        assertEquals("更新于  2024-06-18", text(o, R.id.activity_company_details_GXDate));
        // Only a lower bound is checked, so the test does not depend on one exact view count.
        assertTrue(Integer.parseInt(text(o, R.id.activity_company_details_checkTimes)) > 128);
        // Gathers every text under the tag layout, trims it and collapses runs of spaces to one.
        // Only the wording and order of the ten tags then matter, not the spacing between them.
        assertEquals("存在经营异常 存在清算 存在被执行人 存在失信被执行人 存在司法拍卖 存在行政处罚 存在股权冻结 存在法院公告 存在判决文书 存在动产抵押",
                texts(o.findViewById(R.id.activity_company_details_fLinearLayout)).trim().replaceAll(" +", " "));
        assertEquals(View.GONE, o.findViewById(R.id.noDataText1).getVisibility());
        // the other seeded company shares the legal person, who holds shares and a post there, and it has risk records
        int[] counts = {R.id.activity_company_details_numText1, R.id.activity_company_details_numText2, R.id.activity_company_details_numText3,
                R.id.activity_company_details_numText4, R.id.activity_company_details_numText5, R.id.activity_company_details_numText6};
        // Each of the six holding and risk counts must read exactly "1".
        for (int count : counts) {
            assertEquals("1", text(o, count));
        }
        assertEquals(View.GONE, o.findViewById(R.id.noDataText2).getVisibility());
    }

    @Test
    public void aCompanyWithoutRisksShowsBothNoDataTextsAndNoCountRows() {
        login(PHONE, PASSWORD);
        CompanyDetails o = overview(EMPTY);
        assertEquals(View.VISIBLE, o.findViewById(R.id.noDataText1).getVisibility());
        // The tags sit in the first child of the tag layout. For a company without risks each of
        // them must be GONE, and noDataText1 is shown in their place.
        ViewGroup tags = (ViewGroup) ((ViewGroup) o.findViewById(R.id.activity_company_details_fLinearLayout)).getChildAt(0);
        for (int i = 0; i < tags.getChildCount(); i++) {
            assertEquals(View.GONE, tags.getChildAt(i).getVisibility());
        }
        assertEquals(View.VISIBLE, o.findViewById(R.id.noDataText2).getVisibility());
        // With no holdings, each of the six count rows is hidden, not merely set to zero.
        int[] rows = {R.id.activity_company_details_numLinearLayout1, R.id.activity_company_details_numLinearLayout2,
                R.id.activity_company_details_numLinearLayout3, R.id.activity_company_details_numLinearLayout4,
                R.id.activity_company_details_numLinearLayout5, R.id.activity_company_details_numLinearLayout6};
        for (int row : rows) {
            assertEquals(View.GONE, o.findViewById(row).getVisibility());
        }
    }

    @Test
    public void everyTileOpensItsScreenForThatCompany() {
        login(PHONE, PASSWORD);
        // The tiles are read right after open, without waiting for the overview reply.
        CompanyDetails o = open(CompanyDetails.class, "title", RICH);
        StringBuilder opened = new StringBuilder();
        for (int grid : GRIDS) {
            GridView g = o.findViewById(grid);
            for (int i = 0; i < g.getAdapter().getCount(); i++) {
                View item = g.getAdapter().getView(i, null, g);
                // Each click starts one screen. getNextStartedActivity consumes that intent, so
                // the next iteration reads only its own tile's intent.
                item.performClick();
                Intent next = shadowOf(o).getNextStartedActivity();
                // Cuts everything up to the last dot. For example, ".attention.target.Patent"
                // becomes "Patent", and "MyWebView" stays as it is.
                String screen = next.getComponent().getShortClassName().replaceAll(".*\\.", "");
                // A web tile passes its own tile label as the title, while every native screen
                // receives the company name.
                assertEquals(screen.equals("MyWebView") ? text(item, R.id.dz_titleText) : RICH, next.getStringExtra("title"));
                // Puts a space between items and " | " after each grid's last item, so the
                // expected string marks the grid boundaries. With seven tiles in the first grid, i
                // = 6 is the last and gets the bar.
                opened.append(screen).append(i + 1 < g.getAdapter().getCount() ? " " : " | ");
            }
        }
        assertEquals("BusinessInformation ShareHolder RelationDetails KeyPersonnel Branch ChangeRecord MyWebView | "
                + "Court CourtAnnouncement Cpws Bzxr Sxxx JudicialAuction EquityFreeze AdministrativeSanction AbnormalOperation ClearInformation | "
                + "SocialSecurity AccumulationFund ChattelMortgage StockOwnership BiddingInformation BidInformation Recruit MyWebView MyWebView | "
                + "TrademarkInformation Patent SoftwareCopyright WorksCopyright DomainName | ", opened.toString());

        // The BDC grid is checked on its own: exactly two tiles, each of which only toasts 敬请期待.
        // ShadowToast.reset clears earlier toasts, so the latest toast must come from this tap.
        GridView bdc = o.findViewById(R.id.activity_companyDetails_BDCgridView);
        assertEquals(2, bdc.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            bdc.getAdapter().getView(i, null, bdc).performClick();
            assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void webTilesOpenTheirBackendPagesWithTheNameAndSession() throws Exception {
        login(PHONE, PASSWORD);
        CompanyDetails o = open(CompanyDetails.class, "title", RICH);
        // Reads the value stored under "sid" through SPUtils, defaulting to the empty string. The
        // assertion makes sure login stored one before it is matched inside the URLs.
        String sid = (String) SPUtils.get(o, "sid", "");
        assertFalse(sid.isEmpty());
        // Each row holds the tile label, the URL up to the name parameter, and a fragment that the
        // served HTML must contain.
        String[][] pages = {{"关联图谱", "http://server.example/nortetia/html/relevancyGraphic2.html?name=", RICH + "（法定代表人：李明远）"},
                {"企业年报", "http://app.example/site/html/annualReport.html?name=", "<td>2023</td><td>2024-05-20</td>"},
                {"四川国税", "http://app.example/site/html/taxInformation.html?name=", "<td>2023</td><td>B</td>"}};
        for (String[] page : pages) {
            Intent next = tile(o, page[0]);
            String url = next.getStringExtra("url");
            // The URL must be the prefix, the UTF-8 URL-encoded company name, "&sid=" with the
            // session, and a further "&". The URL itself is the failure message.
            assertTrue(url, url.startsWith(page[1] + URLEncoder.encode(RICH, "UTF-8") + "&sid=" + sid + "&"));
            // Starts the web screen with the exact intent the tile produced. Its header must show
            // the tile label, and its WebView must have been asked to load that same URL.
            MyWebView web = (MyWebView) start(next);
            assertEquals(page[0], text(web, R.id.common_title_text));
            assertEquals(url, shadowOf((WebView) web.findViewById(R.id.activity_myWebView_webView)).getLastLoadedUrl());
            // Fetches the page through AppTest's html helper. The failure message carries both the
            // label and the whole body.
            String html = html(url);
            assertTrue(page[0] + ": " + html, html.contains(page[2]));
        }
    }

    @Test
    public void followAndUnfollowFollowTheStoredStateAndTheFollowList() throws Exception {
        // Logs in as a user made by newUser. The button must start as 关注 with the like drawable,
        // and then flip to 取消关注 and like1 after the success toast.
        login(newUser("ov123456"), "ov123456");
        CompanyDetails o = overview(RICH);
        assertEquals("关注", text(o, R.id.activity_company_details_attentionTextView));
        assertEquals(R.drawable.like, drawable(o, R.id.activity_company_details_attentionImageView));
        click(o, R.id.activity_company_details_attentionImageView);
        waitForToast("添加关注成功");
        assertEquals("取消关注", text(o, R.id.activity_company_details_attentionTextView));
        assertEquals(R.drawable.like1, drawable(o, R.id.activity_company_details_attentionImageView));

        // A second CompanyDetails instance must pick up the follow, so waitUntil polls until its
        // label turns to 取消关注.
        CompanyDetails again = overview(RICH);
        waitUntil("stored follow", () -> text(again, R.id.activity_company_details_attentionTextView).equals("取消关注"));
        assertEquals(R.drawable.like1, drawable(again, R.id.activity_company_details_attentionImageView));
        // The follow tab must list exactly this company. Tapping the row must reopen
        // CompanyDetails with the company name as its title.
        ListView follows = followList();
        waitForRows(follows, 1);
        assertEquals(1, follows.getAdapter().getCount());
        assertTrue(row(follows, 0).contains(RICH));
        follows.getAdapter().getView(0, null, follows).performClick();
        // The row's context is the MainActivity that followList launched, and its shadow holds the
        // started intent.
        Intent next = shadowOf((Activity) follows.getContext()).getNextStartedActivity();
        assertEquals(CompanyDetails.class.getName(), next.getComponent().getClassName());
        assertEquals(RICH, next.getStringExtra("title"));

        // Unfollows on the second instance. A newly launched follow tab must then show its no-data
        // text with an empty adapter.
        click(again, R.id.activity_company_details_attentionImageView);
        waitForToast("取消关注成功");
        assertEquals("关注", text(again, R.id.activity_company_details_attentionTextView));
        assertEquals(R.drawable.like, drawable(again, R.id.activity_company_details_attentionImageView));
        ListView none = followList();
        // noDataText is looked up from the list's root view because it lies outside the ListView.
        waitUntil("no follows", () -> none.getRootView().findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
        assertEquals(0, none.getAdapter().getCount());
    }

    /**
     * Launches MainActivity through the launcher intent, taps the second tab and waits until the
     * follow ListView exists. It needs a logged-in session, since LaunchTest shows that this tab
     * otherwise asks for login.
     */
    private static ListView followList() throws Exception {
        MainActivity main = LaunchTest.launch();
        click(main, R.id.activity_linearLayout_two);
        waitUntil("follow tab", () -> main.findViewById(R.id.attention_listView) != null);
        return main.findViewById(R.id.attention_listView);
    }

    @Test
    public void aSecondTapWhileAFollowIsPendingOnlySaysLoading() {
        login(newUser("ov123456"), "ov123456");
        CompanyDetails o = overview(MODEST);
        // The second click comes before the first request has answered, so its only visible effect
        // is the 加载中。。。 toast. The first request still ends with the success toast and the flipped
        // label.
        click(o, R.id.activity_company_details_attentionImageView);
        click(o, R.id.activity_company_details_attentionImageView);
        assertEquals("加载中。。。", ShadowToast.getTextOfLatestToast());
        waitForToast("添加关注成功");
        assertEquals("取消关注", text(o, R.id.activity_company_details_attentionTextView));
    }

    @Test
    public void offlineTheSpinnerStopsAndAFailedFollowLeavesTheButtonWorking() {
        login(newUser("ov123456"), "ov123456");
        // Opened offline, the overview's spinner must still stop, so a failed load does not leave
        // loadImage showing.
        goOffline();
        CompanyDetails o = open(CompanyDetails.class, "title", MODEST);
        waitUntil("the spinner to stop", () -> o.findViewById(R.id.loadImage).getVisibility() == View.GONE);
        click(o, R.id.activity_company_details_attentionImageView);
        // requests answer in the order sent: once a later screen's spinner stops, the follow has failed
        CompanyDetails later = open(CompanyDetails.class, "title", MODEST);
        waitUntil("the later spinner to stop", () -> later.findViewById(R.id.loadImage).getVisibility() == View.GONE);
        goOnline();
        click(o, R.id.activity_company_details_attentionImageView);
        waitForToast("添加关注成功");
    }

    @Test
    public void withoutASessionTheOverviewAsksToLogInAgain() {
        // Opened without login, so the screen has no session. The wait requires the latest dialog
        // to be showing and to contain the title view before the title is read; cancel then closes
        // it.
        open(CompanyDetails.class, "title", RICH);
        waitUntil("re-login dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.delete_dialog_titleText) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请重新登录", ((TextView) dialog.findViewById(R.id.delete_dialog_titleText)).getText().toString());
        dialog.findViewById(R.id.delete_dialog_cancelText).performClick();
    }

    @Test
    public void buttonsBringBackHomeOrBoardAndOpenCommentsAndReport() throws Exception {
        login(PHONE, PASSWORD);
        // MainActivity is built first so that the buttons' intents can be delivered to it as new
        // intents, which the singleTask launch mode checked below leads to.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        CompanyDetails o = open(CompanyDetails.class, "title", RICH);
        // Each row holds the button on the overview, the MainActivity tab text that must be
        // selected, and the fragment class that must be visible.
        Object[][] buttons = {{R.id.activity_enterpriseDetails_kanbanLinearLayout, R.id.activity_main_choosethress_text, com.nortetia.fragment.Find.class},
                {R.id.activity_company_details_homeImage, R.id.activity_main_chooseone_text, com.nortetia.fragment.HomePage.class}};
        for (Object[] b : buttons) {
            click(o, (Integer) b[0]);
            Intent next = shadowOf(o).getNextStartedActivity();
            ComponentName target = next.getComponent();
            assertEquals(MainActivity.class.getName(), target.getClassName());
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, o.getPackageManager().getActivityInfo(target, 0).launchMode);
            // Replays what an existing singleTask activity goes through on a new intent: pause,
            // stop, the new intent, restart and resume.
            main.pause().stop().newIntent(next).restart().resume();
            MainActivity m = main.get();
            assertTrue(m.findViewById((Integer) b[1]).isSelected());
            // Takes the first fragment that is not hidden; get throws NoSuchElementException if
            // all of them are hidden.
            assertTrue(((Class<?>) b[2]).isInstance(m.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> !f.isHidden()).findFirst().get()));
        }
        // The comment button starts CommentList with the company as title, and that screen's
        // header reads 公司评论.
        click(o, R.id.activity_company_details_commentImage);
        Intent comments = shadowOf(o).getNextStartedActivity();
        assertEquals("com.nortetia.attention.target.CommentList", comments.getComponent().getClassName());
        assertEquals(RICH, comments.getStringExtra("title"));
        Activity list = start(comments);
        assertEquals("公司评论", text(list, R.id.common_title_text));

        // The report button starts DownloadReport with the company as title; that screen is not
        // opened here.
        click(o, R.id.activity_enterpriseDetails_downLinearLayout);
        Intent report = shadowOf(o).getNextStartedActivity();
        assertEquals("com.nortetia.attention.target.DownloadReport", report.getComponent().getClassName());
        assertEquals(RICH, report.getStringExtra("title"));
    }
}
