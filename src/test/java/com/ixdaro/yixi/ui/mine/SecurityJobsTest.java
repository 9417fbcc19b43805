/*
 * Walks the path from settings to account and security, and then to the username, phone and
 * password screens. It uses SettingJobsTest's static helpers, so the MineActivity they track in
 * SettingJobsTest.mine is shared with that class. Each test logs in as a different account and
 * changes one field. It checks the input rules through the toasts they raise, and checks that the
 * new value shows once navigation returns.
 */
package com.ixdaro.yixi.ui.mine;

import static com.ixdaro.yixi.ui.mine.SettingJobsTest.open;
import static com.ixdaro.yixi.ui.mine.SettingJobsTest.openSettings;
import static com.ixdaro.yixi.ui.mine.SettingJobsTest.screen;
import static com.ixdaro.yixi.ui.mine.SettingJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.ixdaro.yixi.LoggedInAppCase;
import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.mine.security.SecurityFragment;
import com.ixdaro.yixi.ui.mine.security.phone.PhoneFragment;
import com.ixdaro.yixi.ui.mine.security.username.UsernameFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Issue 8, security jobs: settings → account and security → username, phone, password, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SecurityJobsTest extends LoggedInAppCase {

    /** Settings → the security screen, once it shows the user. */
    static View openSecurity(String username, String password) throws Exception {
        // openSettings logs in and goes from the mine tab to settings; the security row then
        // opens, and the test waits until the phone field is filled.
        openSettings(username, password);
        View security = open("账号与安全");
        await(() -> text(security, R.id.tvPhone).length() > 0);
        return security;
    }

    @Test
    public void changeTheUsername() throws Exception {
        View security = openSecurity("lisi", "lisi1234");
        assertEquals("lisi", text(security, R.id.tvUsername));
        // The username row opens a screen showing the current value; its submit button then opens
        // the edit screen.
        View current = open(security.findViewById(R.id.clUsername));
        await(() -> text(current, R.id.tvValue).equals("lisi"));
        View edit = open(current.findViewById(R.id.btnSubmit));
        EditText name = edit.findViewById(R.id.etUsername);
        View submit = edit.findViewById(R.id.btnSubmit);
        name.requestFocus();
        // Feeds key events for each character from the virtual keyboard map, as typing would, so
        // that the field's handling of each character is exercised.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("LI-SI 2!".toCharArray())) {
            name.dispatchKeyEvent(key);
        }
        assertEquals("LISI2", name.getText().toString()); // only letters and digits
        // Spaces only: the button is disabled, but performClick still calls its listener, so the
        // empty-name toast can still be checked.
        name.setText("  ");
        assertFalse(submit.isEnabled());
        submit.performClick();
        assertEquals("新星河号不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("lisi2");
        assertTrue(submit.isEnabled());
        // The dialog count is taken before the submit so the loading dialog can be detected.
        int shown = ShadowDialog.getShownDialogs().size();
        submit.performClick();
        await(() -> ShadowDialog.getShownDialogs().size() > shown); // the loading dialog
        // After a successful change, navigation returns to UsernameFragment, which then shows the
        // new value.
        await(() -> screen() instanceof UsernameFragment && screen().getView() != null);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        await(() -> text(screen().requireView(), R.id.tvValue).equals("lisi2"));
    }

    @Test
    public void changeThePhone() throws Exception {
        View security = openSecurity("yixi", "123456");
        assertEquals("13800138000", text(security, R.id.tvPhone));
        View current = open(security.findViewById(R.id.clPhone));
        await(() -> text(current, R.id.tvValue).equals("13800138000"));
        View edit = open(current.findViewById(R.id.btnSubmit));
        // The edit screen's hint ends with the account's current phone number.
        await(() -> text(edit, R.id.tvHint).endsWith("13800138000"));
        View getCode = edit.findViewById(R.id.tvGetCode);
        View submit = edit.findViewById(R.id.btnSubmit);
        // Validation order: asking for a code with no phone, then submitting with no phone, then
        // submitting with a phone but no code; each case raises its own toast.
        getCode.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        submit.performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.etPhone)).setText("13600136000");
        submit.performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        getCode.performClick();
        await(() -> "获取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Right after a successful request, the countdown label already reads 59s.
        assertEquals("59s", text(edit, R.id.tvGetCode));
        // Running the main looper 60 seconds ahead finishes the countdown, and the label goes back
        // to its idle text.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取", text(edit, R.id.tvGetCode));
        getCode.performClick(); // the countdown starts again from 60
        await(() -> "59s".equals(text(edit, R.id.tvGetCode)));
        ((EditText) edit.findViewById(R.id.etCaptcha)).setText("000000".equals(server.smsCode("13600136000")) ? "111111" : "000000");
        submit.performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) edit.findViewById(R.id.etCaptcha)).setText(server.smsCode("13600136000"));
        submit.performClick();
        // On success, navigation returns to PhoneFragment, which shows the new number.
        await(() -> screen() instanceof PhoneFragment && screen().getView() != null);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        await(() -> text(screen().requireView(), R.id.tvValue).equals("13600136000"));
    }

    @Test
    public void changeThePassword() throws Exception {
        View security = openSecurity("zhangsan", "zhang123");
        View page = open(security.findViewById(R.id.clPassword));
        await(() -> text(page, R.id.tvUsername).equals("zhangsan"));
        // Each row holds the old password, the new one, the confirmation and the expected toast.
        // The rows fill one more field each time, so each local check fires in turn; for example,
        // the third row leaves only the confirmation empty.
        String[][] checks = {{"", "", "", "请输入原密码"}, {"zhang123", "", "", "请输入新密码"},
                {"zhang123", "abc123", "", "请再次输入新密码"}, {"zhang123", "abc123", "abc124", "两次新密码不一致"}};
        for (String[] c : checks) {
            password(page, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // A wrong old password passes the local checks, and the rejection arrives as a toast after
        // the request.
        password(page, "wrong1", "abc123", "abc123");
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A valid change pops back to SecurityFragment.
        password(page, "zhang123", "abc123", "abc123");
        await(() -> screen() instanceof SecurityFragment);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Logging in again with the new password is the final check.
        startLoggedIn("zhangsan", "abc123"); // the new password logs in
    }

    /**
     * setText replaces whatever an earlier call left in each field, so every call submits exactly
     * these three values.
     */
    static void password(View page, String old, String fresh, String again) {
        ((EditText) page.findViewById(R.id.etOldPassword)).setText(old);
        ((EditText) page.findViewById(R.id.etNewPassword)).setText(fresh);
        ((EditText) page.findViewById(R.id.etSurePassword)).setText(again);
        page.findViewById(R.id.btnConfirm).performClick();
    }
}
