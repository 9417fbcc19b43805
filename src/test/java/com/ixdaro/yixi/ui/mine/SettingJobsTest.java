/*
 * Tests the settings screens of the MineActivity that the mine tab's settings row opens.
 * openSettings reuses MineJobsTest.openMineTab and keeps the opened MineActivity in the static
 * mine. screen, open and find then move between screens by the text of ItemView rows, waiting for
 * each new destination fragment. The tests cover each row's destination and the back navigation,
 * switch choices stored in SPUtils, recreation after a night-mode change, the device list and its
 * empty state, choosing a language and restarting, the permission list and the app-details intent,
 * clearing the cache, and confirming logout. SecurityJobsTest imports these helpers, which is why
 * they are static and share mine.
 */
package com.ixdaro.yixi.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixdaro.yixi.LoggedInAppCase;
import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.MainActivity;
import com.ixdaro.yixi.ui.login.LoginActivity;
import com.ixdaro.yixi.ui.mine.setting.SettingFragment;
import com.ixdaro.yixi.ui.mine.setting.dark.DarkFragment;
import com.ixdaro.yixi.ui.splash.SplashActivity;
import com.ixdaro.yixi.views.ItemView;

import app.image.ActivityStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 8, settings jobs: from the app's start (logged in, Main → mine tab → settings) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest extends LoggedInAppCase {

    /**
     * Set by openSettings, and replaced by assertDark after a night-mode change recreates the
     * activity; screen always reads it.
     */
    static MineActivity mine;

    @Test
    public void settingsShowTheUserAndOpenEachRow() throws Exception {
        View settings = openSettings();
        assertEquals("一习同学", text(settings, R.id.tvNickName));
        assertNotNull(((ImageView) settings.findViewById(R.id.ivAvatar)).getDrawable()); // no avatar: the logo
        assertTrue(text(settings, R.id.tvCacheSize).length() > 0);
        // Pairs of a settings row's text and the simple class name of the fragment it should open.
        String[][] rows = {{"账号与安全", "SecurityFragment"}, {"权限管理", "PermissionFragment"}, {"广告设置", "AdFragment"},
                {"登录设备", "DeviceFragment"}, {"深色模式", "DarkFragment"}, {"多语言", "LanguageFragment"}};
        for (String[] row : rows) {
            open(row[0]);
            assertEquals(row[1], screen().getClass().getSimpleName());
            // Back pops one destination, so each loop pass starts again from SettingFragment.
            mine.getOnBackPressedDispatcher().onBackPressed();
            settle();
            assertTrue(screen() instanceof SettingFragment);
        }
        // Back on the start destination finishes the activity.
        mine.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(mine.isFinishing());
    }

    @Test
    public void adAndDarkSwitchesStoreTheirChoice() throws Exception {
        openSettings();
        SwitchCompat ad = open("广告设置").findViewById(R.id.switchAd);
        assertTrue(ad.isChecked());
        // Toggling the switch writes is_ad as false at once; reopening the screen below shows the
        // stored value.
        ad.performClick();
        assertFalse(SPUtils.getInstance().getBoolean("is_ad", true));
        mine.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertFalse(((SwitchCompat) open("广告设置").findViewById(R.id.switchAd)).isChecked());
        mine.getOnBackPressedDispatcher().onBackPressed();
        settle();

        SwitchCompat dark = open("深色模式").findViewById(R.id.switchDark);
        assertTrue(dark.isChecked());
        assertDark(true); // is_dark unset: night
        // Switching off stores is_dark as false and sets MODE_NIGHT_NO, which recreates the
        // activity; assertDark finds the new one before checking its colours.
        dark.performClick();
        assertFalse(SPUtils.getInstance().getBoolean("is_dark", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertDark(false);
        ((SwitchCompat) screen().requireView().findViewById(R.id.switchDark)).performClick();
        // The second toggle, done on the recreated screen, stores true and sets MODE_NIGHT_YES.
        assertTrue(SPUtils.getInstance().getBoolean("is_dark", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertDark(true);
        mine.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertTrue(screen() instanceof SettingFragment);
    }

    /** The mine screen now showing (recreated by a night mode change) is the dark-mode one, dark with light text or the reverse. */
    static void assertDark(boolean night) throws Exception {
        // settle lets the recreation finish, and the loop keeps the last MineActivity found in the
        // stack as mine.
        settle();
        for (Activity activity : ActivityStack.getInstance().activities) {
            if (activity instanceof MineActivity) mine = (MineActivity) activity; // the recreated one
        }
        assertTrue(screen() instanceof DarkFragment);
        // The cast assumes the window background is a plain ColorDrawable.
        int background = ((ColorDrawable) mine.getWindow().getDecorView().getBackground()).getColor();
        int title = ((TextView) screen().requireView().findViewById(R.id.mTitleTv)).getCurrentTextColor();
        // Night means a background luminance below 0.5 and a title luminance above 0.5; day
        // requires the reverse for both.
        assertEquals(night, Color.luminance(background) < 0.5f);
        assertEquals(night, Color.luminance(title) > 0.5f);
    }

    @Test
    public void loginDevicesListOrEmpty() throws Exception {
        openSettings();
        RecyclerView list = open("登录设备").findViewById(R.id.recyclerView);
        // Waits for the device list to load from the server.
        await(() -> list.getAdapter().getItemCount() > 0);
        // Measuring and laying the list out in a fixed 1000 by 2000 box makes RecyclerView create
        // its child views; without this, getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(text(list.getChildAt(0), R.id.tvLoginTime).length() > 0);
        // no devices: the empty view
        server.forgetDevices("yixi");
        mine.getOnBackPressedDispatcher().onBackPressed();
        settle();
        RecyclerView empty = open("登录设备").findViewById(R.id.recyclerView);
        settle();
        // With no devices, the adapter counts one item, the empty view.
        assertEquals(1, empty.getAdapter().getItemCount()); // the empty view only
    }

    @Test
    public void languageSavesAndRestarts() throws Exception {
        openSettings();
        // Row 0 is checked at first; the later part of the test shows that row 0 is the
        // follow-the-system choice.
        RecyclerView list = languages(0);
        list.getChildAt(3).performClick(); // English
        settle();
        // A second layout pass lets the rows show the changed check marks.
        list.layout(0, 0, 1000, 2000);
        assertEquals(View.VISIBLE, list.getChildAt(3).findViewById(R.id.ivCheck).getVisibility());
        assertTrue(list.getChildAt(0).findViewById(R.id.ivCheck).getVisibility() != View.VISIBLE);
        // The right-hand text button saves the choice: the display name goes to SPUtils, the
        // language code goes to the language_setting preferences, and a dialog asks to restart.
        screen().requireView().findViewById(R.id.mRightTv).performClick();
        settle();
        assertEquals("English", SPUtils.getInstance().getString("language"));
        assertEquals("en", mine.getSharedPreferences("language_setting", 0).getString("key_language", null));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(mine.isFinishing());
        assertEquals("en", follow(restart).getResources().getConfiguration().getLocales().get(0).getLanguage());
        // the restarted app reads in English: a tab label and a settings row
        openSettings();
        assertEquals("Me", ((BottomNavigationView) MineJobsTest.main.findViewById(R.id.bottomNavigationView))
                .getMenu().findItem(R.id.navigation_mine).getTitle().toString());
        assertNotNull(find(screen().requireView(), "Dark mode"));

        // follow the system again: the app's language is cleared, and the system's (simplified Chinese) shows
        languages(3).getChildAt(0).performClick();
        settle();
        screen().requireView().findViewById(R.id.mRightTv).performClick();
        settle();
        assertEquals("跟随系统", SPUtils.getInstance().getString("language"));
        // Following the system removes the key_language key entirely rather than storing an empty
        // value.
        assertFalse(mine.getSharedPreferences("language_setting", 0).contains("key_language"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // The restarted activity resolves the dark_mode string in simplified Chinese again.
        assertEquals("深色模式", follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getString(R.string.dark_mode));
    }

    /** Opens the language screen; its list shows the four choices with the given one checked. */
    static RecyclerView languages(int checked) throws Exception {
        // The row is found through its string resource, so this works whichever language is
        // active.
        RecyclerView list = open(mine.getString(R.string.language_setting)).findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getChildAt(checked).findViewById(R.id.ivCheck).getVisibility());
        return list;
    }

    @Test
    public void permissionsAndClearCache() throws Exception {
        View settings = openSettings();
        // The permission screen lists four rows; the first and last are checked by name, and the
        // first also by the resource id its icon was created from.
        View screen = open("权限管理");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("位置信息", text(list.getChildAt(0), R.id.tvPermissionName));
        assertEquals(R.drawable.icon_location, shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.ivIcon)).getDrawable()).getCreatedFromResId());
        assertEquals("电话", text(list.getChildAt(3), R.id.tvPermissionName));
        // The hint opens the system's details page for this app, using a package: URI.
        screen.findViewById(R.id.tvHint).performClick();
        Intent page = shadowOf(mine).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.getAction());
        assertEquals("package:" + mine.getPackageName(), page.getDataString());
        mine.getOnBackPressedDispatcher().onBackPressed();
        settle();

        // Writes 4096 bytes so the cache is not empty before clearing; the size label then reads
        // 0.000B, with three decimals and a unit.
        CacheDiskUtils.getInstance().put("k", new byte[4096]);
        settings.findViewById(R.id.clCache).performClick();
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, CacheDiskUtils.getInstance().getCacheSize());
        assertEquals("0.000B", text(settings, R.id.tvCacheSize));
    }

    @Test
    public void logoutAsksFirst() throws Exception {
        View settings = openSettings();
        // Logout asks first. The negative button keeps the activity and is_login; the positive one
        // removes sys_token and is_login, finishes the activity and starts LoginActivity.
        settings.findViewById(R.id.tvLogout).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(mine.isFinishing());
        assertTrue(SPUtils.getInstance().getBoolean("is_login"));
        settings.findViewById(R.id.tvLogout).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(SPUtils.getInstance().contains("sys_token"));
        assertFalse(SPUtils.getInstance().contains("is_login"));
        assertTrue(mine.isFinishing());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** Main → mine tab → the settings row: MineActivity on the settings screen; returns its view. */
    static View openSettings() throws Exception {
        return openSettings("yixi", "123456");
    }

    static View openSettings(String username, String password) throws Exception {
        MineJobsTest.openMineTab(username, password);
        MainActivity main = MineJobsTest.main;
        // Finds the settings row in the mine tab's view by the ItemView text taken from the string
        // resource.
        View row = find(main.fragments.get(2).requireView(), main.getString(R.string.system_setting));
        row.performClick();
        mine = (MineActivity) follow(shadowOf(main).getNextStartedActivity());
        // Waits until the nav host shows a destination whose view exists.
        await(() -> screen() != null && screen().getView() != null);
        return screen().requireView();
    }

    static Fragment screen() {
        return MineJobsTest.shown(mine);
    }

    /** Taps the row showing that text on the current screen and returns the next screen's view. */
    static View open(String text) throws Exception {
        View row = find(screen().requireView(), text);
        // The row text is the failure message, so a missing row names the text that was sought.
        assertNotNull(text, row);
        return open(row);
    }

    /** Taps the view and returns the next screen's view. */
    static View open(View tapped) throws Exception {
        // The current fragment is recorded so the wait can detect, by identity, that a different
        // destination has arrived; settle then lets pending work finish.
        Fragment from = screen();
        tapped.performClick();
        await(() -> screen() != from && screen().getView() != null);
        settle();
        return screen().requireView();
    }

    /**
     * Depth-first search that returns the first ItemView whose text field equals the given text,
     * or null if none matches; the ItemView text field is compared, not a TextView's visible text.
     */
    static View find(View v, String text) {
        if (v instanceof ItemView && text.equals(((ItemView) v).text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        // The cast assumes the view is a TextView; a missing id throws a NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
