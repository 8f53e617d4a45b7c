/*
 * Starts the app the way a launcher would and checks MainActivity's tabs, then builds every
 * activity the package declares. launch resolves the ACTION_MAIN / CATEGORY_LAUNCHER intent
 * through the PackageManager, so it follows whatever the manifest names; CompanyOverviewTest also
 * uses it to get a MainActivity. The tab test runs without login, since three of the tabs must
 * answer with the login dialog.
 */
package com.nortetia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nortetia.attention.target.bean.PatentBean;
import com.nortetia.attention.target.bean.Trademark_bean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The start: the manifest's launcher opens MainActivity on its home tab; every screen inflates and binds. */
public class LaunchTest extends AppTest {

    /** Resolves the launcher through the PackageManager and opens it, as the home screen does. */
    public static MainActivity launch() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // setPackage limits resolution to this app. The same intent is reused with the resolved
        // class name set, so the activity receives the launcher intent.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.nortetia");
        ResolveInfo launcher = pm.resolveActivity(main, 0);
        assertNotNull("no launcher activity", launcher);
        Class<?> screen = Class.forName(launcher.activityInfo.name);
        // The cast fails if the manifest's launcher is not MainActivity.
        return (MainActivity) Robolectric.buildActivity(screen.asSubclass(Activity.class),
                main.setClassName("com.nortetia", launcher.activityInfo.name)).setup().get();
    }

    @Test
    public void launcherShowsMainActivityOnItsHomeTab() throws Exception {
        MainActivity main = launch();
        assertTrue(main.findViewById(R.id.activity_main_chooseone_text).isSelected());
        // The home tab's fragment must be the one in the fragment frame.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.activity_main_fragment_frame)
                instanceof com.nortetia.fragment.HomePage);
        // Only prints the started screen and its visible texts for inspection; it asserts nothing.
        System.out.println("Started " + main.getLocalClassName() + ", tab shown: "
                + text(main, R.id.activity_main_chooseone_text) + "\n" + texts(main.getWindow().getDecorView()).replaceAll(" +", " "));
    }

    @Test
    public void loginGatedTabsAskForLoginWhilePrivacyOpens() throws Exception {
        MainActivity main = launch();
        int[] gated = {R.id.activity_linearLayout_two, R.id.activity_linearLayout_three, R.id.activity_linearLayout_four};
        // Each of the three tabs must show the 请登录 dialog. After cancel, the home tab must still
        // be selected.
        for (int tab : gated) {
            click(main, tab);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("请登录", ((TextView) dialog.findViewById(R.id.delete_dialog_titleText)).getText().toString());
            dialog.findViewById(R.id.delete_dialog_cancelText).performClick();
            assertTrue(main.findViewById(R.id.activity_main_chooseone_text).isSelected());
        }
        click(main, R.id.activity_linearLayout_five);
        // Runs the pending main-looper work so the tab switch has taken effect before the privacy
        // tab and fragment are checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.activity_main_choosefive_text).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.activity_main_fragment_frame)
                instanceof com.nortetia.fragment.PrivacyPolicy);
    }

    @Test
    public void everyDeclaredScreenOpensWithTheExtrasItsStarterPasses() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] screens = pm.getPackageInfo("com.nortetia", PackageManager.GET_ACTIVITIES).activities;
        // A lower bound on the declared activities, so an empty or cut-down list fails here.
        assertTrue(screens.length >= 65);
        Gson gson = new Gson();
        for (ActivityInfo info : screens) {
            // Every screen gets the same extras and reads the keys it needs. PatentDetails and
            // TrademarkDetails also get a serializable bean built by Gson from minimal JSON.
            Bundle extras = new Bundle();
            extras.putString("title", "蓉城数据科技有限公司");
            extras.putString("type", "1");
            extras.putString("id", "1");
            extras.putString("email", "a@b.cn");
            extras.putString("orderCode", "1");
            extras.putString("url", "http://service.example/app/html/seniorSearch.html");
            if (info.name.endsWith("PatentDetails")) {
                extras.putSerializable("bean", gson.fromJson("{\"title\":\"t\"}", PatentBean.class));
            } else if (info.name.endsWith("TrademarkDetails")) {
                extras.putSerializable("bean", gson.fromJson("{\"brandImage\":\"\"}", Trademark_bean.class));
            }
            Class<? extends Activity> screen = Class.forName(info.name).asSubclass(Activity.class);
            // setup runs create, start and resume. Any RuntimeException from it becomes an
            // AssertionError naming the activity.
            try {
                Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras)).setup();
            } catch (RuntimeException e) {
                throw new AssertionError(info.name + " does not open", e);
            }
        }
    }
}
