/*
 * Exercises the company comment list, posting a comment, the customized section grid, report
 * ordering and the order list, each through Robolectric activities built from the intents the app
 * starts. Most tests log a fresh account in with login, seed data through server calls, open a
 * screen, and use follow to build whichever activity that screen started, with settle waiting for
 * loading dialogs to close. Several tests log out mid-flow to check that a post or save brings up
 * the re-login dialog and succeeds once the user logs in again. The paging checks rely on pages of
 * 15 comments and 5 orders.
 */
package com.nortetia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.nortetia.attention.CompanyDetails;
import com.nortetia.attention.target.Comment;
import com.nortetia.attention.target.CommentList;
import com.nortetia.attention.target.Customized;
import com.nortetia.attention.target.DownloadReport;
import com.nortetia.attention.target.report.Successful;
import com.nortetia.personal.OrderList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Comments on a company, chosen sections, report orders and the order list, against the backend stand-in. */
public class CommentReportOrderTest extends AppTest {

    /**
     * The six level tabs in screen order; index t here lines up with index t of the expected
     * labels in the first test.
     */
    private static final int[] TABS = {R.id.activity_comment_checkBox1, R.id.activity_comment_checkBox2,
            R.id.activity_comment_checkBox3, R.id.activity_comment_checkBox4, R.id.activity_comment_checkBox5,
            R.id.activity_comment_checkBox6};

    @Test
    public void commentListShowsEachLevelUnderItsTabAndItsButtonOpensComment() throws Exception {
        String company = login() + "评论公司";
        // Levels 0 to 3 and a null level, one comment each, so each level tab counts one and
        // comment i lands under tab i + 1; for example, the null level's 评论4 goes under 其他.
        String[] levels = {"0", "1", "2", "3", null};
        for (int i = 0; i < levels.length; i++) {
            call("/app/enterpriseComment/add", "level", levels[i], "comment", "评论" + i, "enterpriseName", company);
        }
        CompanyDetails details = open(CompanyDetails.class, "title", company);
        click(details, R.id.activity_company_details_commentImage);
        CommentList list = follow(details, CommentList.class);
        ListView rows = list.findViewById(R.id.activity_comment_listView);
        waitForRows(rows, 5);
        String[] tabs = {"全部(5)", "欺诈(1)", "信誉好(1)", "优质企业(1)", "一般企业(1)", "其他(1)"};
        for (int t = 0; t < TABS.length; t++) {
            assertEquals(tabs[t], text(list, TABS[t]));
        }
        // Checking a level tab filters the list to its single comment and unchecks every other
        // tab, so only one tab is ever checked.
        for (int t = 1; t < TABS.length; t++) {
            click(list, TABS[t]);
            assertEquals(1, rows.getAdapter().getCount());
            assertTrue(row(rows, 0).contains("评论" + (t - 1)));
            for (int other = 0; other < TABS.length; other++) {
                assertEquals(other == t, ((CheckBox) list.findViewById(TABS[other])).isChecked());
            }
        }
        // The title bar's right icon starts Comment for the same company.
        click(list, R.id.common_right_image);
        Intent comment = shadowOf(list).getNextStartedActivity();
        assertEquals(Comment.class.getName(), comment.getComponent().getClassName());
        assertEquals(company, comment.getStringExtra("title"));
    }

    @Test
    public void postedCommentShowsInCommentListUnderItsLevel() throws Exception {
        String phone = login();
        String company = phone + "新评论公司";
        // Built through a controller so the test can later drive the screen through stop, restart
        // and resume.
        ActivityController<CommentList> controller = Robolectric.buildActivity(CommentList.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentList.class).putExtra("title", company)).setup();
        CommentList list = controller.get();
        waitUntil("no comments", () -> list.findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
        click(list, R.id.common_right_image);
        Comment comment = follow(list, Comment.class);

        // Input that is only spaces is refused with a toast, and the screen stays open.
        type(comment, R.id.activity_comment_editText, "   ");
        click(comment, R.id.common_right_text);
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());

