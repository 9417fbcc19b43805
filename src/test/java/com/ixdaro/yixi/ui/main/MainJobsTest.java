/*
 * Checks the main activity after a signed-in start: the bottom navigation and its ViewPager2
 * pages, the update check, a token that expires during a list refresh, and back pressed twice to
 * exit. startLoggedIn, await, settle and pull come from LoggedInAppCase; each test starts its own
 * activity and reads state through getViewBinding, the view model and Robolectric shadows.
 */
package com.ixdaro.yixi.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SPUtils;
import com.ixdaro.yixi.LoggedInAppCase;
import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.MainActivity;
import com.ixdaro.yixi.ui.MainViewModel;
import com.ixdaro.yixi.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 6, jobs 1-4: the main screen, from the app's start signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest extends LoggedInAppCase {

    @Test
    public void theBottomNavigationSwitchesThePages() throws Exception {
        MainActivity main = startLoggedIn("yixi", "123456");
        assertEquals(0, main.getViewBinding().viewPager.getCurrentItem());
        assertFalse(main.getViewBinding().viewPager.isUserInputEnabled()); // no swiping
        int[] items = {R.id.navigation_subject, R.id.navigation_chapter, R.id.navigation_mine};
        // Pages do not follow the menu order: subject is page 1, chapter page 0, mine page 2.
        // Clicking subject first, from page 0, proves a real switch.
        int[] pages = {1, 0, 2};
        for (int i = 0; i < 3; i++) {
            main.getViewBinding().bottomNav.findViewById(items[i]).performClick();
            assertEquals(items[i], main.getViewBinding().bottomNav.getSelectedItemId());
            assertEquals(pages[i], main.getViewBinding().viewPager.getCurrentItem());
        }
    }

    @Test
    public void theUpdateCheckOffersANewerVersionOnly() throws Exception {
        // the server's latest version (code 1) is the installed one: nothing shows at start
        MainActivity main = startLoggedIn("yixi", "123456");
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // The view model is read through its lazy delegate so the test can call its update service
        // directly, as a page would.
        MainViewModel model = (MainViewModel) main.viewModel$delegate.getValue();
        // With true, an up-to-date result is reported by a toast, which is what the await below
        // looks for.
        model.updateService.checkUpdate(main, true); // as the App page asks
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // an older app installed (code 0): the dialog shows the version and its notes, confirm downloads
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionCode = 0;
        // With the installed versionCode lowered to 0, the server's version code 1 is newer, so
        // the dialog must appear.
        model.updateService.checkUpdate(main, false);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("首个版本：章节、专题视频与个人中心。",
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString().contains("1.0"));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets the confirm click's work finish before the started activity is read.
        settle();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://download.example/yixi-1.0.apk", download.getDataString());
    }

    @Test
    public void anExpiredTokenDuringAListLoadLeadsToLogin() throws Exception {
        MainActivity main = startLoggedIn("yixi", "123456");
        SPUtils.getInstance().put("sys_token", "expired");
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, so "f0" is
        // the fragment of page 0, the chapters.
        SwipeRefreshLayout refresh = main.getSupportFragmentManager().findFragmentByTag("f0").requireView()
                .findViewById(R.id.mSwipeRefreshLayout);
        pull(refresh); // pull to refresh the chapters
        await(main::isFinishing);
        // Both login keys are removed and the login activity is started, so the next start does
        // not resume the old session.
        assertFalse(SPUtils.getInstance().contains("sys_token"));
        assertFalse(SPUtils.getInstance().contains("is_login"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecondBackWithinTwoSecondsExits() throws Exception {
        MainActivity main = startLoggedIn("yixi", "123456");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Both presses are consumed; the test moves no time between them, so the second falls
        // inside the two-second window and finishes the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(main.isFinishing());
    }
}
