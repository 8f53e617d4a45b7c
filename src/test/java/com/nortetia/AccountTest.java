/*
 * Drives the login, registration, SMS password reset, password change and account information
 * screens under Robolectric against the backend started by AppTest. The tests check toasts, which
 * screen starts next, and the visibility of fields. The helpers chain together: login opens Login
 * and waits for it to finish, follow opens whatever the app started last, myTab combines the two
 * to reach the personal tab, and smsCode reads the verification code from the SMS gateway's
 * outbox. Tests that change an account's state use fresh accounts from newUser or freshPhone, so
 * no test depends on another's passwords.
 */
package com.nortetia;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nortetia.home.Agreement;
import com.nortetia.home.Authorization;
import com.nortetia.home.ForgotPassword;
import com.nortetia.home.Login;
import com.nortetia.home.Register;
import com.nortetia.personal.AccountInformation;
import com.nortetia.personal.ModifyPassword;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: log in, register, reset the password by SMS, change it, and the account info screen. */
public class AccountTest extends AppTest {

    /** Opens the screen the app started last, with the intent the app built. */
    static <T extends Activity> T follow(Class<T> screen) {
        // Pops the most recent start request from the application's queue, so each start can be
        // followed only once; following again with nothing new started fails the assertNotNull.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup runs the lifecycle through resume and makes the window visible, so its views can
        // be clicked.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Logs in and shows the "我的" tab of the main screen that Login opens. */
    static MainActivity myTab(String phone, String password) {
        login(phone, password);
        MainActivity main = follow(MainActivity.class);
        // Clicks the fourth tab; the idle lets the fragment switch run before callers click views
        // inside it.
        click(main, R.id.activity_linearLayout_four);
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private static String toast() {
        // The latest toast's text, or null when none has been shown since the last reset.
        return ShadowToast.getTextOfLatestToast();
    }

    private static String freshPhone() {
        // Yields 137 plus the last eight digits of the microsecond clock: 1234567890123 µs gives
        // 13767890123. The 137 prefix keeps these apart from newUser's 139 numbers.
        return "137" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
    }

    /** Fills the register/reset form (both screens use the same ids), submits it and returns the toast. */
    private static String submit(Activity screen, String phone, String password, String again, String code) {
        type(screen, R.id.activity_register_phoneEdit, phone);
        type(screen, R.id.activity_register_passwordEdit, password);
        type(screen, R.id.activity_register_rePasswordEdit, again);
        type(screen, R.id.activity_register_codeEdit, code);
        // Resetting first means an older identical toast cannot satisfy the caller, and toast()
        // returns null if the click showed none.
        ShadowToast.reset();
        click(screen, R.id.activity_register_registerText);
        return toast();
    }

    /** Asks for an SMS code on the register/reset screen and returns the code the phone received. */
    private static String smsCode(Activity screen, String phone) {
        type(screen, R.id.activity_register_phoneEdit, phone);
        click(screen, R.id.activity_register_getCodeText);
        // The request is asynchronous; waiting for the confirmation toast makes sure the outbox is
        // read only after the code was sent.
        waitForToast("验证码已发送");
        // Stripping every non-digit from the outbox message leaves its digits as the code.
        return backend.SmsGateway.outbox.get(phone).replaceAll("\\D", "");
    }

    @Test
    public void logInStoresTheSessionAndOpensTheMainScreen() {
        login(PHONE, PASSWORD);
        // Login's success toast is still the latest one after login returns.
        assertEquals("登录成功", toast());
        MainActivity main = follow(MainActivity.class);
        // Selecting the second tab shows that the opened main screen reacts to tab clicks.
        click(main, R.id.activity_linearLayout_two);
        assertTrue(main.findViewById(R.id.activity_main_choosetwo_text).isSelected());
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPasswordThenAllowsAnotherTry() {
        Login login = open(Login.class);
        // The empty checks use assertEquals at once, so they must happen locally with no request;
        // the account is checked before the password.
        click(login, R.id.activity_login_loginOk_text);
        assertEquals("账号输入不能为空", toast());
        type(login, R.id.activity_login_accountNumber_editText, PHONE);
        click(login, R.id.activity_login_loginOk_text);
        assertEquals("密码输入不能为空", toast());
        type(login, R.id.activity_login_password_editText, "wrong-pass");
        click(login, R.id.activity_login_loginOk_text);
        // A wrong password is rejected only by the backend, so this waits for the reply toast.
        waitForToast("用户名或密码错误");
        // Login must stay open after a refusal so the user can retry.
        assertFalse(login.isFinishing());
        type(login, R.id.activity_login_password_editText, PASSWORD);
        click(login, R.id.activity_login_loginOk_text);
        waitUntil("login", login::isFinishing);
    }

    @Test
    public void registerWithAnSmsCodeThenLogIn() {
        click(open(Login.class), R.id.activity_login_registerText);
        Register register = follow(Register.class);
        // The agreement and authorization screens open from Register, and follow pops each start
        // in turn.
        click(register, R.id.activity_register_xieyiLinearLayout);
        assertEquals("服务协议", text(follow(Agreement.class), R.id.common_title_text));
        click(register, R.id.activity_register_tiaokuanLinearLayout);
        follow(Authorization.class);

        String phone = freshPhone();
        String code = smsCode(register, phone);
        // After the code is sent, the button counts down: it is disabled and its text ends in
        // seconds.
        TextView countdown = register.findViewById(R.id.activity_register_getCodeText);
        assertFalse(countdown.isEnabled());
        assertTrue(countdown.getText().toString().endsWith("秒"));
        submit(register, phone, "reg12345", "reg12345", code);
        waitForToast("注册成功");
        // A successful registration closes the screen.
        assertTrue(register.isFinishing());
        // Logging in with the new password shows that the backend stored the account.
        login(phone, "reg12345");
    }

    @Test
    public void aFailedCodeRequestStopsTheSpinnerAndAllowsAnotherTry() {
        // The same checks run on both screens because they share the register layout ids.
        for (Activity screen : new Activity[]{open(Register.class), open(ForgotPassword.class)}) {
            String phone = freshPhone();
            type(screen, R.id.activity_register_phoneEdit, phone);
            // Going offline only after typing lets the phone check pass, so that the request
            // itself fails.
            goOffline();
            click(screen, R.id.activity_register_getCodeText);
            // The spinner has stopped once the loading image no longer animates, which shows that
            // the failure path cleaned up.
            waitUntil("spinner stopped", () -> screen.findViewById(R.id.loadImage).getAnimation() == null);
            goOnline();
            // Resetting ensures that only a toast from the retried request can match.
            ShadowToast.reset();
            smsCode(screen, phone);
        }
    }

    @Test
    public void anInterruptedPermissionRequestIsIgnored() {
        // Empty arrays model a cancelled permission dialog; the test passes if the call does not
        // throw.
        open(Login.class).onRequestPermissionsResult(1, new String[0], new int[0]);
    }

    @Test
    public void registerAndResetCheckTheirFieldsBeforeSending() {
        for (Activity screen : new Activity[]{open(Register.class), open(ForgotPassword.class)}) {
            // With a blank phone, both the code button and submit refuse with the same toast.
            type(screen, R.id.activity_register_phoneEdit, "");
            click(screen, R.id.activity_register_getCodeText);
            assertEquals("请输入手机号", toast());
            // Each submit breaks one rule, so the toast names that rule; assertEquals reads the
            // toast at once, so every one of these checks runs locally.
            assertEquals("请输入手机号", submit(screen, "", "abc123", "abc123", "1"));
            assertEquals("请输入密码", submit(screen, "13700000000", "", "abc123", "1"));
            assertEquals("请输入确认密码", submit(screen, "13700000000", "abc123", "", "1"));
            assertEquals("请输入验证码", submit(screen, "13700000000", "abc123", "abc123", ""));
            assertEquals("确认密码错误", submit(screen, "13700000000", "abc123", "abc1234", "1"));
            // Five characters is one below the minimum of 6.
            assertEquals("请输入长度为6~20的密码", submit(screen, "13700000000", "abc12", "abc12", "1"));
            // 21 characters is one above the maximum of 20; the 20-character form without x is
            // accepted further down.
            String long21 = "abcdefghij0123456789x";
            assertEquals("请输入长度为6~20的密码", submit(screen, "13700000000", long21, long21, "1"));
        }
    }

    @Test
    public void registerAndResetShowTheBackendsRefusalAndStayOpen() {
        Register register = open(Register.class);
        // A fresh phone with a made-up code fails on the code.
        submit(register, freshPhone(), "abc123", "abc123", "000000");
        waitForToast("验证码错误");
        // The seeded phone with a 20-character password is refused as already registered, which
        // shows the upper length bound passes the local check.
        submit(register, PHONE, "abcdefghij0123456789", "abcdefghij0123456789", "000000");
        waitForToast("该手机号已注册");
        assertFalse(register.isFinishing());

        ForgotPassword reset = open(ForgotPassword.class);
        submit(reset, freshPhone(), "abc123", "abc123", "000000");
        waitForToast("该手机号未注册");
        submit(reset, PHONE, "abc123", "abc123", "000000");
        waitForToast("验证码错误");
        assertFalse(reset.isFinishing());
        // Ends by confirming that the refused attempts left the seeded login working.
        login(PHONE, PASSWORD);
    }

    @Test
    public void resetThePasswordBySmsCodeThenLogInWithIt() {
        // A fresh user, so that changing its password cannot break other tests that log in with
        // the seeded account.
        String phone = newUser("old12345");
        click(open(Login.class), R.id.activity_login_resetText);
        ForgotPassword reset = follow(ForgotPassword.class);
        String code = smsCode(reset, phone);
        submit(reset, phone, "new12345", "new12345", code);
        waitForToast("重置成功");
        assertTrue(reset.isFinishing());
        login(phone, "new12345");
    }

    @Test
    public void changeThePasswordFromTheMyTab() {
        String phone = newUser("old12345");
        click(myTab(phone, "old12345"), R.id.fragment_personal_modify_password_text);
        ModifyPassword modify = follow(ModifyPassword.class);
        changePassword(modify, "old12345", "new12345", "new12345");
        waitForToast("密码修改成功");
        assertTrue(modify.isFinishing());
        login(phone, "new12345");
    }

    /**
     * Fills the three password fields, clicks OK and returns the toast, or null if none was shown.
     */
    private static String changePassword(Activity screen, String old, String password, String again) {
        type(screen, R.id.activity_modify_oldPassword_editText, old);
        type(screen, R.id.activity_modify_newPassword_editText, password);
        type(screen, R.id.activity_modify_reNewPassword_editText, again);
        ShadowToast.reset();
        click(screen, R.id.activity_modify_ok_text);
        return toast();
    }

    @Test
    public void changePasswordChecksItsFieldsAndRefusesAWrongOldPassword() {
        // The change screen needs a logged-in session, so a fresh user logs in first.
        login(newUser("old12345"), "old12345");
        ModifyPassword modify = open(ModifyPassword.class);
        assertEquals("旧密码输入不能为空", changePassword(modify, "", "new12345", "new12345"));
        assertEquals("新密码输入不能为空", changePassword(modify, "old12345", "", "new12345"));
        assertEquals("确认密码输入不能为空", changePassword(modify, "old12345", "new12345", ""));
        assertEquals("新密码与确认密码不一致", changePassword(modify, "old12345", "new12345", "new12346"));
        assertEquals("请输入长度为6~20的密码", changePassword(modify, "old12345", "new12", "new12"));
        // A wrong old password fails only at the backend, hence the wait.
        changePassword(modify, "wrong123", "new12345", "new12345");
        waitForToast("旧密码错误");
        assertFalse(modify.isFinishing());
    }

    /**
     * Waits until the account text is non-empty, that is until the profile request has answered,
     * then checks that it shows the phone.
     */
    private static AccountInformation loaded(AccountInformation info, String phone) {
        waitUntil("account info", () -> text(info, R.id.activity_account_information_accountText).length() > 0);
        assertEquals(phone, text(info, R.id.activity_account_information_accountText));
        return info;
    }

    /** 编辑, type the values, 保存, and wait for the reload to show the email. */
    private static void save(AccountInformation info, String email, String company) {
        click(info, R.id.common_right_text);
        type(info, R.id.activity_account_information_emailEdit, email);
        type(info, R.id.activity_account_information_companyEdit, company);
        click(info, R.id.common_right_text);
        waitForToast("修改成功");
        waitUntil("saved email", () -> text(info, R.id.activity_account_information_emileText).equals(email));
    }

    @Test
    public void editTheEmailAndCompanyInAccountInfo() {
        String phone = newUser("acc12345");
        click(myTab(phone, "acc12345"), R.id.fragment_personal_administration_text);
        AccountInformation info = loaded(follow(AccountInformation.class), phone);
        // A new account has no email, which is shown as the placeholder --.
        assertEquals("--", text(info, R.id.activity_account_information_emileText));
        save(info, "me@example.cn", "锦城示例公司");
        assertEquals("锦城示例公司", text(info, R.id.activity_account_information_companyText));
        assertEquals("编辑", text(info, R.id.common_right_text));
        // Reopening the screen reloads from the backend, which proves the email was saved and not
        // just displayed.
        assertEquals("me@example.cn", text(loaded(open(AccountInformation.class), phone), R.id.activity_account_information_emileText));
    }

    @Test
    public void editingStartsFromTheLoadedValuesAndCancelRestoresTheView() {
        String phone = newUser("acc12345");
        login(phone, "acc12345");
        AccountInformation info = loaded(open(AccountInformation.class), phone);
        // Saving twice shows that each reload replaces the shown values with the latest saved
        // ones.
        save(info, "a@example.cn", "甲公司");
        save(info, "b@example.cn", "甲公司");
        click(info, R.id.common_right_text);
        // Entering edit mode fills the edit fields from the last loaded values.
        assertEquals("b@example.cn", text(info, R.id.activity_account_information_emailEdit));
        assertEquals("甲公司", text(info, R.id.activity_account_information_companyEdit));
        type(info, R.id.activity_account_information_emailEdit, "c@example.cn");
        // The second right button cancels: the edit fields hide and the shown email stays b
        // despite the typed c.
        click(info, R.id.common_right2_text);
        assertEquals("编辑", text(info, R.id.common_right_text));
        assertEquals(View.VISIBLE, info.findViewById(R.id.activity_account_information_emileText).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.activity_account_information_emailEdit).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.activity_account_information_companyEdit).getVisibility());
        assertEquals("b@example.cn", text(info, R.id.activity_account_information_emileText));
        click(info, R.id.common_right_text);
        // Editing again starts from the saved value, so the discarded c is gone.
        assertEquals("b@example.cn", text(info, R.id.activity_account_information_emailEdit));
        // Cancels so the screen is left in view mode.
        click(info, R.id.common_right2_text);
    }

    @Test
    public void otherAccountsShowNameAndBalanceAndEditOnlyTheEmail() {
        // A seeded account of another kind: it shows a name and a balance, hides the account row,
        // and lets only the email be edited.
        login("13800000002", "jg123456");
        AccountInformation info = loaded(open(AccountInformation.class), "13800000002");
        assertEquals("刘洋", text(info, R.id.activity_account_information_nameText));
        assertEquals("0.00", text(info, R.id.activity_account_information_moneyText));
        assertEquals(View.GONE, info.findViewById(R.id.accountLinearLayout).getVisibility());
        click(info, R.id.common_right_text);
        assertEquals("liuyang@example.com", text(info, R.id.activity_account_information_emailEdit));
        assertEquals(View.VISIBLE, info.findViewById(R.id.activity_account_information_emailEdit).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.activity_account_information_companyEdit).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(R.id.activity_account_information_companyText).getVisibility());
        // Leaves edit mode before the test ends.
        click(info, R.id.common_right2_text);
    }
}