        ((RadioButton) comment.findViewById(R.id.activity_comment_radioButton3)).setChecked(true);
        type(comment, R.id.activity_comment_editText, "服务周到");
        // Once logged out, the post raises the re-login dialog instead of posting; the test
        // cancels it, logs in again behind the screen and posts a second time.
        call("/app/user/logout");
        click(comment, R.id.common_right_text);
        waitUntil("re-login dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.delete_dialog_cancelText) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_dialog_cancelText).performClick();
        AppTest.login(phone, PASSWORD);
        click(comment, R.id.common_right_text);
        waitForToast("点评成功");
        assertTrue(comment.isFinishing());

        // Coming back through restart must reload the list, which then shows the comment with the
        // poster's phone, counted under the level of the third radio button.
        controller.pause().stop().restart().resume();
        ListView rows = list.findViewById(R.id.activity_comment_listView);
        waitForRows(rows, 1);
        assertEquals(View.VISIBLE, list.findViewById(R.id.activity_comment_RLView).getVisibility());
        assertTrue(row(rows, 0).contains(phone) && row(rows, 0).contains("服务周到"));
        assertEquals("优质企业(1)", text(list, R.id.activity_comment_checkBox4));
        assertEquals("全部(1)", text(list, R.id.activity_comment_checkBox1));
    }

    @Test
    public void commentListLoadsMorePagesAndRefreshReloadsPageOne() throws Exception {
        String company = login() + "多评论公司";
        // Sixteen level-1 comments, so page one holds the newest 15, starting with 第15条, and page
        // two holds only 第0条.
        for (int i = 0; i < 16; i++) {
            call("/app/enterpriseComment/add", "level", "1", "comment", "第" + i + "条", "enterpriseName", company);
        }
        ActivityController<CommentList> controller = Robolectric.buildActivity(CommentList.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentList.class).putExtra("title", company)).setup();
        CommentList list = controller.get();
        ListView rows = list.findViewById(R.id.activity_comment_listView);
        waitUntil("page 1", () -> rows(rows) == 15);
        assertEquals("全部(15)", text(list, R.id.activity_comment_checkBox1));

        failLoadMore(rows);
        pullUp(rows);
        waitUntil("page 2", () -> rows(rows) == 16);
        assertTrue(row(rows, 15).contains("第0条"));
        // The level tab reads 16 after page two while 全部 read 15 before it, so the counts follow
        // the rows loaded.
        assertEquals("信誉好(16)", text(list, R.id.activity_comment_checkBox3));

        refresh(rows);
        assertToldOfChanges(rows);
        waitUntil("page 1 again", () -> rows(rows) == 15);
        assertTrue(row(rows, 0).contains("第15条"));

