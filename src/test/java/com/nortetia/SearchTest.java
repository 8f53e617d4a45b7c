/*
 * Robolectric tests for company search, starting from the home page's search box and replaying
 * each intent the app starts into the next screen, so every hop uses the extras the app really
 * set. SearchResult is checked for paging, refresh, failed loads and empty replies. The history
 * tests log in a new user, search or browse, then open SearchActivity again to read what was
 * saved. Advanced search runs in MyWebView: links are read from the page markup, resolved as the
 * WebView would resolve them, and handed to its WebViewClient in place of a tap; the type
 * parameter of each link decides what follows.
 */
package com.nortetia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.nortetia.attention.CompanyDetails;
import com.nortetia.home.SearchActivity;
import com.nortetia.home.SearchResult;
import com.nortetia.home.bean.AdvancedSearch_bean;
import com.nortetia.views.MyWebView;
import com.nortetia.views.RLView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Company search: keyword search and its pages, opening a hit, the search history, the advanced search page. */
public class SearchTest extends AppTest {

    /** Names of the 16 made-up companies of data.json: 15 on page 1, one on page 2. */
    private static final String MANY = "星河示例商贸";

    /** SearchActivity as HomePage's search box opens it. */
    private static SearchActivity searchScreen() throws Exception {
        // Clicking the home page's search text is expected to start SearchActivity, which next()
        // then builds from that intent.
        MainActivity main = LaunchTest.launch();
        click(main, R.id.fragment_homePage_searchText);
        return next(main);
    }

