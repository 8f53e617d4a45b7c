/*
 * Tests a company's registry screens opened from its overview: the registration page with two
 * folding sections, eight paged record lists, and the relations menu with its transaction pager
 * and officers page. LISTS drives the list tests. lists() opens each entry's screen either by
 * tapping its tile or, for entries with a fourth element, by class name, and it steps past the
 * relations menu where a tile leads there. The find, rl, list and rows helpers locate a list by
 * depth-first search under a view, always inside the first RLView found, so every row count
 * assumes a layout where the list sits in that RLView.
 */
package com.nortetia;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nortetia.attention.CompanyDetails;
import com.nortetia.attention.target.RelationDetails;
import com.nortetia.attention.target.Tax;
import com.nortetia.attention.target.TaxInformation;
import com.nortetia.attention.target.fragment.RelationAllDetails;
import com.nortetia.attention.target.fragment.RelationDownDetails;
import com.nortetia.attention.target.fragment.RelationUpDetails;
import com.nortetia.views.RLView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.nortetia.CompanyOverviewTest.drawable;
import static com.nortetia.CompanyOverviewTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A company's registry records: registration details, the paged record lists and its relations. */
public class RegistryRecordsTest extends AppTest {

    /** Tile, then for the rich company: a text of the first row and one of the 16th (page 2); then the screen of a list that no tile opens. */
    private static final String[][] LISTS = {{"股东信息", "李明远", "160万元"}, {"主要人员", "李明远", "梁建国"},
            {"分支机构", "第1分公司", "第16分公司"}, {"工商变更", "软件开发1；", "软件开发16；"},
            {"对外投资", "被投资企业1有限公司", "被投资企业16有限公司"}, {"股权出质", "川质0001", "川质0016"},
            {"税务信息", "李明远", "160万元", Tax.class.getName()}, {"欠税信息", "李明远", "160万元", TaxInformation.class.getName()}};

    /**
     * Logs in, then opens the overview with the company name as the title extra; every list and
     * the menu take their company from this extra.
     */
    private static CompanyDetails overview(String company) {
        login(PHONE, PASSWORD);
        return open(CompanyDetails.class, "title", company);
    }

    /** The record lists, each opened from the company's overview (investments through the relations menu), or else directly. */
    private static List<Activity> lists(String company) throws Exception {
        // A single overview is opened and reused for every tile, so each tap starts a screen from
        // the same CompanyDetails.
        CompanyDetails overview = overview(company);
        List<Activity> screens = new ArrayList<>();
        for (String[] list : LISTS) {
            // A four-element entry is opened directly: {"税务信息", ..., Tax} opens Tax, while the
            // three-element {"股东信息", ...} is opened through its tile.
            Activity screen = list.length > 3 ? open(Class.forName(list[3]).asSubclass(Activity.class), "title", company) : start(tile(overview, list[0]));
            // The investment tile opens the relations menu, so its first entry is tapped and the
            // list it starts takes the menu's place in the result.
            if (screen instanceof RelationDetails) {
                click(screen, R.id.activity_relation_oneText);
                screen = start(shadowOf(screen).getNextStartedActivity());
            }
            // The result keeps LISTS order, so screens.get(i) belongs to LISTS[i].
            screens.add(screen);
        }
        return screens;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The search is depth-first preorder: a view that matches is returned before any of its
        // children are examined.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof check in the loop condition ends the loop at once for a leaf view, which
        // has no children to search.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        // This returns null when nothing matches; a null view also reaches this line, since
        // isInstance(null) is false and the loop does not run.
        return null;
    }

    private static RLView rl(View root) {
        return find(root, RLView.class);
    }

    private static ListView list(View root) {
        // Only the first RLView is searched, so a ListView elsewhere in the window, such as the
        // officers' post list, is never picked.
        return find(rl(root), ListView.class);
    }

    private static int rows(View root) {
        return rows(list(root));
    }

    private static void waitForExactly(View root, int count) {
        waitUntil(count + " rows", () -> rows(root) == count);
    }

    private static View root(Activity screen) {
        // The decor view is used so that the search covers the whole window, including the title
        // bar.
        return screen.getWindow().getDecorView();
    }

