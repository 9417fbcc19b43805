/*
 * These Robolectric tests drive SplashActivity by moving the main looper's clock forward. They
 * check the countdown text, which activity it starts next, that it finishes, and that the default
 * night mode follows the stored "is_dark" preference. Preferences are cleared before each test, so
 * the "is_login" and "is_dark" keys hold only what that test puts in.
 */
package com.ixdaro.yixi.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;

import com.blankj.utilcode.util.SPUtils;
import com.ixdaro.yixi.ui.MainActivity;
import com.ixdaro.yixi.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void clearPreferences() {
        // SPUtils keeps its instance across tests, so each test starts from empty preferences.
        SPUtils.getInstance().clear(true);
    }

    @Test
    public void countdownShowsThreeTwoOneThenOpensLoginAndFinishes() {
        // setup() takes the activity through create, start and resume, so the countdown is already
        // running and this first read happens at time zero.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        List<String> shown = new ArrayList<>();
        shown.add(splash.getViewBinding().countdownView.getText().toString());
        // Read half way between the one-second ticks, which drift a little as the frames run.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        shown.add(splash.getViewBinding().countdownView.getText().toString());
        // The clock now stands at 2.5 s, so the reads are at 0 s, 1.5 s and 2.5 s, giving "3s",
        // "2s" and "1s".
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shown.add(splash.getViewBinding().countdownView.getText().toString());
        assertEquals(List.of("3s", "2s", "1s"), shown);
        // At 2.5 s the countdown has not run out, so no next screen has been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // At 3.5 s the countdown is over, and with no "is_login" stored the splash opens the login
        // screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loggedInUserGoesToMain() {
        // This is stored before the activity is built, so the splash sees it when it starts.
        SPUtils.getInstance().put("is_login", true, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The clock reaches 3.5 s, the same point past the countdown as in the first test.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void nightModeFollowsIsDarkAndDefaultsToOn() {
        // The default night mode is a static, process-wide setting, so each build overwrites what
        // the one before it set.
        SPUtils.getInstance().put("is_dark", false, true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        // With the key removed, the result shows what a missing "is_dark" means: night mode on.
        SPUtils.getInstance().remove("is_dark", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
