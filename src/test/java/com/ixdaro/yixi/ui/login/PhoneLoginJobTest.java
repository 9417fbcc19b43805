package com.ixdaro.yixi.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.MainActivity;
import com.ixdaro.yixi.ui.login.code.CodeFragment;
import com.ixdaro.yixi.ui.login.phone.PhoneFragment;
import com.ixdaro.yixi.ui.login.register.RegisterFragment;
import com.ixdaro.yixi.views.VerificationCodeView;
import com.ixdaro.yixi.views.captcha.DragImageView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.captcha.BlockPuzzleDialog;

/** Issue 5, job 4: log in by phone (captcha, SMS code) from the launcher's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginJobTest extends LoginAppCase {

    @Test
    public void logInByPhoneThroughTheCaptchaAndTheSmsCode() throws Exception {
        LoginActivity login = startApp();
        login.findViewById(R.id.tvCodeLogin).performClick();
        // Idling runs the navigation's fragment transaction before the shown screen is read.
        ShadowLooper.idleMainLooper();
        assertTrue(screen(login) instanceof PhoneFragment);

        // the number is checked before any captcha
        submitPhone(login, "");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        submitPhone(login, "no phone");
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        // No dialog at all: both refusals happen before the captcha opens.
        assertNull(ShadowDialog.getLatestDialog());

        // close and refresh buttons
        BlockPuzzleDialog closed = openCaptcha(login, "13800138000");
        closed.findViewById(R.id.tv_delete).performClick();
        assertFalse(closed.isShowing());
        BlockPuzzleDialog dialog = openCaptcha(login, "13800138000");
        // A refresh is proven by a new captchaToken, not just by a redraw.
        String first = dialog.captchaToken;
        dialog.findViewById(R.id.tv_refresh).performClick();
        await(() -> puzzleShown(dialog, first));

        // a miss slides back and loads a new puzzle; the right place passes and the code is sent
        String missed = dialog.captchaToken;
        // 60 image pixels short of the gap is far beyond the roughly 12-pixel steps and the
        // server's tolerance, so this always misses.
        dragPieceTo(dialog.dragView, gapLeft(dialog.dragView.background) - 60);
        await(() -> puzzleShown(dialog, missed));
        assertTrue(dialog.isShowing());
        assertTrue(screen(login) instanceof PhoneFragment);
        dragPieceTo(dialog.dragView, gapLeft(dialog.dragView.background));
        await(() -> screen(login) instanceof CodeFragment);
        assertFalse(dialog.isShowing());
        assertEquals("获取成功", ShadowToast.getTextOfLatestToast());
        CodeFragment code = (CodeFragment) screen(login);
        assertEquals("13800138000", code.phone);

        // a wrong code shows the server's message and stays; the right one logs in
        login.findViewById(R.id.cbAgree).performClick();
        String sms = server.smsCode("13800138000");
        // The wrong code is chosen to differ from the real one, whatever the real one is.
        String wrong = sms.equals("000000") ? "111111" : "000000";
        VerificationCodeView codeView = login.findViewById(R.id.codeView);
        typeCode(codeView, wrong);
        login.findViewById(R.id.btnLogin).performClick();
        awaitLoadingHidden(login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // Six deletes, one per box, clear the wrong code before the right one is typed.
        for (int i = 0; i < 6; i++) {
            codeView.inputEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        typeCode(codeView, sms);
        // substring(5) is the sixth digit, so the last box holds the last digit typed.
        assertEquals(sms.substring(5), codeView.codeView6.getText().toString());
        // at night (the default) a typed digit stands apart from its light box
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                login.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // The cast needs the box background to be a BitmapDrawable. Its centre pixel is compared
        // with the text colour, and the luminance gap must exceed 0.5.
        Bitmap box = ((BitmapDrawable) codeView.codeView6.getBackground()).getBitmap();
        assertTrue(Math.abs(Color.luminance(codeView.codeView6.getCurrentTextColor())
                - Color.luminance(box.getPixel(box.getWidth() / 2, box.getHeight() / 2))) > 0.5f);
        login.findViewById(R.id.btnLogin).performClick();
        awaitLoadingHidden(login);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.getInstance().getString("sys_token").isEmpty());
        assertTrue(SPUtils.getInstance().getBoolean("is_login"));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aFailedSendStaysAndAnUnknownPhoneGoesToRegister() throws Exception {
        LoginActivity login = startApp();
        login.findViewById(R.id.cbAgree).performClick();
        login.findViewById(R.id.tvCodeLogin).performClick();
        ShadowLooper.idleMainLooper();

        // passes the app's check, not the server's: the send fails and the phone screen stays
        BlockPuzzleDialog dialog = openCaptcha(login, "138-0013-8000");
        dragPieceTo(dialog.dragView, gapLeft(dialog.dragView.background));
        await(() -> !dialog.isShowing());
        // The real sleep gives the off-thread answer time to arrive; idling then runs what it
        // posted. Without this wait, the phone screen check could pass before any navigation was
        // tried.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(screen(login) instanceof PhoneFragment);
        // The server holds no code for a number it refused.
        assertNull(server.smsCode("138-0013-8000"));
        assertEquals("获取验证码失败", ((TextView) SnackbarUtils.getView()
                .findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        // a number known to nobody: the right code leads to registration with the number filled in
        BlockPuzzleDialog again = openCaptcha(login, "13600136000");
        dragPieceTo(again.dragView, gapLeft(again.dragView.background));
        await(() -> screen(login) instanceof CodeFragment);
        typeCode(login.findViewById(R.id.codeView), server.smsCode("13600136000"));
        login.findViewById(R.id.btnLogin).performClick();
        await(() -> screen(login) instanceof RegisterFragment);
        assertEquals("手机号没有注册", ShadowToast.getTextOfLatestToast());
        assertEquals("13600136000", ((TextView) login.findViewById(R.id.etPhone)).getText().toString());
    }

    /** The first column where the plain background turns darker: the gap's left edge, in image pixels. */
    private static int gapLeft(Bitmap background) {
        // The top-left pixel is taken as the plain colour. Scanning column by column, the first
        // pixel that differs marks the gap's left edge. A uniform image throws instead of
        // returning.
        int plain = background.getPixel(0, 0);
        for (int x = 0; x < background.getWidth(); x++) {
            for (int y = 0; y < background.getHeight(); y++) {
                if (background.getPixel(x, y) != plain) {
                    return x;
                }
            }
        }
        throw new AssertionError("no gap in the puzzle");
    }

    /**
     * Slides the bar until the piece's left edge stands over x of the background image, and lets go.
     * The dialog is laid out only about 80 px wide here, so a finger (whole pixels) moves the piece
     * in steps of about 12 image pixels, more than the server's tolerance: the bar is set as a
     * drag would leave it and then released through the view's own listener.
     */
    private static void dragPieceTo(DragImageView drag, double x) {
        SeekBar bar = drag.seekBar;
        // Image pixels are turned into screen pixels. With an image 310 wide and a frame 80 wide,
        // x = 155 gives 40 on screen.
        double onScreen = x * drag.imageFrame.getWidth() / drag.background.getWidth();
        drag.onStartTrackingTouch(bar);
        // Screen distance as a share of travel() gives the progress. With travel() 40 and a max of
        // 100, 20 px on screen gives 50. Rounding picks the nearest step.
        bar.setProgress((int) Math.round(onScreen / drag.travel() * bar.getMax()));
        drag.onStopTrackingTouch(bar);
    }

    private static BlockPuzzleDialog openCaptcha(LoginActivity login, String phone) throws InterruptedException {
        submitPhone(login, phone);
        BlockPuzzleDialog dialog = (BlockPuzzleDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With "" as the previous token, the first puzzle passes once it has any other token, an
        // enabled slider and no pending layout.
        await(() -> puzzleShown(dialog, ""));
        return dialog;
    }

    /** A new puzzle is in, drawn, and its slider free. */
    private static boolean puzzleShown(BlockPuzzleDialog dialog, String previousToken) {
        // Waiting for layout to finish means dragPieceTo reads final widths.
        return !dialog.captchaToken.equals(previousToken) && dialog.dragView.seekBar.isEnabled()
                && !dialog.dragView.isLayoutRequested();
    }

    private static void submitPhone(LoginActivity login, String phone) {
        ((TextView) login.findViewById(R.id.etPhone)).setText(phone);
        login.findViewById(R.id.btnSubmit).performClick();
        // Idling runs the click's posted work, such as a toast or the dialog, before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    private static void typeCode(VerificationCodeView codeView, String code) {
        for (char digit : code.toCharArray()) {
            // Each setText carries one digit, as the view fills one box per input.
            codeView.inputEdit.setText(String.valueOf(digit));
        }
    }

    private static Fragment screen(LoginActivity login) {
        // The nav host's primary navigation fragment is the destination now shown.
        return login.getSupportFragmentManager().findFragmentById(R.id.login_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
