/*
 * Robolectric tests that drive the find board, an organisation's person board, the paged
 * InvestRisk lists, the two tab hosts inside RiskDetails and the risk-warning hub, checking
 * counts, row text and the extras of each started intent. Replies arrive asynchronously, so each
 * test polls with waitUntil or waitForRows rather than asserting straight after a click. A started
 * screen is rebuilt from the intent the app produced, so every hop carries the extras the app
 * really sets. The private helpers at the bottom locate tab pages by class and follow companies
 * for the logged-in user. assertOpensLists is shared by the find board and person board tests,
 * which expect the same tile-to-list mapping.
 */
package com.nortetia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nortetia.find.PersonBoard;
import com.nortetia.home.fragment.JSDetails;
import com.nortetia.home.fragment.Jk_Bzxr;
import com.nortetia.home.fragment.Jk_Cpws;
import com.nortetia.home.fragment.Jk_Dcdy;
import com.nortetia.home.fragment.Jk_Fygg;
import com.nortetia.home.fragment.Jk_Gqcz;
import com.nortetia.home.fragment.Jk_Gqdj;
import com.nortetia.home.fragment.Jk_Jyyc;
import com.nortetia.home.fragment.Jk_Ktgg;
import com.nortetia.home.fragment.Jk_Qsxx;
import com.nortetia.home.fragment.Jk_Sfpm;
import com.nortetia.home.fragment.Jk_Sxxx;
import com.nortetia.home.fragment.Jk_Xzcf;
import com.nortetia.home.fragment.LawDetails;
import com.nortetia.home.risk.InvestRisk;
import com.nortetia.home.risk.LawRisk;
import com.nortetia.home.risk.LoneNotice;
import com.nortetia.home.risk.LoneRisk;
import com.nortetia.home.risk.RiskDetails;
import com.nortetia.home.risk.RiskWarning;
import com.nortetia.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 发现 board, the organisation board, the risky-company lists and the risk-warning hub. */
public class RiskBoardTest extends AppTest {

    @Test
    public void findShowsTheUsersBoardAndOpensItsLists() throws Exception {
        // A new user logs in so that the board's counts reflect only the three follows made on the
        // next line.
        login(newUser(PASSWORD), PASSWORD);
        follow(RICH, MODEST, "星河示例商贸01有限公司");
        // The stored id may not be a String, so it is concatenated into one; if nothing is stored,
        // the "" default applies. The board URL and every list intent are expected to end with
        // this id.
        String id = "" + SPUtils.get(RuntimeEnvironment.getApplication(), "id", "");
        MainActivity main = LaunchTest.launch();
        click(main, R.id.activity_linearLayout_three);
        // Only the fourth count is polled: once it reads 3家, one for each followed company, the
        // other three counts are expected to have arrived with it.
        waitUntil("counts", () -> text(main, R.id.fragment_main_find_text4).equals("3家"));
        assertEquals("2家 2家 2家", text(main, R.id.fragment_main_find_text1) + " " + text(main, R.id.fragment_main_find_text2)
                + " " + text(main, R.id.fragment_main_find_text3));
        String page = shadowOf((WebView) main.findViewById(R.id.activity_myWebView_webView)).getLastLoadedUrl();
        // The id has to be the last query parameter, because the check is endsWith; reordering the
        // board URL's parameters would fail it.
        assertTrue(page, page.startsWith("http://portal.example/portal/html/personalPad.html?") && page.endsWith("&id=" + id));
        assertOpensLists(main, id);
    }

