/*
 * Drives the login activity's registration, password-reset and back-navigation flows through real
 * view clicks, checking toasts, the NavController's current destination and the SMS codes the
 * inherited server field has issued. Each test starts with startApp from LoginAppCase and reaches
 * a screen by tapping a link on the login screen. The helpers look views up inside the nav host's
 * primary navigation fragment, so each lookup targets the screen now shown. tap idles the main
 * looper so navigation transactions finish, while press only clicks and leaves any network answer
 * to await or awaitLoadingHidden.
 */
package com.ixdaro.yixi.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.MainActivity;
import com.ixdaro.yixi.ui.login.forgot.ForgotFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Issue 5, jobs 5-7: register, reset a forgotten password, back on every screen, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest extends LoginAppCase {

    @Test
    public void register() throws Exception {
        LoginActivity login = startApp();
        tap(login, R.id.tvRegister);
        // destination compares the id of the NavController's current destination, so this proves
        // the tap navigated, not merely that the link exists.
        assertEquals(R.id.navigation_register, destination(login));
        TextView getCode = screen(login).findViewById(R.id.tvGetCode);
        getCode.performClick();
        // The agreement is checked before the phone: with the box unticked and the phone empty the
        // toast names the agreement, and only after cbAgree is ticked does the next click reach
        // the phone check.
        assertEquals("请先同意用户协议", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.cbAgree).performClick();
        // opened from the link without a phone, the field stays empty
        assertEquals("", ((TextView) screen(login).findViewById(R.id.etPhone)).getText().toString());
        getCode.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        String phone = "13600136000";
        fill(login, R.id.etPhone, phone);
        getCode.performClick();
        // countsDownFrom60 runs the whole minute and leaves the button on its idle label, so this
        // click sends a second request and the count must begin again at 59s rather than carry on.
        countsDownFrom60(getCode);
        getCode.performClick(); // a second count starts again from 60
        countsDownFrom60(getCode);
        // smsCode gives the code the server issued for this number; a null would mean no send
        // reached it.
        String code = server.smsCode(phone);
        assertNotNull(code);

        // the form checks its fields in this order (each message, then the field is filled) and sends nothing until all pass
        fill(login, R.id.etPhone, "");
        // Each row is {expected toast, view id name, value}. A press while the form is incomplete
        // must give that row's toast; the field is then filled so the next press fails on the next
        // rule. The confirmation is set twice, first to wang4321 to reach the mismatch message,
        // then to the matching password. The code gets wrong(code), so every local check passes
        // and only the server can reject it.
        String[][] rules = {
            {"请输入用户名", "etUsername", "wangwu"}, {"请输入密码", "etPassword", "wang1234"},
            {"请输入确认密码", "etSurePassword", "wang4321"}, {"两次密码不一致", "etSurePassword", "wang1234"},
            {"请输入手机号", "etPhone", phone}, {"请输入验证码", "etCaptcha", wrong(code)}};
        for (String[] rule : rules) {
            press(login, R.id.btnRegister);
            assertEquals(rule[0], ShadowToast.getTextOfLatestToast());
            fill(login, id(rule[1]), rule[2]);
        }
        // After six failing presses the loading dialog was never created, so no request left the
        // form.
        assertNull(login.loadingDialog);

        press(login, R.id.btnRegister); // wrong SMS code: the server's message, the form stays
        // awaitLoadingHidden waits until the call has returned and its loading dialog is gone
        // before the toast is read.
        awaitLoadingHidden(login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.navigation_register, destination(login));

        fill(login, R.id.etCaptcha, code);
        press(login, R.id.btnRegister);
        awaitLoadingHidden(login);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // A successful registration pops back to the login screen, where the new username and
        // password are then accepted by the server.
        assertEquals(R.id.navigation_login, destination(login));

        logIn(login, "wangwu", "wang1234", "登录成功");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        LoginActivity login = startApp();
        tap(login, R.id.tvForgot);
        assertEquals(R.id.navigation_forgot, destination(login));
        TextView getCode = screen(login).findViewById(R.id.tvGetCode);
        // The forgot screen has no agreement check: the first click with an empty phone already
        // gets the phone message.
        getCode.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        String phone = "13700137000";
        fill(login, R.id.etPhone, phone);
        getCode.performClick();
        countsDownFrom60(getCode);
        getCode.performClick();
        countsDownFrom60(getCode);
        String code = server.smsCode(phone);
        assertNotNull(code);

        fill(login, R.id.etPhone, "");
        // Same {toast, id name, value} scheme in this screen's own order: username, phone, code,
        // new password, confirmation. The confirmation first gets a mismatch, then the matching
        // value, and the code is wrong(code) so only the server rejects it.
        String[][] rules = {
            {"请输入示例号", "etUsername", "lisi"}, {"请输入手机号", "etPhone", phone},
            {"请输入验证码", "etCaptcha", wrong(code)}, {"请输入新密码", "etNewPassword", "lisi5678"},
            {"请再次输入新密码", "etSurePassword", "lisi8765"}, {"两次新密码不一致", "etSurePassword", "lisi5678"}};
        for (String[] rule : rules) {
            press(login, R.id.btnSubmit);
            assertEquals(rule[0], ShadowToast.getTextOfLatestToast());
            fill(login, id(rule[1]), rule[2]);
        }
        // On this screen the loading dialog is a fragment in the nav host's child fragment
        // manager, tagged with ForgotFragment's class name, so its presence can be read by tag.
        FragmentManager dialogs = navHost(login).getChildFragmentManager();
        assertNull(dialogs.findFragmentByTag(ForgotFragment.class.getName()));

        press(login, R.id.btnSubmit); // wrong SMS code: the loading dialog closes, the server's message, the form stays
        // Running pending transactions commits the dialog's add at once, so the not-null check
        // sees it before the server's answer removes it.
        dialogs.executePendingTransactions();
        assertNotNull(dialogs.findFragmentByTag(ForgotFragment.class.getName()));
        await(() -> dialogs.findFragmentByTag(ForgotFragment.class.getName()) == null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.navigation_forgot, destination(login));

        fill(login, R.id.etCaptcha, code);
        press(login, R.id.btnSubmit);
        // The move to login follows the server's reply, so it is awaited rather than checked right
        // after the press.
        await(() -> destination(login) == R.id.navigation_login);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertNull(dialogs.findFragmentByTag(ForgotFragment.class.getName()));

        // The agreement box on the login screen is ticked here; logIn itself does not touch it.
        login.findViewById(R.id.cbAgree).performClick();
        // A password other than the one just set is refused and starts no activity; the new one
        // reaches the main activity.
        logIn(login, "lisi", "lisi1234", "用户名或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        logIn(login, "lisi", "lisi5678", "登录成功");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachScreensBackGoesBack() throws Exception {
        LoginActivity login = startApp();
        // {link on the login screen, destination, back view (0 = the system back)}
        int[][] rules = {
            {R.id.tvRegister, R.id.navigation_register, R.id.ivClose}, {R.id.tvRegister, R.id.navigation_register, R.id.tvToLogin},
            {R.id.tvRegister, R.id.navigation_register, R.id.tvBackText}, {R.id.tvRegister, R.id.navigation_register, 0},
            {R.id.tvForgot, R.id.navigation_forgot, R.id.mLeftIv}, {R.id.tvForgot, R.id.navigation_forgot, 0},
            {R.id.tvCodeLogin, R.id.navigation_phone, R.id.ivClose}, {R.id.tvCodeLogin, R.id.navigation_phone, 0}};
        // Each row opens a screen from the login screen, checks where it landed, then leaves by
        // the row's back view or, for 0, the system back, and must end on navigation_login so the
        // next row starts from the same place.
        for (int[] rule : rules) {
            tap(login, rule[0]);
            assertEquals(rule[1], destination(login));
            back(login, rule[2]);
            assertEquals(R.id.navigation_login, destination(login));
        }
        tap(login, R.id.tvForgot); // left while the code's countdown runs: it stops with the screen
        TextView getCode = screen(login).findViewById(R.id.tvGetCode);
        fill(login, R.id.etPhone, "13700137000");
        getCode.performClick();
        // Waiting for the first tick makes sure the countdown is running before the screen is
        // left.
        await(() -> "59s".contentEquals(getCode.getText()));
        back(login, 0);
        // Two simulated seconds pass after the screen is gone; the detached button still reading
        // 59s shows the timer stopped with the screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("59s", getCode.getText().toString());

        tap(login, R.id.tvCodeLogin);
        // The code screen is reached by navigating directly with the phone under the key "phone",
        // skipping captcha and send; its close button returns to the phone screen, and the system
        // back then goes on to login.
        Bundle phone = new Bundle();
        phone.putString("phone", "13800138000");
        navController(login).navigate(R.id.navigation_code, phone);
        ShadowLooper.idleMainLooper();
        back(login, R.id.ivClose);
        assertEquals(R.id.navigation_phone, destination(login));
        back(login, 0);
        assertEquals(R.id.navigation_login, destination(login));

        tap(login, R.id.ivClose); // the first screen: nothing to go back to, the activity finishes
        assertTrue(login.isFinishing());
    }

    /** The button shows 59s, 58s ... 1s a second apart, then "获取", and stays there. */
    private static void countsDownFrom60(TextView button) throws InterruptedException {
        // await allows for the send's round trip; from then on the paused looper is moved exactly
        // one second per step, so each label from 58s down to 1s is checked in turn.
        await(() -> "59s".contentEquals(button.getText()));
        assertEquals("获取成功", ShadowToast.getTextOfLatestToast());
        for (int left = 58; left >= 1; left--) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(left + "s", button.getText().toString());
        }
        // Two further seconds both show the idle label, so the count neither shows 0s nor restarts
        // by itself.
        for (int step = 0; step < 2; step++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals("获取", button.getText().toString());
        }
    }

    private static String wrong(String code) {
        // Gives a code that always differs from the given one: 000000, or 111111 when the code is
        // 000000 itself.
        return code.equals("000000") ? "111111" : "000000";
    }

    private static void logIn(LoginActivity login, String username, String password, String toast) throws InterruptedException {
        // Fills the form of the screen now shown, so the caller must already be on the login
        // screen with the agreement ticked.
        fill(login, R.id.etUsername, username);
        fill(login, R.id.etPassword, password);
        press(login, R.id.btnLogin);
        awaitLoadingHidden(login);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void back(LoginActivity login, int view) {
        // 0 is used as the marker for the system back, sent through the OnBackPressedDispatcher so
        // navigation's back callbacks receive it; idling then runs the resulting transactions.
        if (view == 0) {
            login.getOnBackPressedDispatcher().onBackPressed();
            ShadowLooper.idleMainLooper();
        } else {
            tap(login, view);
        }
    }

    private static int id(String name) {
        // Resolves an id from its resource name so the rule tables can hold names; an unknown name
        // gives 0, and the findViewById in fill then fails on null.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    private static NavHostFragment navHost(LoginActivity login) {
        return (NavHostFragment) login.getSupportFragmentManager().findFragmentById(R.id.login_nav_host_fragment);
    }

    private static NavController navController(LoginActivity login) {
        return navHost(login).getNavController();
    }

    private static int destination(LoginActivity login) {
        // Assumes the graph is set, since getCurrentDestination would otherwise be null.
        return navController(login).getCurrentDestination().getId();
    }

    /** The view of the screen now shown in the nav host. */
    private static View screen(LoginActivity login) {
        // Throws if no fragment is primary or it has no view yet, which fails the test at the
        // lookup.
        return navHost(login).getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    private static void fill(LoginActivity login, int id, String text) {
        ((TextView) screen(login).findViewById(id)).setText(text);
    }

    /** A tap that moves between screens: the fragment transactions run. */
    private static void tap(LoginActivity login, int id) {
        // Idling lets the click's navigation commit before the next destination or view lookup.
        press(login, id);
        ShadowLooper.idleMainLooper();
    }

    /** A tap and nothing more (a call's answer is awaited by the caller). */
    private static void press(LoginActivity login, int id) {
        screen(login).findViewById(id).performClick();
    }
}
