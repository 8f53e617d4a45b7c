/*
 * Drives the followed-companies tab of MainActivity end to end. Each test creates a fresh user,
 * records follows through the server call, launches the app, switches to the tab, and then asserts
 * on the rows of the attention list view. openTab must run first in every test, because it sets
 * the main and list fields that the assertions and the search helper read. Follows are posted in
 * argument order and the list shows the latest first, so the last name given becomes row 0.
 * Searches go through the edit text, either by an Enter key pair or by the search icon.
 */
package com.nortetia;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nortetia.attention.CompanyDetails;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The 关注 tab: the companies the user follows, search among them, open one, unfollow one. */
public class AttentionTest extends AppTest {

    /**
     * Set by openTab for the test in progress and replaced on each call; null before it runs.
     */
    private MainActivity main;
    private ListView list;

    @Test
    public void tabListsFollowedCompaniesAndARowOpensItsDetails() throws Exception {
        openTab(MODEST, RICH);
        waitForRows(list, 2);
        // RICH was followed last, so it leads; MODEST, followed first, comes second.
        assertEquals(RICH, row(list, 0).trim());
        assertEquals(MODEST, row(list, 1).trim());
        // Clicking the second row must start CompanyDetails carrying that row's name, MODEST, as
        // the title extra.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CompanyDetails.class.getName(), next.getComponent().getClassName());
        assertEquals(MODEST, next.getStringExtra("title"));
    }