    @Test
    public void organisationBoardOpensAPersonsBoard() throws Exception {
        // A fixed organisation account is used instead of a new user, because this board lists
        // people rather than the user's own companies.
        login("13800000002", "jg123456");
        MainActivity main = LaunchTest.launch();
        click(main, R.id.activity_linearLayout_three);
        // Running the main looper's queued work lets the tab switch finish and the WebView record
        // the page it loaded.
        shadowOf(getMainLooper()).idle();
        WebView web = main.findViewById(R.id.activity_myWebView_webView);
        String pad = shadowOf(web).getLastLoadedUrl();
        // The page markup is fetched and searched for the first href containing type=1, which is
        // the link expected to open a person's board.
        Matcher link = Pattern.compile("href=\"([^\"]*type=1[^\"]*)\"").matcher(html(pad));
        assertTrue(link.find());
        // Markup escapes & as &amp;, so it is unescaped before being resolved against the page
        // URL. Handing the result to the WebViewClient stands in for a tap and should start an
        // activity instead of loading a page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, URI.create(pad).resolve(link.group(1).replace("&amp;", "&")).toString());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("1001", intent.getStringExtra("id"));
        // The started intent is replayed into a real PersonBoard, so the id it carries drives the
        // counts checked next.
        PersonBoard board = Robolectric.buildActivity(PersonBoard.class, intent).setup().get();
        waitUntil("counts", () -> text(board, R.id.fragment_main_find_text1).equals("2家"));
        // The person board fills text1 to text3 with its counts and shows its own title alongside
        // them, so the tiles read here differ from the find board's.
        assertEquals("个人看板 2家 2家 2家", text(board, R.id.common_title_text) + " " + text(board, R.id.fragment_main_find_text2)
                + " " + text(board, R.id.fragment_main_find_text3) + " " + text(board, R.id.fragment_main_find_text4));
        assertOpensLists(board, "1001");
    }

    @Test
    public void investRiskPagesRefreshesSearchesAndOpensDetails() throws Exception {
        // Type 3 selects the dynamically updated companies of id 1003; the first page holds 15
        // rows.
        InvestRisk risk = open(InvestRisk.class, "title", "动态更新企业", "type", "3", "id", "1003");
        ListView list = risk.findViewById(R.id.activity_invest_risk_listView);
        waitForRows(list, 15);
        assertEquals("动态更新企业", text(risk, R.id.common_title_text));
        assertTrue(row(list, 0), row(list, 0).contains(RICH) && row(list, 0).contains("2024-12-20"));
        // One pull-up appends page 2, which has 2 rows: 15 + 2 = 17, so row index 16 is the last
        // one.
        pullUp(list);
        waitForRows(list, 17);
        assertTrue(row(list, 16).contains("星河示例商贸16有限公司"));
        refresh(list);
        // A refresh must drop page 2 and show page 1 alone again, 15 rows rather than 17 or 32.
        waitUntil("page 1 alone", () -> list.getAdapter().getCount() == 15);
        type(risk, R.id.activity_invest_risk_editText, "商贸16");
        click(risk, R.id.activity_invest_risk_searchImage);
        // The search matches within this list, and "商贸16" leaves exactly one row.
        waitUntil("search in this list", () -> list.getAdapter().getCount() == 1);
        // A null convertView makes the adapter build a fresh row, whose click should start
        // RiskDetails with the company as title and this list's type 3.
        list.getAdapter().getView(0, null, list).performClick();
        Intent details = shadowOf(risk).getNextStartedActivity();
        assertEquals(RiskDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("星河示例商贸16有限公司 3", details.getStringExtra("title") + " " + details.getStringExtra("type"));
    }

    /** A return starts over at page 1; a name search reads the search's reply and pages through its own results. */
    @Test
    public void aReturnStartsOverAndASearchPagesThroughItsOwnResults() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvestRisk.class)
                .putExtra("title", "动态更新企业").putExtra("type", "3").putExtra("id", "1003");
        // The controller is kept so the test can drive the activity through a stop and a return
        // later.
        ActivityController<InvestRisk> screen = Robolectric.buildActivity(InvestRisk.class, intent).setup();
        InvestRisk risk = screen.get();
        ListView list = risk.findViewById(R.id.activity_invest_risk_listView);
        waitForRows(list, 15);
        // This brings the list to 17 rows: page 1 plus the 2-row page 2.
        loadMore(list);
        // A full pause, stop, restart, start and resume cycle stands in for the user leaving the
        // screen and coming back.
        screen.pause().stop().restart().start().resume();
        // The list must be told of the cleared rows at once, before the reloaded page answers.
        assertToldOfChanges(list);
        waitUntil("page 1 again", () -> rows(list) == 15);
        loadMore(list);
        // 17 again rather than 15 proves the page counter went back to 1, so the next load fetched
        // page 2 and not page 3.
        assertEquals(17, rows(list));

