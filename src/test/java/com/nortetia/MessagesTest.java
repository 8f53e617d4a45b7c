/*
 * Covers a fresh user's message box, whose backend holds sixteen messages served fifteen per page:
 * the rows shown, load-more and refresh, marking a message read by opening it, and deleting in
 * edit mode or by long press. The box and list fields are set by openBox, or by the first test,
 * and are then read by the row helpers. The helpers render each position through the adapter's
 * getView instead of the list's attached children, so any position can be inspected whether or not
 * it is on screen. Each test must open the box before it uses them.
 */
package com.nortetia;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.nortetia.personal.MessageBox;
import com.nortetia.personal.MessageDetails;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的消息: a new user's messages (16 seeded: two pages), read one, delete some. */
public class MessagesTest extends AppTest {

    /**
     * Both fields are null until openBox or the first test assigns them, and every helper below
     * dereferences them.
     */
    private MessageBox box;
    private ListView list;

    @Test
    public void myMessagesFromThePersonalTabShowTitleTimeKindAndUnreadMark() throws Exception {
        login(newUser("xx123456"), "xx123456");
        MainActivity main = LaunchTest.launch();
        // The box is reached through the personal tab's row, so the test also checks that this row
        // starts MessageBox.
        click(main, R.id.activity_linearLayout_four);
        shadowOf(getMainLooper()).idle();
        click(main, R.id.fragment_personal_message_box_text);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageBox.class.getName(), next.getComponent().getClassName());
        box = Robolectric.buildActivity(MessageBox.class, next).setup().get();
        list = (ListView) box.findViewById(R.id.activity_message_listView);
        // Waiting for 15 rows means waiting for the whole first page.
        waitForRows(list, 15);
        assertEquals(15, list.getAdapter().getCount());
        // Rows run newest first: the dates fall from row 0 to row 1.
        assertEquals("系统升级通知 系统消息 2024-12-18 09:00:00", shown(0));
        assertEquals("关注企业有新动态 个人通知 2024-12-10 15:30:00", shown(1));
        assertTrue(unread(0));
    }

    @Test
    public void loadMoreAppendsTheSecondPageAndRefreshReloadsPageOne() throws Exception {
        openBox();
        failLoadMore(list);
        // failLoadMore comes first, and the following loadMore must still take the count from 15
        // to 16, the single row on page two.
        loadMore(list);
        assertEquals(16, list.getAdapter().getCount());
        assertEquals("月度风险提示 个人通知 2023-10-01 08:00:00", shown(15));
        // A second load-more past the last page must add nothing and must leave the no-data text
        // hidden.
        loadMore(list);
        assertEquals(16, list.getAdapter().getCount());
        assertEquals("no load after the last page", View.GONE, box.findViewById(R.id.noDataText).getVisibility());
        // Refresh replaces the rows with page one, so the count falls back from 16 to 15 instead
        // of growing to 31.
        refresh(list);
        assertToldOfChanges(list);
        waitUntil("page 1 again", () -> list.getAdapter().getCount() == 15);
        assertEquals("系统升级通知 系统消息 2024-12-18 09:00:00", shown(0));
    }

    @Test
    public void aRowOpensItsMessageWhichIsThenMarkedRead() throws Exception {
        openBox();
        assertTrue(unread(1));
        // The tap goes to the attached child so the list's item click runs, and the adapter must
        // clear the unread mark straight away.
        list.getChildAt(1).performClick();
        assertFalse("the row still marked unread", unread(1));
        Intent next = shadowOf(box).getNextStartedActivity();
        assertEquals(MessageDetails.class.getName(), next.getComponent().getClassName());
        MessageDetails details = Robolectric.buildActivity(MessageDetails.class, next).setup().get();
        assertEquals("关注企业有新动态", text(details, R.id.activity_message_details_titleText));
        // The content arrives later, so the wait compares the exact text, including its leading
        // spaces.
        waitUntil("content", () -> text(details, R.id.activity_message_details_contentText).equals("   您关注的企业有新的工商变更记录。"));
        // The reload shows the read state was kept by the backend, while row 0, which was never
        // opened, stays unread.
        refresh(list);
        waitForRows(list, 15);
        assertFalse(unread(1));
        assertTrue(unread(0));
    }

    @Test
    public void editModeDeletesTheCheckedMessagesAndCancelLeavesIt() throws Exception {
        openBox();
        // The right text switches between 编辑 and 删除; the second right text cancels edit mode.
        TextView edit = (TextView) box.findViewById(R.id.common_right_text);
        View cancel = box.findViewById(R.id.common_right2_text);
        edit.performClick();
        assertEquals("删除", edit.getText().toString());
        assertEquals(View.VISIBLE, checkBox(0).getVisibility());
        // Tapping 删除 with nothing checked only shows a toast and keeps edit mode, which is why
        // cancel is tapped next.
        edit.performClick();
        waitForToast("请选择删除项");
        cancel.performClick();
        assertEquals("编辑", edit.getText().toString());
        assertEquals(View.INVISIBLE, cancel.getVisibility());
        assertEquals(View.GONE, checkBox(0).getVisibility());

        // Offline, the delete of row 1 fails, and the wait ends once the dialog shown by that
        // request closes.
        goOffline();
        deleteRows(1);
        waitUntil("the delete to fail", () -> !ShadowDialog.getLatestDialog().isShowing());
        goOnline();
        // Row 1 stays checked after the failed delete, so this tap on its checkbox must uncheck
        // it.
        checkBox(1).performClick();
        assertFalse("the checkbox tap did not uncheck the row", ((CheckBox) checkBox(1)).isChecked());
        cancel.performClick();
        // Deleting rows 0 and 2 leaves 15 - 2 = 14 rows, and the former row 1 moves to row 0.
        deleteRows(0, 2);
        waitForToast("删除成功");
        assertEquals("编辑", edit.getText().toString());
        waitForRows(list, 14);
        assertEquals("关注企业有新动态 个人通知 2024-12-10 15:30:00", shown(0));
        assertEquals("月度风险提示 个人通知 2024-10-01 08:00:00", shown(1));
        assertEquals(14, list.getAdapter().getCount());

        // Deleting all 14 rows must empty the adapter and show the no-data text.
        deleteRows(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13);
        waitUntil("no-data text", () -> box.findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void longPressOnlyAsksAndOkDeletesThatMessage() throws Exception {
        openBox();
        // A long press must not open the message; it asks first, and OK deletes that row.
        longPress(list.getChildAt(1));
        assertNull("the long-press opened a screen", shadowOf(box).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_dialog_okText).performClick();
        // Removing row 1 moves the former row 2 up into its place.
        waitUntil("the row removed", () -> list.getAdapter().getCount() == 14);
        assertEquals("欢迎使用 系统消息 2024-11-01 08:00:00", shown(1));
        // After the refresh, page one holds 15 of the 15 remaining messages, and the deleted one
        // is still gone.
        refresh(list);
        waitForRows(list, 15);
        assertEquals("欢迎使用 系统消息 2024-11-01 08:00:00", shown(1));
    }

    private void openBox() {
        login(newUser("xx123456"), "xx123456");
        box = open(MessageBox.class);
        list = (ListView) box.findViewById(R.id.activity_message_listView);
        waitForRows(list, 15);
        // The loop drains the intents that login started, so later getNextStartedActivity checks
        // see only what the box started.
        while (shadowOf(box).getNextStartedActivity() != null) {
            // the screens that login started
        }
    }

    /** Edit mode, a tap on each of these rows, then 删除. */
    private void deleteRows(int... rows) {
        // The first tap enters edit mode, each row tap toggles that row's check, and the last tap
        // deletes the checked rows.
        box.findViewById(R.id.common_right_text).performClick();
        for (int i : rows) {
            // A freshly inflated row is clicked, so any position works, even one not on screen.
            list.getAdapter().getView(i, null, list).performClick();
        }
        box.findViewById(R.id.common_right_text).performClick();
    }

    /** The visible texts of a row except the unread mark. */
    private String shown(int i) {
        // Gives the title, kind and date joined by single spaces, as the tests' expected strings
        // are written.
        View row = list.getAdapter().getView(i, null, list);
        return ((TextView) row.findViewById(R.id.item_message_titleText)).getText() + " "
                + ((TextView) row.findViewById(R.id.item_message_enterpriseText)).getText() + " "
                + ((TextView) row.findViewById(R.id.item_message_dateText)).getText();
    }

    private boolean unread(int i) {
        return list.getAdapter().getView(i, null, list).findViewById(R.id.item_message_isReadText).getVisibility() == View.VISIBLE;
    }

    private View checkBox(int i) {
        return list.getAdapter().getView(i, null, list).findViewById(R.id.item_addCategory_checkBox);
    }
}
