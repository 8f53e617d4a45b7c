/*
 * Drives the main activity under Robolectric to check several behaviours: login-gated tabs ask
 * before opening, a recreated or re-entered activity shows only the chosen tab, the personal tab's
 * rows start their screens and log out, and the update check offers, downloads and installs a
 * package. Two helpers feed the tests. askedToLogIn clears the dialog record, taps a tab and
 * returns the dialog that tap raised. startedScreens drains the application's queue of started
 * intents into class names. Login, clicking, opening and waiting come from the AppTest base. The
 * main looper is idled before any state left by posted work is read.
 */
package com.nortetia;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortetia.attention.CompanyDetails;
import com.nortetia.home.Login;
import com.nortetia.personal.AboutUs;
import com.nortetia.personal.AccountInformation;
import com.nortetia.personal.MessageBox;
import com.nortetia.personal.ModifyPassword;
import com.nortetia.personal.OrderList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.IntStream;

import static android.os.Looper.getMainLooper;
import static com.nortetia.AccountTest.follow;
import static com.nortetia.AccountTest.myTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs and the "我的" tab: its rows, logout and the update check. */
public class MainScreenTest extends AppTest {

    /** Taps a login-gated tab and returns the dialog it shows, asserting it asks for login. */
    private static Dialog askedToLogIn(MainActivity main, int tab) {
        // Resetting first means getLatestDialog can only return a dialog raised by this tap, so a
        // dialog left over from an earlier step cannot pass the checks.
        ShadowDialog.reset();
        click(main, tab);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null dialog and a dismissed one both fail here, so a tab that opens its content
        // without asking fails the test.
        assertTrue(dialog != null && dialog.isShowing());
        // The title is read through the view id of the dialog's own layout, so this check breaks
        // if that layout renames R.id.delete_dialog_titleText.
        assertEquals("请登录", ((TextView) dialog.findViewById(R.id.delete_dialog_titleText)).getText().toString());
        return dialog;
    }