        type(risk, R.id.activity_invest_risk_editText, "商贸");
        click(risk, R.id.activity_invest_risk_searchImage);
        assertToldOfChanges(list);
        // The search's own reply fills the list: 15 of its 16 hits on its first page.
        waitForRows(list, 15);
        failLoadMore(list);
        loadMore(list);
        // After a failed next page, the following load must fetch that same page, giving 15 + 1 =
        // 16 rows with the sixteenth hit at index 15.
        assertEquals(16, rows(list));
        assertTrue(row(list, 15).contains("星河示例商贸16有限公司"));
    }

    @Test
    public void riskDetailsSwitchesPagesAndListsEachKindPaged() throws Exception {
        // Opened with type 1, the pager starts on page 0, the LawDetails host.
        RiskDetails details = open(RiskDetails.class, "title", RICH, "type", "1");
        assertEquals(RICH, text(details, R.id.common_title_text));
        ViewPager pager = details.findViewById(R.id.activity_riskDetails_viewPager);
        assertEquals(0, pager.getCurrentItem());
        waitForRows(listOf(details, Jk_Jyyc.class), 15);
        assertTrue(row(listOf(details, Jk_Jyyc.class), 0).contains("未按规定公示年度报告"));
        // The fourth tab of LawDetails shows the Jk_Bzxr list.
        tab(details, LawDetails.class, R.id.fragment_relative_four);
        waitForRows(listOf(details, Jk_Bzxr.class), 15);
        assertTrue(row(listOf(details, Jk_Bzxr.class), 0).contains("(2024)川0191执1号"));

        click(details, R.id.activity_riskDetails_radioButtonTwo);
        assertEquals(1, pager.getCurrentItem());
        // Two sets of radio buttons are kept in step: the activity's own and a second pair in the
        // layout, and both must follow the page.
        assertTrue(((RadioButton) details.findViewById(R.id.radioButton2)).isChecked());
        waitForRows(listOf(details, Jk_Fygg.class), 15);
        // The third tab of JSDetails holds Jk_Cpws, whose second page is full, so one pull-up
        // gives 30 rows.
        tab(details, JSDetails.class, R.id.fragment_relative_three);
        ListView docs = listOf(details, Jk_Cpws.class);
        waitForRows(docs, 15);
        pullUp(docs);
        waitForRows(docs, 30);
        assertTrue(row(docs, 29).contains("原告公司30"));

        // Moving the pager directly, without a click, must still check the first button of both
        // pairs; the page change itself drives the radios.
        pager.setCurrentItem(0);
        assertTrue(((RadioButton) details.findViewById(R.id.activity_riskDetails_radioButtonOne)).isChecked());
        assertTrue(((RadioButton) details.findViewById(R.id.radioButton1)).isChecked());
    }

    /** Every list of both tab hosts: a page that failed to load comes with the next pull; a refresh tells the list at once. */
    @Test
    public void everyRiskListLoadsAFailedPageAgainAndRefreshes() throws Exception {
        RiskDetails details = open(RiskDetails.class, "title", RICH, "type", "1");
        // Each row gives the tab host, the tab's view id inside that host, and the list fragment
        // expected behind it. The sixth and seventh LawDetails tabs use ids named differently from
        // the first five.
        Object[][] lists = {{LawDetails.class, R.id.fragment_relative_one, Jk_Jyyc.class}, {LawDetails.class, R.id.fragment_relative_two, Jk_Xzcf.class},
                {LawDetails.class, R.id.fragment_relative_three, Jk_Qsxx.class}, {LawDetails.class, R.id.fragment_relative_four, Jk_Bzxr.class},
                {LawDetails.class, R.id.fragment_relative_five, Jk_Sxxx.class}, {LawDetails.class, R.id.fragment_relative6, Jk_Sfpm.class},
                {LawDetails.class, R.id.fragment_relative7, Jk_Gqdj.class}, {JSDetails.class, R.id.fragment_relative_one, Jk_Fygg.class},
                {JSDetails.class, R.id.fragment_relative_two, Jk_Ktgg.class}, {JSDetails.class, R.id.fragment_relative_three, Jk_Cpws.class},
                {JSDetails.class, R.id.fragment_relative_four, Jk_Dcdy.class}, {JSDetails.class, R.id.fragment_relative_five, Jk_Gqcz.class}};
        for (Object[] l : lists) {
            // The array holds Objects, so the list class needs an unchecked cast.
            @SuppressWarnings("unchecked") Class<? extends Fragment> kind = (Class<? extends Fragment>) l[2];
            ((ViewPager) details.findViewById(R.id.activity_riskDetails_viewPager)).setCurrentItem(l[0] == LawDetails.class ? 0 : 1);
            tab(details, (Class<? extends Fragment>) l[0], (Integer) l[1]);
            ListView list = listOf(details, kind);
            waitForRows(list, 15);
            failLoadMore(list);
            loadMore(list);
            // Every list ends at 16 rows after one failed and one successful load, except Jk_Cpws,
            // whose second page is full: 15 + 15 = 30.
            assertEquals(kind.getSimpleName(), kind == Jk_Cpws.class ? 30 : 16, rows(list));
            refresh(list);
            assertToldOfChanges(list);
            // After a refresh each list must come back to its first page of 15 rows, not 30 or 31.
            waitForRows(list, 15);
        }
    }

    /** A tab host hidden and shown again shows its first page alone, and a tab chosen before shows its page again. */
    @Test
    public void riskTabHostsShownAgainShowOnePage() {
        RiskDetails details = open(RiskDetails.class, "title", RICH, "type", "1");
        // Each row gives the tab host, the container its pages go into, the page shown first, and
        // the page of the fourth tab.
        Object[][] hosts = {{LawDetails.class, R.id.activity_customer_frameLayout, "Jk_Jyyc", "Jk_Bzxr"},
                {JSDetails.class, R.id.activity_js_frameLayout, "Jk_Fygg", "Jk_Dcdy"}};
        for (Object[] h : hosts) {
            @SuppressWarnings("unchecked") Class<? extends Fragment> kind = (Class<? extends Fragment>) h[0];
            // Choosing the fourth tab first puts a second page into the container before the host
            // is hidden.
            tab(details, kind, R.id.fragment_relative_four);
            Fragment host = fragment(details, kind);
            // commitNow applies each transaction at once, so the host sees the hide and then the
            // show in that order.
            details.getSupportFragmentManager().beginTransaction().hide(host).commitNow();
            details.getSupportFragmentManager().beginTransaction().show(host).commitNow();
            shadowOf(getMainLooper()).idle();
            // Shown again, the host must show only its first tab's page; the page chosen earlier
            // may stay added but must be hidden.
            assertEquals(h[2], pagesShownIn(details, (Integer) h[1]));
            tab(details, kind, R.id.fragment_relative_four);
            // Choosing the fourth tab again must show its page alone, with the first page hidden.
            assertEquals(h[3], pagesShownIn(details, (Integer) h[1]));
        }
    }

    @Test
    public void riskWarningHubLeadsToLoansLawAndInvestments() throws Exception {
        login(newUser(PASSWORD), PASSWORD);
        follow(RICH, MODEST);
        RiskWarning hub = open(RiskWarning.class);
        // The third count is filled last among those checked, so a non-empty third text means all
        // three have arrived.
        waitUntil("counts", () -> text(hub, R.id.activity_risk_scoreText3).length() > 0);
        // These numbers follow from the two follows above; with one follow the reminder count
        // reads 16, as the reload test shows.
        assertEquals("您有18条提醒 您有18条未读 您有105条未读", text(hub, R.id.activity_risk_scoreText1) + " "
                + text(hub, R.id.activity_risk_scoreText2) + " " + text(hub, R.id.activity_risk_scoreText3));

        LoneRisk loans = next(hub, R.id.activity_risk_dk, LoneRisk.class);
        ListView list = loans.findViewById(R.id.activity_lone_risk_listView);
        waitForRows(list, 2);
        // The loan list holds two companies and the search narrows it to one; the refresh below
        // must bring back both.
        type(loans, R.id.activity_lone_risk_editText, "锦江");
        click(loans, R.id.activity_lone_risk_searchImage);
        assertToldOfChanges(list);
        waitUntil("search", () -> list.getAdapter().getCount() == 1);
        refresh(list);
        assertToldOfChanges(list);
        waitUntil("refresh", () -> list.getAdapter().getCount() == 2);
        // The second row belongs to the second company followed, and its click carries the company
        // name as title.
        Intent notice = clickRow(loans, list, 1);
        assertEquals(MODEST, notice.getStringExtra("title"));
        LoneNotice timeline = Robolectric.buildActivity(LoneNotice.class, notice).setup().get();
        ListView repay = timeline.findViewById(R.id.activity_lone_notice_listView);
        waitForRows(repay, 2);
        refresh(repay);
        assertToldOfChanges(repay);
        // A refresh of the repayment timeline must show the same 2 rows, not 4.
        waitForRows(repay, 2);
        assertTrue(row(repay, 0), row(repay, 0).contains("贷款50万元，第1期还款") && row(repay, 0).contains("2025-06-30"));

        LawRisk law = next(hub, R.id.activity_risk_fl, LawRisk.class);
        ListView companies = law.findViewById(R.id.activity_low_risk_listView);
        waitForRows(companies, 2);
        type(law, R.id.activity_low_risk_editText, "蓉城");
        click(law, R.id.activity_low_risk_searchImage);
        assertToldOfChanges(companies);
        waitUntil("search", () -> companies.getAdapter().getCount() == 1);
        // The row click's intent is built into a real RiskDetails to check where it opens.
        RiskDetails details = Robolectric.buildActivity(RiskDetails.class, clickRow(law, companies, 0)).setup().get();
        assertEquals(RICH, text(details, R.id.common_title_text));
        // Opened from the law list, details start on page 1, the JSDetails host, not page 0.
        assertEquals(1, ((ViewPager) details.findViewById(R.id.activity_riskDetails_viewPager)).getCurrentItem());

        click(hub, R.id.activity_risk_tz);
        // The invest tile's intent is only inspected; the list it opens is covered by the tests
        // above.
        Intent invest = shadowOf(hub).getNextStartedActivity();
        assertEquals(InvestRisk.class.getName(), invest.getComponent().getClassName());
        // The invest list opens as type 2 for the logged-in user's own id.
        assertEquals("投资风险 2 " + SPUtils.get(hub, "id", ""), extras(invest));
    }

    @Test
    public void loadMoreStopsAfterTheLastPage() throws Exception {
        InvestRisk risk = open(InvestRisk.class, "title", "动态更新企业", "type", "3", "id", "1003");
        ListView list = risk.findViewById(R.id.activity_invest_risk_listView);
        waitForRows(list, 15);
        pullUp(list);
        waitForRows(list, 17);
        pullUp(list);
        // A second pull-up after the last page must fetch nothing; settle gives any stray request
        // time to answer before the count is read.
        settle();
        assertEquals(17, list.getAdapter().getCount());
        // Reaching the end must not hide the list.
        assertEquals(View.VISIBLE, risk.findViewById(R.id.activity_invest_risk_RLView).getVisibility());
    }

    @Test
    public void blankSearchRestoresTheWholeList() throws Exception {
        InvestRisk risk = open(InvestRisk.class, "title", "动态更新企业", "type", "3", "id", "1003");
        ListView list = risk.findViewById(R.id.activity_invest_risk_listView);
        waitForRows(list, 15);
        // Leading and trailing spaces are ignored, so " 蓉城 " still finds its one company.
        type(risk, R.id.activity_invest_risk_editText, " 蓉城 ");
        click(risk, R.id.activity_invest_risk_searchImage);
        waitUntil("search", () -> list.getAdapter().getCount() == 1);
        type(risk, R.id.activity_invest_risk_editText, "  ");
        click(risk, R.id.activity_invest_risk_searchImage);
        // A blank search returns to the full first page instead of searching for spaces.
        waitForRows(list, 15);
        settle();
        // Checked after settle, so a late second reply that appended more rows would show up here.
        assertEquals(15, list.getAdapter().getCount());
    }

    @Test
    public void emptyListsShowTheNoDataText() throws Exception {
        login(newUser(PASSWORD), PASSWORD);
        // A new user follows nothing, so the type 1 list for its own id comes back empty.
        InvestRisk risk = open(InvestRisk.class, "title", "风险企业", "type", "1", "id", "" + SPUtils.get(RuntimeEnvironment.getApplication(), "id", ""));
        waitUntil("no data", () -> risk.findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
        // With no rows, the list is hidden and only the no-data text shows.
        assertEquals(View.GONE, risk.findViewById(R.id.activity_invest_risk_RLView).getVisibility());
        LoneRisk loans = open(LoneRisk.class);
        waitUntil("no loans", () -> loans.findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
        RiskDetails details = open(RiskDetails.class, "title", EMPTY, "type", "1");
        // The abnormal-records page is the first tab, so its view exists as soon as details open.
        View abnormal = fragment(details, Jk_Jyyc.class).getView();
        waitUntil("no records", () -> abnormal.findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", ((TextView) abnormal.findViewById(R.id.noDataText)).getText().toString());
    }

    @Test
    public void screensReloadWhenShownAgainWithoutRepeatingRows() throws Exception {
        login(newUser(PASSWORD), PASSWORD);
        follow(RICH);
        MainActivity main = LaunchTest.launch();
        click(main, R.id.activity_linearLayout_three);
        // One company followed gives 1家 in the second count.
        waitUntil("counts", () -> text(main, R.id.fragment_main_find_text2).equals("1家"));
        ActivityController<RiskWarning> hub = Robolectric.buildActivity(RiskWarning.class).setup();
        waitUntil("hub counts", () -> text(hub.get(), R.id.activity_risk_scoreText1).equals("您有16条提醒"));
        ActivityController<InvestRisk> risk = Robolectric.buildActivity(InvestRisk.class, new Intent(RuntimeEnvironment.getApplication(),
                InvestRisk.class).putExtra("title", "动态更新企业").putExtra("type", "3").putExtra("id", "1003")).setup();
        ListView list = risk.get().findViewById(R.id.activity_invest_risk_listView);
        waitForRows(list, 15);

        // Following a second company changes the server side only; each screen must reload by
        // itself to see it.
        follow(MODEST);
        click(main, R.id.activity_linearLayout_one);
        click(main, R.id.activity_linearLayout_three);
        // Leaving the find tab and coming back must reload the board counts.
        waitUntil("counts again", () -> text(main, R.id.fragment_main_find_text2).equals("2家"));
        hub.pause().stop().restart().start().resume();
        // 16 reminders become 18 once the second company is followed.
        waitUntil("hub counts again", () -> text(hub.get(), R.id.activity_risk_scoreText1).equals("您有18条提醒"));
        risk.pause().stop().restart().start().resume();
        waitForRows(list, 15);
        settle();
        // After a restart the list reloads page 1 and must hold 15 rows, not 30 from rows appended
        // to the old ones.
        assertEquals(15, list.getAdapter().getCount());
    }

    @Test
    public void hubWithoutASessionAsksToLogInAgain() {
        // No one is logged in, so the hub's request is expected to come back asking for a login.
        open(RiskWarning.class);
        waitUntil("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请重新登录", ((TextView) dialog.findViewById(R.id.delete_dialog_titleText)).getText().toString());
        // Cancelling dismisses the dialog so it does not stay showing for later tests.
        dialog.findViewById(R.id.delete_dialog_cancelText).performClick();
    }

    /** The three count tiles open InvestRisk for this id; the first panel opens the risk-warning hub. */
    private static void assertOpensLists(Activity board, String id) {
        // Tiles and list titles pair by index: the three tiles open types 1, 2 and 3 in order.
        // Each title ends with a space so that extras() output can be compared with the id
        // appended.
        int[] tiles = {R.id.fragment_find_rsg2, R.id.fragment_find_rsg3, R.id.fragment_find_rsg4};
        String[] lists = {"风险企业 1 ", "警示企业 2 ", "动态更新企业 3 "};
        for (int i = 0; i < tiles.length; i++) {
            click(board, tiles[i]);
            Intent list = shadowOf(board).getNextStartedActivity();
            assertEquals(InvestRisk.class.getName(), list.getComponent().getClassName());
            assertEquals(lists[i] + id, extras(list));
        }
        // The panel apart from the three tiles opens the hub rather than a list.
        click(board, R.id.fragment_find_rsgl);
        assertEquals(RiskWarning.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
    }

    private static String extras(Intent intent) {
        // Joins title, type and id with single spaces; a missing extra shows as "null".
        return intent.getStringExtra("title") + " " + intent.getStringExtra("type") + " " + intent.getStringExtra("id");
    }

    /** Lets any request still on its way answer. */
    private static void settle() throws InterruptedException {
        // 25 rounds of running the main looper with 20 ms sleeps between them, about half a
        // second, so replies finishing on other threads can post back and be run.
        for (int i = 0; i < 25; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Clicks the tile and opens the screen it starts, with the intent it starts it with. */
    private static <T extends Activity> T next(Activity screen, int tile, Class<T> expected) {
        click(screen, tile);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // The started screen is checked before it is built, so a wrong target fails here with both
        // class names shown.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void tab(FragmentActivity screen, Class<? extends Fragment> page, int tab) {
        // The tab is a view inside the host fragment's own layout; idling afterwards runs the page
        // switch it posts.
        fragment(screen, page).getView().findViewById(tab).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static Fragment fragment(FragmentActivity screen, Class<? extends Fragment> kind) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // A fragment without a view is skipped, so a page that was added but never laid out
            // does not count as shown.
            if (kind.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        // Fails the test when no matching fragment has a view.
        throw new AssertionError(kind.getSimpleName() + " not shown");
    }

    /** The pages added to that container and not hidden, by class. */
    private static String pagesShownIn(FragmentActivity screen, int container) {
        StringBuilder shown = new StringBuilder();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Pages are matched by the container id they were added to; hidden ones are skipped,
            // and names are joined with single spaces in the manager's order.
            if (f.getId() == container && !f.isHidden()) {
                shown.append(shown.length() > 0 ? " " : "").append(f.getClass().getSimpleName());
            }
        }
        return shown.toString();
    }

    private static ListView listOf(FragmentActivity screen, Class<? extends Fragment> tab) {
        // Every risk tab page uses the same list view id, so one lookup serves all of them.
        return fragment(screen, tab).getView().findViewById(R.id.fragment_hotSearch_listView);
    }

    /** Follows these companies as the logged-in user. */
    private static void follow(String... names) {
        for (String name : names) {
            // Each name is a separate call with type 0, which the board and hub tests rely on to
            // add followed companies.
            call("/personalCenter/updateAttension.st", "type", "0", "name", name);
        }
    }
}
