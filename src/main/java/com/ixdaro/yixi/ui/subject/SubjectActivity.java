/*
 * Hosts the subject detail navigation graph and keeps the Jzvd video player in step with the
 * activity lifecycle. initData passes the required guid extra to the detail destination in a
 * bundle, while back, pause, resume and destroy are forwarded to Jzvd.
 */
package com.ixdaro.yixi.ui.subject;

import android.os.Bundle;

import androidx.navigation.Navigation;

import com.ixdaro.yixi.R;

import navargs.SubjectDetailFragmentArgs;

import cn.jzvd.Jzvd;

import kotlin.jvm.internal.Intrinsics;

public final class SubjectActivity extends Hilt_SubjectActivity {

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_subject;
    }

    @Override
    public void initData() {
        String guid = getIntent().getStringExtra("guid");
        // A missing guid extra throws here, before any navigation.
        Intrinsics.checkNotNull(guid);
        SubjectDetailFragmentArgs args = new SubjectDetailFragmentArgs(guid);

        Bundle bundle = new Bundle();
        bundle.putString("guid", args.guid);
        Navigation.findNavController(this, R.id.subject_nav_host_fragment).navigate(R.id.navigation_subject_detail, bundle);
    }

    @Override
    public void onBackPressed() {
        // If Jzvd handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases playback when the activity goes away, so no player outlives its screen.
        Jzvd.releaseAllVideos();
    }
}