    @Test
    public void longPressOnlyAsksAndOkUnfollows() throws Exception {
        openTab(EMPTY, MODEST, RICH);
        waitForRows(list, 3);
        // The middle row is MODEST, between RICH and EMPTY; a long press must only raise the
        // confirmation dialog and start no screen.
        longPress(list.getChildAt(1));
        assertNull("the long-press opened a screen", shadowOf(main).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认取消关注", ((TextView) dialog.findViewById(R.id.delete_dialog_titleText)).getText().toString());
        // Cancel closes the dialog and keeps all three rows.
        dialog.findViewById(R.id.delete_dialog_cancelText).performClick();
        assertEquals(3, list.getAdapter().getCount());

        longPress(list.getChildAt(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_dialog_okText).performClick();
        waitForToast("操作成功");
        // The row count drops before any reload; the refresh then shows that the server dropped
        // MODEST too, leaving RICH then EMPTY.
        assertEquals(2, list.getAdapter().getCount());
        refresh(list);
        waitForRows(list, 2);
        assertEquals(RICH + " " + EMPTY, row(list, 0).trim() + " " + row(list, 1).trim());
    }

    @Test
    public void searchFindsFollowedCompaniesByNameAndClearingShowsThemAll() throws Exception {
        openTab(EMPTY, MODEST, RICH);
        waitForRows(list, 3);
        // A part of MODEST's name, sent with Enter, narrows the list to that one row.
        search("锦江", false);
        assertToldOfChanges(list);
        waitUntil("one row", () -> list.getAdapter().getCount() == 1);
        assertEquals(MODEST, row(list, 0).trim());
        // Emptying the box, with no key or click, brings back all three rows.
        type(main, R.id.fragment_main_attention_editText, "");
        assertToldOfChanges(list);
        waitForRows(list, 3);
        search("青岚", true);
        assertToldOfChanges(list);
        waitUntil("one row", () -> list.getAdapter().getCount() == 1);
        assertEquals(EMPTY, row(list, 0).trim());
        // A name the user never followed empties the list and shows noDataText.
        search("未关注的公司", true);
        waitUntil("no-data text", () -> main.findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getCount());
        // Input that is only spaces is refused with a toast instead of being searched.
        search("  ", true);
        waitForToast("请输入公司");
    }

    @Test
    public void unfollowPastARowWithoutANameRemovesTheRow() throws Exception {
        // The null-named follow was posted last, so it sits at row 0 and the long press hits
        // MODEST in row 1; the unfollow must still remove exactly one row.
        openTab(MODEST, null);
        waitForRows(list, 2);
        longPress(list.getChildAt(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_dialog_okText).performClick();
        waitForToast("操作成功");
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void noFollowsShowsTheNoDataText() throws Exception {
        openTab();
        waitUntil("no-data text", () -> main.findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void loadMoreAppendsThePagesUntilTheLastAndRefreshReloadsPageOne() throws Exception {
        // Seventeen follows, with 测试企业17 first; the first page shows 15 of them.
        openTab(seventeen());
        waitForRows(list, 15);
        assertEquals("测试企业17", row(list, 0).trim());
        // After scrolling to the last loaded row, a plain tap on the list's parent must leave no
        // footer view attached.
        list.setSelection(14);
        shadowOf(getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        ((View) list.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        ((View) list.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 400, 0));
        assertEquals("a tap loaded more", 0, list.getFooterViewsCount());
        failLoadMore(list);
        // The second page adds the remaining two, so 测试企业01, the oldest, is last at index 16.
        loadMore(list);
        assertEquals(17, list.getAdapter().getCount());
        assertEquals("测试企业01", row(list, 16).trim());
        // Loading past the last page changes nothing and must not show noDataText.
        loadMore(list);
        assertEquals(17, list.getAdapter().getCount());
        assertEquals("no load after the last page", View.GONE, main.findViewById(R.id.noDataText).getVisibility());
        // Refresh notifies the adapter and goes back to the first 15 rows.
        refresh(list);
        assertToldOfChanges(list);
        waitUntil("page 1 again", () -> list.getAdapter().getCount() == 15);
        assertEquals("测试企业17", row(list, 0).trim());
    }

    @Test
    public void aSearchAndTheWholeListAfterItStartAtPageOne() throws Exception {
        openTab(seventeen());
        waitForRows(list, 15);
        loadMore(list);
        assertEquals(17, list.getAdapter().getCount());
        // Of 测试企业01..17, only 10 to 17 contain 企业1, eight rows, all on one page.
        search("企业1", false);
        waitUntil("the 8 matches", () -> list.getAdapter().getCount() == 8);
        // 测试 matches all 17, so paging restarts at 15 even though 17 had been loaded before the
        // narrower search.
        search("测试", true);
        waitUntil("page 1 of 17 matches", () -> list.getAdapter().getCount() == 15);
        loadMore(list);
        assertEquals(17, list.getAdapter().getCount());
        // Clearing the box reloads the whole list from page one as well.
        type(main, R.id.fragment_main_attention_editText, "");
        waitUntil("page 1 of all", () -> list.getAdapter().getCount() == 15);
        loadMore(list);
        assertEquals(17, list.getAdapter().getCount());
        // 企业0 matches 01 to 09, nine rows.
        search("企业0", true);
        waitUntil("the 9 matches", () -> list.getAdapter().getCount() == 9);
    }

    /**
     * Builds the names 测试企业01 to 测试企业17; %02d pads each number to two digits, so i = 0 gives
     * 测试企业01.
     */
    private static String[] seventeen() {
        String[] names = new String[17];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.format("测试企业%02d", i + 1);
        }
        return names;
    }

    /** A new user follows the companies in this order (the latest comes first), then opens the 关注 tab. */
    private void openTab(String... follows) throws Exception {
        // Every test gets its own account, so follows from other tests never show up.
        String phone = newUser("gz123456");
        login(phone, "gz123456");
        for (String name : follows) {
            call("/personalCenter/updateAttension.st", "type", "0", "name", name);
        }
        main = LaunchTest.launch();
        // Drains every start recorded so far, so that later getNextStartedActivity checks see only
        // starts caused by the test.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens that login started
        }
        // Idling the main looper after the click lets the tab's views attach before the list is
        // looked up.
        click(main, R.id.activity_linearLayout_two);
        shadowOf(getMainLooper()).idle();
        list = (ListView) main.findViewById(R.id.attention_listView);
    }

    /** Enter in the search box, or the search icon. */
    private void search(String name, boolean icon) {
        type(main, R.id.fragment_main_attention_editText, name);
        // Both branches type the text first; the Enter branch sends a key-down then a key-up to
        // the edit text itself.
        if (icon) {
            click(main, R.id.fragment_main_attention_searchImage);
        } else {
            View edit = main.findViewById(R.id.fragment_main_attention_editText);
            edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        }
    }
}
