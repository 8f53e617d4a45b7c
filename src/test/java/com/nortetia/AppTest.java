package com.nortetia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nortetia.home.Login;
import com.nortetia.utils.SPUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the backend stand-in runs in this JVM, the screens post to it for real,
 * and the replies arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() {
        backend.Backend.start();
    }

    /** Closes the dialogs of MyTool.makeDialog left open: while one is, it shows no other, in any later test. */
    @After
    public void closeReloginDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View cancel = dialog.findViewById(R.id.delete_dialog_cancelText);
            if (dialog.isShowing() && cancel != null) {
                cancel.performClick();
            }
        }
    }

    private NetworkInfo network;

    /** Takes the device off the network: each request then fails at once, as without a connection. */
    public void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @After
    public void goOnline() {
        if (network != null) {
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        }
    }

    /** A load-more asked for off the network: it fails and its loader stops; then the network is back. */
    public void failLoadMore(ListView list) {
        goOffline();
        loadMore(list);
        goOnline();
    }

    /**
     * A ListView takes its count from the adapter only when told of a change; the next layout
     * throws IllegalStateException where the two differ.
     */
    public static void assertToldOfChanges(ListView list) {
        assertEquals("the adapter changed without telling its ListView", list.getAdapter().getCount(), list.getCount());
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void waitForToast(String toast) {
        waitUntil("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the list shows at least that many rows. */
    public static void waitForRows(ListView list, int rows) {
        waitUntil(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() >= rows);
    }

    /** All the texts that a row (or any view) shows, joined by spaces. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i))).append(' ');
            }
        }
        return all.toString();
    }

    public static String row(ListView list, int position) {
        return texts(list.getAdapter().getView(position, null, list));
    }

    /** Rows of the list without RLView's loading footer. */
    public static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    /** Taps a row (its adapter sets the row's own click listener); returns the intent it starts. */
    public static Intent clickRow(Activity screen, ListView list, int position) {
        list.getAdapter().getView(position, null, list).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Opens the screen that an intent names, as the system would. */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Scrolls the list to its last row, then draws a finger upwards over its RLView, as a user asks for more. */
    public static void pullUp(ListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(getMainLooper()).idle();
        View rl = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        rl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        rl.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        rl.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** pullUp, then returns once the loader stops (its footer gone). */
    public static void loadMore(ListView list) {
        pullUp(list);
        waitUntil("the loader to stop", () -> list.getFooterViewsCount() == 0);
    }

    /** Calls the OnRefreshListener that the screen gave the list's RLView, as a pull-down does. */
    public static void refresh(ListView list) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getParent())).onRefresh();
    }

    /** A finger held on the view past the long-press timeout, then lifted. */
    public static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** The seeded ordinary account of stubs/backend/data.json. */
    public static final String PHONE = "13800000001", PASSWORD = "rc123456";
    /** The seeded companies: one with many records of each kind, one with two, one with none. */
    public static final String RICH = "蓉城数据科技有限公司", MODEST = "锦江云帆商贸有限公司", EMPTY = "青岚文化传播有限公司";

    private static int users = 0;

    /** Registers a new account with the backend (code read from the SMS stand-in's outbox); returns its phone. */
    public static String newUser(String password) {
        String phone = "139" + String.format("%08d", (System.nanoTime() / 1000 + users++) % 100000000);
        call("/sms/sendValiCode.st", "mobileNo", phone);
        String code = backend.SmsGateway.outbox.get(phone).replaceAll("\\D", "");
        call("/user/regist.st", "mobileNo", phone, "password", password, "identifyCode", code);
        return phone;
    }

    /** Logs in through the Login screen, as a user does; returns once the session is stored. */
    public static void login(String phone, String password) {
        Login login = open(Login.class);
        type(login, R.id.activity_login_accountNumber_editText, phone);
        type(login, R.id.activity_login_password_editText, password);
        click(login, R.id.activity_login_loginOk_text);
        waitUntil("login", login::isFinishing);
    }

    /** The page a WebView was told to load, fetched from the backend stand-in. */
    public static String html(String pageUrl) throws Exception {
        try (InputStream in = new URL(new URI(pageUrl).toASCIIString()).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** Posts a form to the backend stand-in as the logged-in user; a null value leaves its key out. */
    public static void call(String path, String... pairs) {
        try {
            StringBuilder form = new StringBuilder("sid=" + SPUtils.get(RuntimeEnvironment.getApplication(), "sid", ""));
            for (int i = 0; i < pairs.length; i += 2) {
                if (pairs[i + 1] != null) {
                    form.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
                }
            }
            HttpURLConnection http = (HttpURLConnection) new URL("http://service.example/app" + path).openConnection();
            http.setDoOutput(true);
            http.getOutputStream().write(form.toString().getBytes("UTF-8"));
            if (http.getResponseCode() != 200) {
                throw new AssertionError(path + " answered " + http.getResponseCode());
            }
            http.getInputStream().close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
