/*
 * Runs the login screen as a user meets it. The app is started from its launcher while logged out,
 * so the splash hands over to LoginActivity, and requests go to the server LoggedInAppCase
 * started. The tests cover the terms links, the agreement box kept in preferences, the order of
 * the input checks before any request, a failed and a successful password login, and the password
 * visibility toggle. tapLogin fills both fields through the window's view tree and presses the
 * login button.
 */
package com.ixdaro.yixi.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 5, jobs 1-3: from the launcher's start (splash, then the login screen) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends LoginAppCase {

    @Test
    public void agreeToTheTerms() throws Exception {
        LoginActivity login = startApp();
        TextView text = login.findViewById(R.id.tvAgree);
        // The span checks below depend on this exact text, since both linked titles sit inside it.
        assertEquals("使用即为同意《用户服务协议》和《隐私政策》", text.getText().toString());
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        Spanned spanned = (Spanned) text.getText();
        URLSpan[] links = spanned.getSpans(0, spanned.length(), URLSpan.class);
        // There are exactly two URLSpans, in text order: the service agreement first, then the
        // privacy policy.
        assertEquals(2, links.length);
        String[] titles = {"《用户服务协议》", "《隐私政策》"};
        for (int i = 0; i < 2; i++) {
            assertEquals(titles[i], spanned.subSequence(spanned.getSpanStart(links[i]), spanned.getSpanEnd(links[i])).toString());
            links[i].onClick(text); // a tap opens the page in the browser
            Intent opened = shadowOf(login).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            // The browser intent carries the span's own URL as its data.
            assertEquals(links[i].getURL(), opened.getDataString());
        }

        CheckBox agree = login.findViewById(R.id.cbAgree);
        // Preferences are cleared before each test, so the box starts unchecked.
        assertFalse(agree.isChecked());
        agree.performClick();
        // Every toggle writes is_agree at once, so unchecking stores false again.
        assertTrue(SPUtils.getInstance().getBoolean("is_agree"));
        agree.performClick();
        assertFalse(SPUtils.getInstance().getBoolean("is_agree"));
        agree.performClick();
        // A second launch restores the box from is_agree, which the third click left true.
        assertTrue(((CheckBox) startApp().findViewById(R.id.cbAgree)).isChecked());
    }

    @Test
    public void logInWithUsernameAndPassword() throws Exception {
        LoginActivity login = startApp();
        // each check shows its toast and sends nothing (the loading dialog comes just before the call)
        tapLogin(login, "", "");
        // The agreement is checked first, even when both fields are empty.
        assertEquals("请先同意用户协议", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.cbAgree).performClick();
        // A username made of one space counts as no username.
        tapLogin(login, " ", "123456");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        tapLogin(login, "yixi", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // No loading dialog was ever created, so none of the three rejected taps got as far as the
        // request.
        assertNull(login.loadingDialog);

        // Counts the dialogs shown so far, so the next assertion sees only the ones this tap adds.
        int shown = ShadowDialog.getShownDialogs().size();
        tapLogin(login, "yixi", "wrong");
        assertTrue(ShadowDialog.getShownDialogs().size() > shown); // the loading dialog showed
        awaitLoadingHidden(login);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // A failed login stores no token; SPUtils returns an empty string for a key never written.
        assertEquals("", SPUtils.getInstance().getString("sys_token"));

        shown = ShadowDialog.getShownDialogs().size();
        tapLogin(login, "yixi", "123456");
        assertTrue(ShadowDialog.getShownDialogs().size() > shown); // the loading dialog showed
        awaitLoadingHidden(login);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // On success the token, is_login and username are stored, the same three values
        // startLoggedIn writes.
        assertFalse(SPUtils.getInstance().getString("sys_token").isEmpty());
        assertTrue(SPUtils.getInstance().getBoolean("is_login"));
        assertEquals("yixi", SPUtils.getInstance().getString("username"));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // LoginActivity finishes itself after starting MainActivity.
        assertTrue(login.isFinishing());
    }

    @Test
    public void theEyeShowsAndHidesThePassword() throws Exception {
        LoginActivity login = startApp();
        TextView password = login.findViewById(R.id.etPassword);
        // The password field starts masked; each click on the eye swaps the transformation method.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.findViewById(R.id.cbEye).performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        login.findViewById(R.id.cbEye).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /** Starts the manifest's launcher activity, lets the splash countdown run and opens the screen it starts. */
    private static void tapLogin(Activity login, String username, String password) {
        // The fields are found under the decor view, so the helper works with any activity whose
        // window holds these ids.
        View screen = login.getWindow().getDecorView();
        ((TextView) screen.findViewById(R.id.etUsername)).setText(username);
        ((TextView) screen.findViewById(R.id.etPassword)).setText(password);
        // performClick runs the login button's listener right away on the test thread.
        screen.findViewById(R.id.btnLogin).performClick();
    }
}
