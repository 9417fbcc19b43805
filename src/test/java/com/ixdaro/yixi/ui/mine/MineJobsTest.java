/*
 * Drives the mine tab and profile screens end to end under Robolectric, starting each test from a
 * logged-in MainActivity obtained through the base case's startLoggedIn. openMineTab stores that
 * activity in the static main, which openProfile, the tests here and SettingJobsTest all reuse.
 * open taps a view and turns the intent it started into a live activity; shown reads the
 * destination fragment that a MineActivity's nav host currently displays. The tests check the user
 * data on the tab, where each row leads, the avatar flow through permissions and the picture
 * selector's result callback, and a nickname edit that travels back to the tab.
 */
package com.ixdaro.yixi.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixdaro.yixi.LoggedInAppCase;
import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.MainActivity;
import com.ixdaro.yixi.ui.mine.index.MineFragment;
import com.ixdaro.yixi.ui.mine.info.MineInfoFragment;
import com.ixdaro.yixi.ui.mine.info.NickNameFragment;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import app.databinding.MineFragmentBinding;
import app.databinding.MineInfoFragmentBaseBinding;
import app.databinding.NickNameBindingBase;
import app.image.CoilImageEngine;
import app.image.UCropEngine;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 7, jobs 1-4: the mine tab, the profile, avatar and nickname, from the app's start (logged in) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends LoggedInAppCase {

    /**
     * Static so that the helpers and SettingJobsTest can reach the MainActivity from the latest
     * openMineTab call; each call overwrites it.
     */
    static MainActivity main;

    /** Logged in, Main → the mine tab through the bottom navigation. */
    static MineFragmentBinding openMineTab(String user, String password) throws Exception {
        main = startLoggedIn(user, password);
        main.findViewById(R.id.navigation_mine).performClick();
        settle();
        // Index 2 of MainActivity.fragments is taken to be the mine tab, so the cast depends on
        // that list's order.
        MineFragmentBinding binding = (MineFragmentBinding) ((MineFragment) main.fragments.get(2)).getBinding();
        // Waits until the nickname text is non-empty, so callers that read it at once see the
        // loaded user rather than an empty view.
        await(() -> binding.nickName.getText().length() > 0);
        return binding;
    }

    /** Taps a view and shows the activity it starts. */
    static Activity open(Activity from, View view) throws Exception {
        view.performClick();
        // getNextStartedActivity pops the intent recorded by the click, and follow starts it as a
        // real activity; if the click started nothing, the intent passed on is null.
        return follow(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Only valid for a MineActivity, since the cast fails otherwise. The nav host's child manager
     * is queried because the visible screen is its primary navigation fragment, not the host
     * fragment itself.
     */
    static Fragment shown(Activity activity) {
        return ((MineActivity) activity).getSupportFragmentManager().findFragmentById(R.id.mine_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Logged in, mine tab → the profile row. */
    static MineInfoFragment openProfile(String user, String password) throws Exception {
        MineFragmentBinding mine = openMineTab(user, password);
        // The profile row starts a new MineActivity whose nav host shows MineInfoFragment; the
        // next line waits for its nickname to load.
        MineInfoFragment info = (MineInfoFragment) shown(open(main, mine.includeMineItems.infoItem));
        await(() -> info.getBinding().nickNameView.getText().length() > 0);
        return info;
    }

    @Test
    public void mineTabShowsTheUserAndOpensEachRow() throws Exception {
        // The assertions below expect this account to show this nickname and phone number.
        MineFragmentBinding mine = openMineTab("yixi", "123456");
        assertEquals("一习同学", mine.nickName.getText().toString());
        assertEquals("13800138000", mine.accountText.getText().toString());

        // The VIP row starts an activity that only shows a toast and then finishes at once.
        Activity vip = open(main, mine.includeMineItems.vipItem);
        assertEquals("暂未开放，请等待~", ShadowToast.getTextOfLatestToast());
        assertTrue(vip.isFinishing());
        // Each open call starts a fresh MineActivity from main; both the avatar and the profile
        // row land on MineInfoFragment.
        assertTrue(shown(open(main, mine.avatar)) instanceof MineInfoFragment);
        assertTrue(shown(open(main, mine.includeMineItems.versionItem)) instanceof com.ixdaro.yixi.ui.mine.app.AppFragment);
        assertTrue(shown(open(main, mine.includeMineItems.aboutItem)) instanceof com.ixdaro.yixi.ui.mine.about.AboutFragment);
        assertTrue(shown(open(main, mine.includeMineItems.settingItem)) instanceof com.ixdaro.yixi.ui.mine.setting.SettingFragment);
        assertTrue(shown(open(main, mine.includeMineItems.shareItem)) instanceof com.ixdaro.yixi.ui.mine.share.ShareFragment);
    }

    @Test
    public void profileShowsAvatarNicknameAndRealNameAndBackCloses() throws Exception {
        MineInfoFragment info = openProfile("yixi", "123456");
        MineInfoFragmentBaseBinding binding = info.getBinding();
        assertEquals("一习同学", binding.nickNameView.getText().toString());
        assertEquals("已认证", binding.authView.getText().toString());
        assertNotNull(binding.avatarView.getDrawable()); // no avatar: the logo
        // mLeftIv is the app bar's left icon, and tapping it on this screen finishes the hosting
        // activity.
        binding.appBar.findViewById(R.id.mLeftIv).performClick();
        assertTrue(info.requireActivity().isFinishing());
    }

    @Test
    public void changeTheAvatar() throws Exception {
        MineInfoFragment info = openProfile("lisi", "lisi1234");
        Activity activity = info.requireActivity();
        // refused: the picker does not open
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // With all three permissions denied, the tap makes the app request them, which Robolectric
        // records as a started intent whose action ends in REQUEST_PERMISSIONS.
        activity.findViewById(R.id.clAvatar).performClick();
        settle();
        assertTrue(shadowOf(activity).getNextStartedActivity().getAction().endsWith("REQUEST_PERMISSIONS"));
        var request = shadowOf(activity).getLastRequestedPermission();
        // Hands back a denial for each requested permission, in the order they were asked for;
        // afterwards nothing may be started, so the picker stays closed.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        settle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity.findViewById(R.id.clAvatar).performClick();
        settle();
        // Once the permissions are granted, the same tap starts the selector's supporter activity
        // directly.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", picker.getComponent().getClassName());
        // The selector keeps its config in a singleton provider. The test reads the engines from
        // it and calls its result listener directly rather than running the gallery screens.
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        assertTrue(config.imageEngine instanceof CoilImageEngine);
        assertTrue(config.cropEngine instanceof UCropEngine);
        // One image at most may be picked.
        assertEquals(1, config.maxSelectNum);

        // the gallery and crop (the host's part) hand back the cropped image: a failed upload first
        File notImage = File.createTempFile("crop", ".jpg");
        Files.write(notImage.toPath(), "not an image".getBytes());
        // The dialog count is taken before the upload so the loading dialog that the upload shows
        // can be detected.
        int dialogs = ShadowDialog.getShownDialogs().size();
        config.onResultCallListener.onResult(picked(notImage));
        assertTrue(ShadowDialog.getShownDialogs().size() > dialogs);
        // The loading dialog closes once the upload fails, and only then is the failure toast
        // checked.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("头像上传失败", ShadowToast.getTextOfLatestToast());

        File png = File.createTempFile("crop", ".png");
        // A small binary file named .png, unlike the text file above; the test expects this upload
        // to succeed.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13});
        config.onResultCallListener.onResult(picked(png));
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The avatar URL is set asynchronously after the upload, so the test waits for it before
        // checking that it lies under the server's file path.
        await(() -> info.getViewModel().getUser().getValue().getUserInfo().getAvatarUrl() != null);
        assertTrue(info.getViewModel().getUser().getValue().getUserInfo().getAvatarUrl().startsWith(server.baseUrl() + "/yixi/file/"));
    }

    /**
     * Builds the list the selector's result listener expects: one LocalMedia whose original and
     * crop paths both name the given file and which is flagged as cut, so code reading the cropped
     * path finds the file.
     */
    static ArrayList<LocalMedia> picked(File cropped) {
        LocalMedia media = new LocalMedia();
        media.setPath(cropped.getAbsolutePath());
        media.setCutPath(cropped.getAbsolutePath());
        media.setCut(true);
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return list;
    }

    @Test
    public void changeTheNickname() throws Exception {
        MineInfoFragment info = openProfile("zhangsan", "zhang123");
        Activity activity = info.requireActivity();
        // The nickname row navigates inside the same MineActivity, so shown then returns
        // NickNameFragment.
        activity.findViewById(R.id.clNickName).performClick();
        settle();
        NickNameFragment nick = (NickNameFragment) shown(activity);
        NickNameBindingBase binding = nick.getBinding();
        // Waits for the edit field to be filled with the account's current nickname before
        // changing it.
        await(() -> "张三".equals(String.valueOf(binding.nickNameEdit.getText())));
        View save = binding.appBar.findViewById(R.id.mRightTv);
        // Input of spaces only counts as empty: the save tap shows a prompt toast, and the screen
        // stays put.
        binding.nickNameEdit.setText("  ");
        save.performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof NickNameFragment);

        // A valid name is saved, navigation returns to the profile, and the test waits for the new
        // name to appear there.
        binding.nickNameEdit.setText("张三丰");
        save.performClick();
        await(() -> shown(activity) instanceof MineInfoFragment);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        MineInfoFragment back = (MineInfoFragment) shown(activity);
        await(() -> "张三丰".equals(back.getBinding().nickNameView.getText().toString()));

        // back on the mine tab, it reloads the user when it resumes
        back.getBinding().appBar.findViewById(R.id.mLeftIv).performClick();
        // The left icon finishes the MineActivity; comeBackTo brings main to the front, so the
        // mine tab resumes.
        comeBackTo(main);
        // The same tab binding is read again, and the test waits for it to show the changed
        // nickname.
        MineFragmentBinding mine = (MineFragmentBinding) ((MineFragment) main.fragments.get(2)).getBinding();
        await(() -> "张三丰".equals(mine.nickName.getText().toString()));
    }
}
