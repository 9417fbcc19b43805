/*
 * Hosts chapter screens in a navigation host. initData reads the "chapter_detail" and
 * "chapter_guid" extras. When the first matches the chapter_detail string resource, it navigates
 * to the detail destination with the guid under the "guid" key. The back key finishes the activity
 * directly.
 */
package com.ixdaro.yixi.ui.chapter;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.navigation.Navigation;

import com.ixdaro.yixi.R;

import java.util.Objects;

import navargs.ChapterDetailFragmentArgs;

public final class ChapterActivity extends Hilt_ChapterActivity {
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_chapter;
    }

    @Override
    public void initData() {
        final String detail = this.getIntent().getStringExtra("chapter_detail");

        final String guid = this.getIntent().getStringExtra("chapter_guid");

        // A missing chapter_detail extra throws NullPointerException here. The guid is required
        // only on the detail branch.
        Objects.requireNonNull(detail);
        if (detail.equals(this.getString(R.string.chapter_detail))) {
            Objects.requireNonNull(guid);
            final ChapterDetailFragmentArgs arguments = new ChapterDetailFragmentArgs(guid);
            final Bundle bundle = new Bundle();
            // This key must match the "guid" key that ChapterDetailFragment.loadChapter reads.
            bundle.putString("guid", arguments.guid);
            Navigation.findNavController(this, R.id.chapter_nav_host_fragment)
                    .navigate(R.id.navigation_chapter_detail, bundle);
        }

    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // 如果按下的是返回键，并且是按键按下事件
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Finishes on key down and consumes the event, so the default back handling does not
            // run.
            this.finish();

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