        // A restart without resume must already reload page one.
        controller.pause().stop().restart();
        assertToldOfChanges(rows);
        waitUntil("page 1 on return", () -> rows(rows) == 15);
        click(list, TABS[2]);
        int[] told = {0};
        // The observer records the row count at the moment the adapter notifies, so 16 means the
        // tab's data already held page two when the change was signalled.
        rows.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                told[0] = rows.getAdapter().getCount();
            }
        });
        pullUp(rows);
        waitUntil("page 2 under its tab", () -> rows(rows) == 16);
        assertEquals("the tab's list was told of the new page before it had it", 16, told[0]);
    }

    @Test
    public void customizedShowsTheUsersChosenSectionsAndStoresChanges() throws Exception {
        String phone = login();
        CompanyDetails details = open(CompanyDetails.class, "title", MODEST);
        click(details, R.id.activity_company_details_addLinearLayout);
        Customized customized = follow(details, Customized.class);
        GridView grid = customized.findViewById(R.id.activity_customized_gridView);
        // The grid offers 13 sections, and the last, at position 12, is 招聘信息.
        assertEquals(13, grid.getAdapter().getCount());
        assertEquals("招聘信息", texts(grid.getAdapter().getView(12, null, grid)).trim());

        // Clicking positions 0 and 6 checks them, and saving finishes the screen.
        grid.getAdapter().getView(0, null, grid).performClick();
        grid.getAdapter().getView(6, null, grid).performClick();
        click(customized, R.id.common_right_text);
        waitUntil("saved", customized::isFinishing);

        // A new Customized for the same company must load the stored choices, with only 0 and 6
        // checked.
        Customized again = open(Customized.class, "title", MODEST);
        GridView grid2 = again.findViewById(R.id.activity_customized_gridView);
        waitUntil("choices loaded", () -> checked(grid2, 0) && checked(grid2, 6));
        for (int i = 0; i < 13; i++) {
            assertEquals(i == 0 || i == 6, checked(grid2, i));
        }
        // Row 0's view is passed as the recycled view for row 1; the checked state of position 0
        // must survive that rebinding.
        grid2.getAdapter().getView(1, grid2.getAdapter().getView(0, null, grid2), grid2);
        assertTrue("a recycled row unchecked the row it showed before", checked(grid2, 0));

        // After logout, saving raises the re-login dialog; the test cancels it and logs in again
        // before saving once more.
        call("/app/user/logout");
        click(again, R.id.common_right_text);
        waitUntil("re-login dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.delete_dialog_cancelText) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_dialog_cancelText).performClick();
        AppTest.login(phone, PASSWORD);
        // Clicking position 0 again unchecks it, so the saved set becomes position 6 alone.
        grid2.getAdapter().getView(0, null, grid2).performClick();
        click(again, R.id.common_right_text);
        waitUntil("saved again", again::isFinishing);
        // Opened with no title extra, the screen still shows position 6 checked and position 0
        // unchecked.
        GridView grid3 = open(Customized.class).findViewById(R.id.activity_customized_gridView);
        waitUntil("new choices loaded", () -> checked(grid3, 6));
        assertFalse(checked(grid3, 0));
    }

    @Test
    public void downloadReportOrdersAndStaysWhilePaymentIsUnpaid() throws Exception {
        login();
        // Stores an email on the account, which the order dialog later shows prefilled.
        call("/personalCenter/updateAcctInfo.st", "email", "me@example.com");
        CompanyDetails details = open(CompanyDetails.class, "title", MODEST);
        click(details, R.id.activity_enterpriseDetails_downLinearLayout);
        DownloadReport report = follow(details, DownloadReport.class);
        assertEquals("企业信用报告", text(report, R.id.activity_download_report_titleText1));
        assertEquals("¥0", text(report, R.id.activity_download_report_moneyText1));
        assertEquals("企业深度报告", text(report, R.id.activity_download_report_titleText2));
        assertEquals("¥98", text(report, R.id.activity_download_report_moneyText2));
        ListView contents = report.findViewById(R.id.activity_download_report_listView1);
        // The first report lists three content rows, numbered from 1.
        assertEquals(3, contents.getAdapter().getCount());
        assertEquals("1 工商注册信息", row(contents, 0).trim());

        click(report, R.id.activity_download_report_goOrder);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("me@example.com", ((EditText) dialog.findViewById(R.id.dialog_email_editText)).getText().toString());
        // Confirming with the prefilled email places the order; the payment does not complete, so
        // a toast shows and the screen neither starts another nor finishes.
        dialog.findViewById(R.id.delete_dialog_okText).performClick();
        waitForToast("支付未完成");
        assertNull(shadowOf(report).getNextStartedActivity());
        assertFalse(report.isFinishing());

        // The title bar's right text now leads to the orders, where the unpaid order appears with
        // its report name and email.
        assertEquals(View.VISIBLE, report.findViewById(R.id.common_right_text).getVisibility());
        assertEquals("我的订单", text(report, R.id.common_right_text));
        click(report, R.id.common_right_text);
        OrderList orders = follow(report, OrderList.class);
        ListView rows = orders.findViewById(R.id.activity_order_list_listView);
        waitForRows(rows, 1);
        assertTrue(row(rows, 0).contains("企业信用报告") && row(rows, 0).contains("me@example.com"));
    }

    @Test
    public void wrongEmailIsRefusedAndTheSecondReportIsNotOffered() throws Exception {
        login();
        DownloadReport report = open(DownloadReport.class, "title", MODEST);
        settle();
        // The second report's button only shows a toast and no dialog.
        click(report, R.id.activity_download_report_goOrder2);
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());

        click(report, R.id.activity_download_report_goOrder);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_email_editText)).setText("me@example");
        dialog.findViewById(R.id.delete_dialog_okText).performClick();
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // The refused attempt created no order.
        OrderList orders = open(OrderList.class);
        waitUntil("no orders", () -> orders.findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
    }

    @Test
    public void paidOrderReachesSuccessfulWhoseButtonsGoHomeAndToTheOrders() throws Exception {
        login();
        DownloadReport report = open(DownloadReport.class, "title", MODEST);
        settle();
        click(report, R.id.activity_download_report_goOrder);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_email_editText)).setText("paid@example.com");
        // Swaps in a gateway that accepts every order and puts the previous one back in finally,
        // so later tests keep the usual gateway even if the wait fails.
        backend.Payments.PaymentGateway unpaid = backend.Payments.gateway;
        backend.Payments.gateway = (orderCode, amount) -> true;
        try {
            dialog.findViewById(R.id.delete_dialog_okText).performClick();
            // peek leaves the start in place for follow to consume.
            waitUntil("Successful", () -> shadowOf(report).peekNextStartedActivity() != null);
        } finally {
            backend.Payments.gateway = unpaid;
        }
        Successful successful = follow(report, Successful.class);
        assertEquals("paid@example.com", text(successful, R.id.activity_successful_emailText));
        // The mailbox holds, for that address, the report name with the company in brackets.
        assertEquals("[企业信用报告（" + MODEST + "）]", "" + backend.Payments.mailbox.get("paid@example.com"));

        click(successful, R.id.activity_successful_toHomeText);
        assertEquals(MainActivity.class.getName(), shadowOf(successful).getNextStartedActivity().getComponent().getClassName());
        // Going home also sets the application's isHome value to "1".
        assertEquals("1", ((MyApplication) successful.getApplication()).getIsHome());
        click(successful, R.id.activity_successful_checkOrder);
        assertEquals(OrderList.class.getName(), shadowOf(successful).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myOrdersListsTheUsersOrdersAndResendAsksThePaymentService() throws Exception {
        login();
        // Seeds one order for report id 1 directly, then reaches the order list through the
        // personal tab.
        call("/order/generateOrder.st", "id", "1", "email", "a@example.com", "companyName", MODEST);
        MainActivity main = LaunchTest.launch();
        click(main, R.id.activity_linearLayout_four);
        shadowOf(getMainLooper()).idle();
        click(main, R.id.fragment_personal_order_text);
        OrderList orders = follow(main, OrderList.class);
        ListView rows = orders.findViewById(R.id.activity_order_list_listView);
        waitForRows(rows, 1);
        assertTrue(row(rows, 0).contains("企业信用报告") && row(rows, 0).contains("a@example.com"));

        // The row's resend button asks the payment service again; the payment is still unpaid, so
        // the same toast shows.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.item_order_list_reLoad).performClick();
        waitForToast("支付未完成");
    }

    @Test
    public void ordersComeFiveAPageLoadMoreAppendsAndRefreshReloadsPageOne() throws Exception {
        login();
        // Six orders, with o5 the newest and first; pages hold five, so page two has only o0.
        for (int i = 0; i < 6; i++) {
            call("/order/generateOrder.st", "id", "1", "email", "o" + i + "@example.com", "companyName", MODEST);
        }
        OrderList orders = open(OrderList.class);
        ListView rows = orders.findViewById(R.id.activity_order_list_listView);
        waitUntil("page 1", () -> rows(rows) == 5);
        assertTrue(row(rows, 0).contains("o5@example.com"));

        failLoadMore(rows);
        pullUp(rows);
        waitUntil("page 2", () -> rows(rows) == 6);
        assertTrue(row(rows, 5).contains("o0@example.com"));
        // Pulling past the last page leaves no footer view.
        pullUp(rows);
        assertEquals(0, rows.getFooterViewsCount());

        // Refresh notifies the adapter and returns to the first five, again led by o5.
        refresh(rows);
        assertToldOfChanges(rows);
        waitUntil("page 1 again", () -> rows(rows) == 5);
        assertTrue(row(rows, 0).contains("o5@example.com"));
    }

    /** Logs a new account in through the Login screen (and forgets the start of MainActivity that follows); returns its phone. */
    private static String login() {
        // Each call makes a new account, so data seeded by one test never shows up in another.
        String phone = newUser(PASSWORD);
        AppTest.login(phone, PASSWORD);
        // Clearing at application level drops the MainActivity start, so a later follow cannot
        // mistake it for the screen under test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return phone;
    }

    /** Opens the screen that the activity just started, with the intent it started it with. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Fails at once if a different screen was started; settle then lets the new screen's first
        // requests answer before the test reads it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, next).setup().get();
        settle();
        return started;
    }

    /** Waits until no loading dialog shows, i.e. every postProgress request has answered. */
    private static void settle() {
        // Every dialog shown so far is checked, not only the latest, so an older loading dialog
        // that is still open keeps the wait going.
        waitUntil("requests", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    private static boolean checked(GridView grid, int position) {
        // Each call builds a fresh row view with no recycled view, so it reads the adapter's state
        // for that position rather than a reused view's.
        return ((CheckBox) grid.getAdapter().getView(position, null, grid).findViewById(R.id.dz_checkBox)).isChecked();
    }
}