    @Test
    public void registrationDetailsShowEveryFieldAndBothSectionsFold() throws Exception {
        Activity details = start(tile(overview(RICH), "工商信息"));
        // The legal name filling in is taken as the sign that the details have loaded.
        waitUntil("details", () -> !text(details, R.id.activity_business_information_frNameText).isEmpty());
        assertEquals("工商信息", text(details, R.id.common_title_text));
        int[] fields = {R.id.activity_business_information_frNameText, R.id.activity_business_information_regCapText,
                R.id.activity_business_information_esDateText, R.id.activity_business_information_regNoText,
                R.id.activity_business_information_creditCodeText, R.id.activity_business_information_companyTypeText,
                R.id.activity_business_information_operateScopeText, R.id.activity_business_information_addressText,
                R.id.activity_business_information_operatingPeriodText, R.id.activity_business_information_regOrgText,
                R.id.activity_business_information_CreditnoText, R.id.activity_business_information_approvalDateText};
        // The fields are joined in order, each followed by '|', so a single comparison shows which
        // position differs.
        StringBuilder shown = new StringBuilder();
        for (int field : fields) {
            shown.append(text(details, field)).append('|');
        }
        assertEquals("李明远|5000万元人民币|2012-03-15|存续|91510100MA6CA0001X|有限责任公司（自然人投资或控股）|"
                + "软件开发；数据处理和存储服务；信息技术咨询服务|四川省成都市高新区天府大道100号|2012-03-15~长期|"
                + "成都市高新区市场监督管理局|510100000012345|2024-06-18|", shown.toString());
        ViewGroup holders = details.findViewById(R.id.activity_business_information_openTwo_linearLayout);
        // The shareholder rows are added later than the fields, so the check waits for at least
        // one.
        waitUntil("shareholders", () -> holders.getChildCount() > 0);
        String first = texts(holders.getChildAt(0));
        assertTrue(first, first.contains("李明远") && first.contains("10万元"));

        int[][] sections = {{R.id.activity_business_information_openOne_relativeLayout, R.id.activity_business_information_openOne_linearLayout, R.id.image1},
                {R.id.activity_business_information_openTwo_relativeLayout, R.id.activity_business_information_openTwo_linearLayout, R.id.image2}};
        // Each section is tapped twice: VISIBLE becomes GONE with rightarrow, then VISIBLE with
        // jt_t, ending in the state it started in.
        for (int[] section : sections) {
            View body = details.findViewById(section[1]);
            int before = body.getVisibility();
            for (int tap = 0; tap < 2; tap++) {
                boolean wasOpen = body.getVisibility() == View.VISIBLE;
                click(details, section[0]);
                assertEquals(wasOpen ? View.GONE : View.VISIBLE, body.getVisibility());
                assertEquals(wasOpen ? R.drawable.rightarrow : R.drawable.jt_t, drawable(details, section[2]));
            }
            assertEquals(before, body.getVisibility());
        }
    }