    /** The screens started since the last look (permission requests left out). */
    private static List<String> startedScreens() {
        List<String> screens = new ArrayList<>();
        // Intents are popped until the shadow queue is empty, so each call sees only screens
        // started since the last drain and leaves nothing for later checks.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Intents without an explicit component are dropped, which keeps permission requests
            // out; a queue of a permission request then Login yields just the Login class name.
            if (next.getComponent() != null) {
                screens.add(next.getComponent().getClassName());
            }
        }
        return screens;
    }

    @Test
    public void loginDialogOkOpensOneLoginAndLeavesTheUserLoggedOut() throws Exception {
        MainActivity main = LaunchTest.launch();
        askedToLogIn(main, R.id.activity_linearLayout_three).findViewById(R.id.delete_dialog_okText).performClick();
        // Comparing with a one-element list proves OK started exactly one Login and not a
        // duplicate.
        assertEquals(Collections.singletonList(Login.class.getName()), startedScreens());
        assertTrue(main.isFinishing());
        // A fresh launch checks that the second tab is gated too; cancel only dismisses the
        // prompt, and nothing is asserted after it.
        askedToLogIn(LaunchTest.launch(), R.id.activity_linearLayout_two).findViewById(R.id.delete_dialog_cancelText).performClick();
    }

    @Test
    public void aRecreatedMainShowsOnlyTheChosenTab() throws Exception {
        // recreate() rebuilds the activity as after a configuration change, when the fragment
        // manager restores the fragments already in the frame next to any the new instance adds.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        click(main, R.id.activity_linearLayout_five);
        shadowOf(getMainLooper()).idle();
        ViewGroup frame = main.findViewById(R.id.activity_main_fragment_frame);
        // Counting the frame's visible children catches restored tabs left showing: exactly one
        // must be visible, and two would mean overlapping tabs.
        assertEquals(1, IntStream.range(0, frame.getChildCount()).filter(i -> frame.getChildAt(i).getVisibility() == View.VISIBLE).count());
    }

    @Test
    public void aTabSetByAnotherScreenIsShownWhenMainComesBack() throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName("com.nortetia", MainActivity.class.getName()), 0);
        // The rest of the test relies on singleTask, under which the running MainActivity receives
        // the intent from the details screen instead of a new instance being made.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        login(PHONE, PASSWORD);
        // The intent started by the login step is reused, so MainActivity is built just as login
        // opens it.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, start).setup();
        // Pausing and stopping puts main in the background, as when another screen covers it.
        main.pause().stop();

        CompanyDetails details = open(CompanyDetails.class, "title", RICH);
        click(details, R.id.activity_enterpriseDetails_kanbanLinearLayout);
        Intent back = shadowOf(details).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // restart, then newIntent, then resume follows the order in which a stopped singleTask
        // activity is brought back with a new intent.
        main.restart().newIntent(back).resume();
        shadowOf(getMainLooper()).idle();

        // The tab is checked both by the label's selected state and by the fragment manager's
        // current fragment, since either could change without the other.
        assertTrue(main.get().findViewById(R.id.activity_main_choosethress_text).isSelected());
        assertFalse(main.get().findViewById(R.id.activity_main_chooseone_text).isSelected());
        Fragment shown = main.get().getSupportFragmentManager().findFragmentById(R.id.activity_main_fragment_frame);
        assertTrue(shown instanceof com.nortetia.fragment.Find && !shown.isHidden());
    }

    @Test
    public void myTabOpensItsScreensAndLogsOut() throws Exception {
        // myTab, shared from AccountTest, gives a logged-in main activity, and the next line
        // confirms that its fourth tab is selected.
        MainActivity main = myTab(PHONE, PASSWORD);
        assertTrue(main.findViewById(R.id.activity_main_choosefour_text).isSelected());
        // Each row tap is paired with follow from AccountTest, naming the screen class that row
        // must start.
        click(main, R.id.fragment_personal_administration_text);
        follow(AccountInformation.class);
        click(main, R.id.fragment_personal_modify_password_text);
        follow(ModifyPassword.class);
        click(main, R.id.fragment_personal_message_box_text);
        follow(MessageBox.class);
        click(main, R.id.fragment_personal_order_text);
        follow(OrderList.class);
        click(main, R.id.fragment_personal_about_text);
        follow(AboutUs.class);

        // On this tab, the login row logs out: it starts Login and finishes main.
        click(main, R.id.fragment_personal_login_text);
        follow(Login.class);
        assertTrue(main.isFinishing());
        MainActivity again = LaunchTest.launch();
        // A new main must gate the personal tab again, which shows the logout cleared the session;
        // after cancel the first tab stays selected.
        askedToLogIn(again, R.id.activity_linearLayout_four).findViewById(R.id.delete_dialog_cancelText).performClick();
        assertTrue(again.findViewById(R.id.activity_main_chooseone_text).isSelected());
    }

    /** Taps 检查更新 and returns the offer dialog once the backend has answered. */
    private static AlertDialog offer(MainActivity main) {
        // Resetting lets the wait below succeed only on a new offer, which matters when this
        // helper is called a second time in the same test.
        ShadowAlertDialog.reset();
        click(main, R.id.fragment_personal_upDate_text);
        waitUntil("update offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void checkForUpdatesOffersTheNewVersionAndDownloadsIt() throws Exception {
        // External storage is marked mounted so the first positive click reaches the permission
        // check, where it must only request write access.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = myTab(PHONE, PASSWORD);
        AlertDialog offer = offer(main);
        assertEquals("检测到新版本(2.0),是否更新？", shadowOf(offer).getTitle().toString());
        assertEquals("优化企业搜索\n修复已知问题", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);

        // With the permission granted, the offer is fetched and accepted again, and this time a
        // progress dialog must appear instead of a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        offer(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // get() throws if no ProgressDialog is among the shown dialogs.
        Dialog progress = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).findFirst().get();
        assertEquals("正在下载", shadowOf((ProgressDialog) progress).getTitle().toString());
        // After this reset, getLatestAlertDialog returns null unless the offer appears again,
        // which the last assertion rules out.
        ShadowAlertDialog.reset();
        waitUntil("download", () -> !progress.isShowing());
        File apk = new File(main.getExternalFilesDir(null), "app-v2.0.apk");
        assertEquals("update package v2.0", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        // peek is used for the wait so that the installer intent stays queued for
        // getNextStartedActivity on the next line.
        waitUntil("installer", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " application/vnd.android.package-archive", install.getAction() + " " + install.getType());
        assertEquals("content://com.nortetia.fileprovider/download/app-v2.0.apk", install.getDataString());
        assertNull("the offer shown again", ShadowAlertDialog.getLatestAlertDialog());
    }
}
