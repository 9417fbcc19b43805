/*
 * Checks every data-binding layout of the app against the binding class generated for it. For each
 * layout name in MAPPED, the main test resolves the resource id in a bare AppCompatActivity and
 * gets a binding. For activity_login_nav that binding comes from a running LoginActivity; every
 * other layout is inflated detached. It then compares the binding's full class name and, through
 * assertViewsBound, requires every view and nested binding field to be filled. The second test
 * runs one binding pass on two list item layouts without setting their variables.
 */
package com.ixdaro.yixi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.ui.login.LoginActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /** Each layout of the mapper with the binding class it must give. */
    private static final String[][] MAPPED = {
            {"activity_chapter", "ChapterActivityBinding"},
            {"activity_login_nav", "LoginAgreeBindingImpl"},
            {"activity_main", "MainBinding"},
            {"activity_mine_nav", "MineActivityBinding"},
            {"activity_splash", "AdBannerBinding"},
            {"activity_subject", "SubjectActivityBinding"},
            {"activity_web", "WebBindingImpl"},
            {"adapter_chapter", "ChapterItemBindingImpl"},
            {"adapter_language", "LanguageItemBindingImpl"},
            {"adapter_login_device", "LoginDeviceItemBinding"},
            {"adapter_permission", "PermissionItemBinding"},
            {"adapter_product", "ProductItemBinding"},
            {"adapter_subject", "SubjectCardBinding"},
            {"adapter_video_list", "VideoItemBinding"},
            {"fragment_about", "AboutBindingImpl"},
            {"fragment_ad", "AdSettingBindingImpl"},
            {"fragment_app", "AppInfoBindingImpl"},
            {"fragment_chapter", "SwipeListBinding"},
            {"fragment_chapter_detail", "ChapterDetailBindingImpl"},
            {"fragment_code", "LoginCodeBindingImpl"},
            {"fragment_dark", "DarkSettingBinding"},
            {"fragment_device", "DeviceFragmentBindingImpl"},
            {"fragment_forgot", "ForgotFragmentBindingImpl"},
            {"fragment_language", "LanguageFragmentBinding"},
            {"fragment_login", "LoginFragmentBinding"},
            {"fragment_mine", "MineFragmentBinding"},
            {"fragment_mine_info", "MineInfoFragmentBinding"},
            {"fragment_mine_nickname", "NickNameBindingImpl"},
            {"fragment_permission", "PermissionBindingImpl"},
            {"fragment_phone", "PhoneLoginBinding"},
            {"fragment_phone_edit", "PhoneEditBinding"},
            {"fragment_product", "AppBarSwipeListBinding"},
            {"fragment_register", "RegisterBindingImpl"},
            {"fragment_security", "SecurityBinding"},
            {"fragment_setting", "SettingFragmentBindingImpl"},
            {"fragment_share", "ShareFragmentBindingImpl"},
            {"fragment_subject", "StatusListFragmentBinding"},
            {"fragment_subject_brief", "SubjectBriefBinding"},
            {"fragment_subject_detail", "SubjectDetailBindingImpl"},
            {"fragment_subject_video", "SubjectVideoDetailBinding"},
            {"fragment_subject_video_list", "VideoListBindingImpl"},
            {"fragment_update_password", "PasswordBindingImpl"},
            {"fragment_update_phone", "UpdatePhoneBinding"},
            {"fragment_update_username", "UpdateUsernameBinding"},
            {"fragment_username_edit", "UsernameEditBindingImpl"},
            {"include_mine_items", "MineItemsBindingImpl"}
    };

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithItsViewsBound() throws Exception {
        // A plain AppCompatActivity is enough as the source of the inflater and resources; it has
        // no layout of its own.
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        for (String[] entry : MAPPED) {
            // getIdentifier finds the layout by name in the app package; an entry whose name is
            // not a layout gets 0.
            int layout = host.getResources().getIdentifier(entry[0], "layout", host.getPackageName());
            ViewDataBinding binding = hosted(entry[0]);
            // Every entry except activity_login_nav is inflated with no parent and without
            // attaching it, so it is built on its own.
            if (binding == null) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(host), layout, null, false);
            }
            assertNotNull(entry[0], binding);
            // The runtime class is compared, so for entries ending in Impl, the concrete generated
            // subclass must be what comes back; the layout name is the failure message.
            assertEquals(entry[0], "app.databinding." + entry[1], binding.getClass().getName());
            assertViewsBound(entry[0], binding);
        }
    }

    /** A list item's first binding pass, before its chapter or subject is set, reads their texts as null. */
    @Test
    public void listItemsBindBeforeTheirItemIsSet() {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        for (String layout : new String[] {"adapter_chapter", "adapter_subject"}) {
            int id = host.getResources().getIdentifier(layout, "layout", host.getPackageName());
            // The item variable is never set, so the binding starts with it null.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(host), id, null, false);
            // executePendingBindings evaluates the layout's expressions now, with the item still
            // null; it must not throw, and afterwards nothing may be left pending.
            binding.executePendingBindings();
            assertFalse(layout, binding.hasPendingBindings());
        }
    }

    /** The login navigation starts with a Hilt fragment, so its layout is shown by LoginActivity, as the app shows it. */
    private static ViewDataBinding hosted(String layout) {
        // Only the login navigation layout is taken from a live activity; null tells the caller to
        // inflate the layout directly.
        if (!layout.equals("activity_login_nav")) {
            return null;
        }
        // getViewBinding returns the binding LoginActivity uses for its content, after setup has
        // run create, start and resume.
        return Robolectric.buildActivity(LoginActivity.class).setup().get().getViewBinding();
    }

    private static void assertViewsBound(String layout, ViewDataBinding binding) throws IllegalAccessException {
        // Walks from the concrete binding class up through its superclasses, stopping before
        // ViewDataBinding, so fields declared in a generated Impl class and in its parent are both
        // checked, but not the library's own.
        for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Nested bindings of included layouts count here too, so an include that was not
                // bound fails.
                boolean view = View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType());
                // Static fields are skipped because they belong to no instance.
                if (view && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    // For example, a null titleText field in adapter_chapter fails with the
                    // message "adapter_chapter: titleText".
                    assertNotNull(layout + ": " + field.getName(), field.get(binding));
                }
            }
        }
    }
}