    @Test
    public void eachRecordListShowsTheFirstPageOfThatCompanysRecords() throws Exception {
        List<Activity> screens = lists(RICH);
        for (int i = 0; i < LISTS.length; i++) {
            View root = root(screens.get(i));
            waitForExactly(root, 15);
            assertEquals(LISTS[i][0], text(screens.get(i), R.id.common_title_text));
            // The failure message carries the row's text, so a wrong row shows which list it came
            // from.
            assertTrue(LISTS[i][0] + ": " + row(list(root), 0), row(list(root), 0).contains(LISTS[i][1]));
            // The no-data text must stay hidden whenever rows are present.
            assertEquals(View.GONE, root.findViewById(R.id.noDataText).getVisibility());
        }
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilTheLastAndRefreshStartsOverFromPageOne() throws Exception {
        List<Activity> screens = lists(RICH);
        // requests run one at a time: every first page is in before the device goes offline below
        screens.forEach(screen -> waitForExactly(root(screen), 15));
        for (int i = 0; i < LISTS.length; i++) {
            View root = root(screens.get(i));
            waitForExactly(root, 15);
            // After failLoadMore, one pull-up must still bring page two, taking the count from 15
            // to 16.
            failLoadMore(list(root));
            pullUp(list(root));
            waitForExactly(root, 16);
            assertTrue(LISTS[i][0] + ": " + row(list(root), 15), row(list(root), 15).contains(LISTS[i][2]));
            // A pull-up past the last page must add nothing, so the looper is idled instead of
            // waiting, and 16 is checked at once.
            pullUp(list(root));
            shadowOf(getMainLooper()).idle();
            assertEquals(LISTS[i][0], 16, rows(root));

            // Refresh must bring back page one, and the pull-up after it must reach 16 again,
            // which shows the paging restarted.
            refresh(list(root));
            assertToldOfChanges(list(root));
            waitForExactly(root, 15);
            assertTrue(row(list(root), 0).contains(LISTS[i][1]));
            pullUp(list(root));
            waitForExactly(root, 16);
        }
    }

    @Test
    public void aCompanyWithNoRecordsShowsTheNoDataText() throws Exception {
        // Each list of the empty company must show the no-data text and zero rows; the wait is
        // labelled with the screen's class name.
        for (Activity screen : lists(EMPTY)) {
            View root = root(screen);
            waitUntil(screen.getLocalClassName(), () -> root.findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
            assertEquals(0, rows(root));
        }
    }

    @Test
    public void relationsMenuOpensInvestmentsTransactionsAndOfficersPosts() throws Exception {
        Activity menu = start(tile(overview(RICH), "对外投资"));
        assertEquals("关联关系", text(menu, R.id.common_title_text));
        int[] entries = {R.id.activity_relation_oneText, R.id.activity_relation_twoText, R.id.activity_relation_threeText};
        List<Activity> opened = new ArrayList<>();
        // Each menu entry must pass the company name on as the title extra; all three screens are
        // started while the menu stays open.
        for (int entry : entries) {
            click(menu, entry);
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(RICH, next.getStringExtra("title"));
            opened.add(start(next));
        }
        assertEquals("对外投资", text(opened.get(0), R.id.common_title_text));

        AppCompatActivity pager = (AppCompatActivity) opened.get(1);
        assertEquals("交易关联", text(pager, R.id.common_title_text));
        int[] tabs = {R.id.activity_transaction_radioButtonOne, R.id.activity_transaction_radioButtonTwo, R.id.activity_transaction_radioButtonThree};
        Class<?>[] pages = {RelationAllDetails.class, RelationUpDetails.class, RelationDownDetails.class};
        String[] firstRows = {"上游供应商1有限公司", "上游供应商1有限公司", "下游客户2有限公司"};
        // The all page shows a first page of 15 rows, while the up and down pages each hold only
        // 8.
        int[] counts = {15, 8, 8};
        for (int i = 0; i < 3; i++) {
            click(pager, tabs[i]);
            View page = page(pager, pages[i]);
            waitForExactly(page, counts[i]);
            assertTrue(row(list(page), 0), row(list(page), 0).contains(firstRows[i]));
            refresh(list(page));
            assertToldOfChanges(list(page));
        }

        Activity officers = opened.get(2);
        assertEquals("董监高关联", text(officers, R.id.common_title_text));
        // The officers container holds a text row at child 0 and a posts ListView at child 1, with
        // two posts, the first of which names MODEST.
        ViewGroup all = officers.findViewById(R.id.activity_relationCEO_all);
        waitUntil("officers", () -> all.getChildCount() > 0);
        assertEquals("董事长: 李明远", texts(all.getChildAt(0)));
        ListView posts = (ListView) all.getChildAt(1);
        assertEquals(2, posts.getAdapter().getCount());
        assertTrue(row(posts, 0).contains(MODEST));
    }

    private static View page(AppCompatActivity pager, Class<?> type) {
        // Looks up a page by fragment class and returns its current view, failing with the class's
        // simple name if the pager holds no such fragment.
        for (Fragment f : pager.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void transactionPagesLoadMoreAndKeepTheirRowsWhenThePagerRebuildsThem() throws Exception {
        Activity menu = start(tile(overview(RICH), "对外投资"));
        click(menu, R.id.activity_relation_twoText);
        AppCompatActivity pager = (AppCompatActivity) start(shadowOf(menu).getNextStartedActivity());
        View all = page(pager, RelationAllDetails.class);
        waitForExactly(all, 15);
        // The all page is first taken to 16 rows, so that the rebuild below can be seen to start
        // over from page one.
        failLoadMore(list(all));
        pullUp(list(all));
        waitForExactly(all, 16);
        // the pager detaches a page that it scrolls away from and attaches it again, with a new view
        Fragment allFragment = pager.getSupportFragmentManager().getFragments().stream().filter(RelationAllDetails.class::isInstance).findFirst().get();
        // commitNow applies the detach and then the attach at once, which rebuilds the fragment's
        // view as the pager would.
        pager.getSupportFragmentManager().beginTransaction().detach(allFragment).commitNow();
        pager.getSupportFragmentManager().beginTransaction().attach(allFragment).commitNow();
        View allAgain = page(pager, RelationAllDetails.class);
        // The rebuilt view's list must be told of changes and must show 15 rows again, and
        // load-more must still reach 16 from there.
        assertToldOfChanges(list(allAgain));
        waitForExactly(allAgain, 15);
        pullUp(list(allAgain));
        waitForExactly(allAgain, 16);

        // The down page is left and reopened, and must still hold its 8 rows once any refresh
        // finishes, not a doubled or emptied list.
        click(pager, R.id.activity_transaction_radioButtonThree);
        waitForExactly(page(pager, RelationDownDetails.class), 8);
        click(pager, R.id.activity_transaction_radioButtonOne);
        shadowOf(getMainLooper()).idle();
        click(pager, R.id.activity_transaction_radioButtonThree);
        View down = page(pager, RelationDownDetails.class);
        waitUntil("page 1 again", () -> !rl(down).isRefreshing());
        assertEquals(8, rows(down));
    }
}