    /** Opens the screen that the given one started last, with the intent it was started with. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // opened only once; if nothing was started, the null intent fails here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent, so a wrong screen surfaces as a ClassCastException in
        // the caller that expected another type.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static SearchResult search(SearchActivity search, String keyword) throws Exception {
        type(search, R.id.activity_search_editText, keyword);
        click(search, R.id.activity_search_searchImage);
        return next(search);
    }

    private static ListView list(SearchResult result) {
        return (ListView) result.findViewById(R.id.activity_search_listView);
    }

    private static SearchResult results(SearchActivity search, String keyword, int rows) throws Exception {
        SearchResult result = search(search, keyword);
        // Waits for an exact row count, so a reply that appended too many rows also times out.
        waitUntil(rows + " rows", () -> rows(list(result)) == rows);
        return result;
    }

    /** Text of a view that may not be there yet ("" then). */
    private static String shown(Activity activity, int id) {
        TextView view = (TextView) activity.findViewById(id);
        // Flow items are filled as the history loads, so a view missing from the layout reads as
        // "" while the test polls.
        return view == null ? "" : view.getText().toString();
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.delete_dialog_titleText)).getText().toString();
    }

    private static void browse(String company) throws Exception {
        // Opening the result list with a full company name should give a single row, and clicking
        // it records that company in the browse history.
        SearchResult result = open(SearchResult.class, "title", company);
        waitUntil("row", () -> rows(list(result)) == 1);
        clickRow(result, list(result), 0);
    }

    private static WebView webView(MyWebView page) {
        return (WebView) page.findViewById(R.id.activity_myWebView_webView);
    }

    /** The href of the page's link with that text, as the WebView resolves it. */
    private static String link(String pageUrl, String text) throws Exception {
        // The pattern needs href as the only attribute, and the link text goes into the regex as
        // it stands.
        Matcher m = Pattern.compile("<a href=\"([^\"]*)\">" + text + "</a>").matcher(html(pageUrl));
        assertTrue("no link " + text, m.find());
        // toASCIIString percent-encodes the non-ASCII characters of the page URL so java.net.URL
        // accepts it; the href is unescaped and resolved against it.
        return new URL(new URL(new URI(pageUrl).toASCIIString()), m.group(1).replace("&amp;", "&")).toString();
    }

    private static void tap(MyWebView page, String url) {
        WebView web = webView(page);
        // The WebViewClient decides what a tapped link does; the tests then check the toast, the
        // finish, or the started intent.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    private static MyWebView advanced(SearchActivity search, String keyword) throws Exception {
        type(search, R.id.activity_search_editText, keyword);
        // The advanced filter entry also takes the typed keyword and, like search, refuses a blank
        // one.
        click(search, R.id.activity_search_gjText);
        return next(search);
    }

    // 1. keyword search

    @Test
    public void keywordSearchListsTheFirstPageAndSavesTheKeyword() throws Exception {
        String phone = newUser(PASSWORD);
        login(phone, PASSWORD);
        // A new user is logged in so that the search can be saved to its history.
        SearchResult result = results(searchScreen(), MANY, 15);
        assertEquals("搜索结果", text(result, R.id.common_title_text));
        assertTrue(row(list(result), 0).contains(MANY + "01有限公司"));
        assertTrue(row(list(result), 0).contains("孙浩"));
        SearchActivity again = searchScreen();
        // Reopening the search screen reloads the history, with the keyword in the first slot.
        waitUntil("keyword history", () -> shown(again, R.id.flowLayout_item1).equals(MANY));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndStopsAfterTheLast() throws Exception {
        SearchResult result = results(searchScreen(), MANY, 15);
        pullUp(list(result));
        // 16 hits give a full first page of 15 and a second page of 1.
        waitUntil("page 2", () -> rows(list(result)) == 16);
        assertTrue(row(list(result), 14).contains(MANY + "15有限公司"));
        assertTrue(row(list(result), 15).contains(MANY + "16有限公司"));
        pullUp(list(result));
        // A pull-up after the last page removes the loading footer and adds no rows.
        waitUntil("footer gone", () -> list(result).getFooterViewsCount() == 0);
        assertEquals(16, rows(list(result)));
        // The end of the results must not hide the list.
        assertEquals(View.VISIBLE, result.findViewById(R.id.activity_search_RLView).getVisibility());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        SearchResult result = results(searchScreen(), MANY, 15);
        failLoadMore(list(result));
        loadMore(list(result));
        // The page that failed is fetched again, giving 15 + 1 = 16.
        assertEquals(16, rows(list(result)));
    }

    @Test
    public void refreshClearsTheListAndReloadsPageOne() throws Exception {
        SearchResult result = results(searchScreen(), MANY, 15);
        pullUp(list(result));
        waitUntil("page 2", () -> rows(list(result)) == 16);
        RLView view = (RLView) result.findViewById(R.id.activity_search_RLView);
        // Setting the spinner on by hand lets the test check that the reload switches it off once
        // page 1 answers.
        view.setRefreshing(true);
        refresh(list(result));
        assertToldOfChanges(list(result));
        // Both must hold: page 1 alone, 15 rows rather than 16, and the spinner stopped.
        waitUntil("page 1 again", () -> rows(list(result)) == 15 && !view.isRefreshing());
        assertTrue(row(list(result), 0).contains(MANY + "01有限公司"));
    }

    @Test
    public void aKeywordMatchingNothingShowsTheNoDataText() throws Exception {
        SearchResult result = search(searchScreen(), "没有这家企业");
        waitUntil("no data", () -> result.findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
        // With no hits, the list is hidden and the no-data text shown.
        assertEquals(View.GONE, result.findViewById(R.id.activity_search_RLView).getVisibility());
    }

    @Test
    public void anEmptyKeywordIsRefusedBySearchAndByTheAdvancedFilter() throws Exception {
        SearchActivity search = searchScreen();
        type(search, R.id.activity_search_editText, "  ");
        click(search, R.id.activity_search_searchImage);
        // Whitespace-only counts as empty, so a toast is shown instead of a search.
        assertEquals("请先输入搜索关键字", ShadowToast.getTextOfLatestToast());
        // Resetting the toast ensures the next assertion can only pass on a toast from the
        // advanced filter click.
        ShadowToast.reset();
        click(search, R.id.activity_search_gjText);
        assertEquals("请先输入搜索关键字", ShadowToast.getTextOfLatestToast());
        // Neither click may start a screen.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    // 2. open a company from the results

    @Test
    public void loggedInARowOpensTheCompanyAndSavesItInTheBrowseHistory() throws Exception {
        String phone = newUser(PASSWORD);
        login(phone, PASSWORD);
        SearchResult result = results(searchScreen(), RICH, 1);
        Intent details = clickRow(result, list(result), 0);
        assertEquals(CompanyDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(RICH, details.getStringExtra("title"));
        // Browsing a company is stored for this user; the search screen's browse list shows it on
        // reopening.
        ListView browsed = (ListView) searchScreen().findViewById(R.id.search_listView);
        waitForRows(browsed, 1);
        assertEquals(RICH, row(browsed, 0));
    }

    @Test
    public void loggedOutTheSearchIsNotSavedAndARowAsksForLogin() throws Exception {
        SearchResult result = results(searchScreen(), RICH, 1);
        // A logged-out search must not raise the dialog that asks to log in again.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(texts(shown.getWindow().getDecorView()).contains("请重新登录"));
        }
        // Logged out, a row starts nothing and shows a login dialog instead.
        assertNull(clickRow(result, list(result), 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请登录", title(dialog));
        dialog.findViewById(R.id.delete_dialog_cancelText).performClick();
    }

    // 3. search history

    @Test
    public void historyShowsKeywordsAndBrowsedCompaniesThatReopen() throws Exception {
        String phone = newUser(PASSWORD);
        login(phone, PASSWORD);
        SearchActivity first = searchScreen();
        search(first, "锦江");
        search(first, "蓉城");
        browse(MODEST);
        SearchActivity history = searchScreen();
        ListView browsed = (ListView) history.findViewById(R.id.search_listView);
        // Keywords show newest first: the second search fills slot 1, the first slot 2, and the
        // unused slot 3 stays invisible.
        waitUntil("history", () -> shown(history, R.id.flowLayout_item2).equals("锦江") && rows(browsed) == 1);
        assertEquals("蓉城", shown(history, R.id.flowLayout_item1));
        assertEquals(View.INVISIBLE, history.findViewById(R.id.flowLayout_item3).getVisibility());
        click(history, R.id.flowLayout_item2);
        // A history keyword starts a search with that keyword as title.
        assertEquals("锦江", shadowOf(history).getNextStartedActivity().getStringExtra("title"));
        Intent details = clickRow(history, browsed, 0);
        assertEquals(CompanyDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(MODEST, details.getStringExtra("title"));
        // Running onRestart by hand makes the screen reload its history; the browse list must be
        // told at once and then hold 1 row, not 2.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(history);
        assertToldOfChanges(browsed);
        waitUntil("history again", () -> rows(browsed) == 1);
    }

    @Test
    public void atMostEightKeywordsShowNewestFirst() throws Exception {
        String phone = newUser(PASSWORD);
        login(phone, PASSWORD);
        SearchActivity first = searchScreen();
        // Nine searches: only the last eight are kept.
        for (int i = 1; i <= 9; i++) {
            search(first, "关键字" + i);
        }
        SearchActivity history = searchScreen();
        waitUntil("history", () -> shown(history, R.id.flowLayout_item1).equals("关键字9"));
        // Newest first, so slot 1 holds 关键字9 and slot 8 holds 关键字2; 关键字1 has been dropped.
        assertEquals("关键字2", shown(history, R.id.flowLayout_item8));
        assertEquals(View.VISIBLE, history.findViewById(R.id.flowLayout_item8).getVisibility());
    }

    @Test
    public void eachDeleteAsksThenClearsOnlyItsHistory() throws Exception {
        String phone = newUser(PASSWORD);
        login(phone, PASSWORD);
        search(searchScreen(), "锦江");
        browse(MODEST);
        SearchActivity history = searchScreen();
        ListView browsed = (ListView) history.findViewById(R.id.search_listView);
        waitUntil("history", () -> shown(history, R.id.flowLayout_item1).equals("锦江") && rows(browsed) == 1);

        click(history, R.id.activity_search_deletedImage1);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("删除搜索关键字历史", title(ask));
        // Cancelling must keep both histories; the delete is asked again and confirmed on the next
        // line.
        ask.findViewById(R.id.delete_dialog_cancelText).performClick();
        click(history, R.id.activity_search_deletedImage1);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_dialog_okText).performClick();
        waitUntil("keywords cleared", () -> history.findViewById(R.id.activity_search_1linearLayout).getVisibility() == View.GONE);
        // Clearing keywords must leave the browse history in place, reloaded with its one row.
        waitUntil("browse reloaded", () -> rows(browsed) == 1);
        assertEquals(View.VISIBLE, history.findViewById(R.id.activity_search_2linearLayout).getVisibility());

        click(history, R.id.activity_search_deletedImage2);
        ask = ShadowDialog.getLatestDialog();
        assertEquals("删除浏览历史", title(ask));
        ask.findViewById(R.id.delete_dialog_okText).performClick();
        // With both histories cleared, the no-data text shows and the whole history section is
        // hidden.
        waitUntil("no history", () -> history.findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(browsed));
        assertEquals(View.GONE, history.findViewById(R.id.activity_search_linearLayout).getVisibility());
    }

    // 4. advanced search

    @Test
    public void advancedSearchPageLinkListsTheCompaniesMatchingItsFilters() throws Exception {
        SearchActivity search = searchScreen();
        MyWebView page = advanced(search, "蓉城");
        assertEquals("高级筛选", text(page, R.id.common_title_text));
        String url = shadowOf(webView(page)).getLastLoadedUrl();
        // The filter page is loaded with the typed keyword in its query.
        assertTrue(url.startsWith("http://service.example/app/html/seniorSearch.html?"));
        tap(page, link(url, "四川省信息技术企业"));
        // Choosing a filter link finishes the filter page and starts a result list carrying a bean
        // parsed from the link.
        assertTrue(page.isFinishing());
        Intent started = shadowOf(page).getNextStartedActivity();
        AdvancedSearch_bean bean = (AdvancedSearch_bean) started.getSerializableExtra("bean");
        assertEquals("信息技术", bean.getIndustry());
        assertEquals("四川省", bean.getProvince());
        // The bean from the filter link drives the search: one company matches both filters.
        SearchResult result = Robolectric.buildActivity(SearchResult.class, started).setup().get();
        waitUntil("rows", () -> rows(list(result)) == 1);
        assertTrue(row(list(result), 0).contains(RICH));
    }

    @Test
    public void advancedSearchLoadsItsNextPage() {
        // A bean with only a name set runs a plain name search through the advanced path.
        AdvancedSearch_bean bean = new AdvancedSearch_bean();
        bean.setName(MANY);
        SearchResult result = Robolectric.buildActivity(SearchResult.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchResult.class).putExtra("bean", bean)).setup().get();
        waitUntil("page 1", () -> rows(list(result)) == 15);
        loadMore(list(result));
        // The advanced path loads its next page too: 15 + 1 = 16.
        assertEquals(16, rows(list(result)));
        assertTrue(row(list(result), 15).contains(MANY + "16有限公司"));
    }

    @Test
    public void theNextAdvancedSearchRefillsTheLastFilterUntilSearchIsLeft() throws Exception {
        SearchActivity search = searchScreen();
        MyWebView page = advanced(search, "蓉城");
        tap(page, link(shadowOf(webView(page)).getLastLoadedUrl(), "有专利的存续企业"));
        // The result list started by the filter link is taken from the queue and not used.
        shadowOf(page).getNextStartedActivity();
        String again = shadowOf(webView(advanced(search, "蓉城"))).getLastLoadedUrl();
        // Within one visit to search, the next filter page carries the last filters back in its
        // URL, with type=-3 as the last parameter.
        assertTrue(again, again.contains("&patent_exist=1&") && again.contains("&status_level=1&"));
        assertTrue(again.endsWith("&type=-3"));
        // The page markup shows the saved status preselected.
        assertTrue(html(again).contains("<option value=\"1\" selected>存续</option>"));
        // Leaving the search screen drops the saved filters, so a fresh search screen starts
        // without them.
        click(search, R.id.common_left_image);
        String fresh = shadowOf(webView(advanced(searchScreen(), "蓉城"))).getLastLoadedUrl();
        assertFalse(fresh.contains("patent_exist"));
    }

    @Test
    public void otherLinkTypesOpenACompanyOrASearchOrCloseThePage() throws Exception {
        SearchActivity search = searchScreen();
        String base = "http://service.example/app/html/seniorSearch.html?type=";
        MyWebView page = advanced(search, "蓉城");
        // Type 1 opens the named company.
        tap(page, base + "1&name=" + URLEncoder.encode(RICH, "UTF-8"));
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(CompanyDetails.class.getName(), started.getComponent().getClassName());
        assertEquals(RICH, started.getStringExtra("title"));
        // Type 0 starts a keyword search for the name.
        tap(page, base + "0&name=" + URLEncoder.encode("锦江", "UTF-8"));
        started = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchResult.class.getName(), started.getComponent().getClassName());
        assertEquals("锦江", started.getStringExtra("title"));
        // Type -2 only shows a failure toast and keeps the page open.
        tap(page, base + "-2");
        assertEquals("设置失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // Type -1 shows a success toast and finishes the page.
        tap(page, base + "-1");
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        MyWebView closing = advanced(search, "蓉城");
        // The page's own close link finishes it.
        tap(closing, link(shadowOf(webView(closing)).getLastLoadedUrl(), "关闭"));
        assertTrue(closing.isFinishing());
        // A URL whose query holds no type value starts nothing.
        tap(closing, "http://service.example/app/html/seniorSearch.html?name");
        assertNull(shadowOf(closing).getNextStartedActivity());
        // Opened on its own with a type -8 URL, MyWebView finishes when that link is tapped.
        MyWebView plain = open(MyWebView.class, "url", base + "-8");
        tap(plain, base + "-8");
        assertTrue(plain.isFinishing());
    }
}
