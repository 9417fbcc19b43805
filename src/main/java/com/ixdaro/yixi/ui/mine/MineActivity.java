/*
 * Host for the mine section that opens one nav destination, chosen by matching the "index_tag"
 * intent extra against string resources. A tag that matches none of them shows a "not open yet,
 * please wait" toast and finishes the activity.
 */
package com.ixdaro.yixi.ui.mine;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.ixdaro.yixi.R;

import com.hjq.toast.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MineActivity extends Hilt_MineActivity {

    @Override
    public Integer getLayoutId() {

        return R.layout.activity_mine_nav;
    }

    @Override
    public void initData() {
        // Recreated (dark mode, language): the nav host has brought its screens back, so none is opened again.
        if (Navigation.findNavController(this, R.id.mine_nav_host_fragment).getCurrentDestination().getId() != R.id.navigation_empty) return;
        //获取传递过来的索引值
        final String indexTag = getIntent().getStringExtra("index_tag");
        // A missing extra throws NullPointerException here, before any matching is done.
        Intrinsics.checkNotNull(indexTag);
        NavController navController = null;
        // Tags are compared with resource text in the current locale, so a sender must pass the
        // same localized string; for example, a tag equal to getString(R.string.mine_info) opens
        // navigation_mine_info.
        if (Intrinsics.areEqual(indexTag, getString(R.string.system_setting))) {
            navController = Navigation.findNavController(this, R.id.mine_nav_host_fragment);
            // Null arguments, so the destination gets no bundle.
            navController.navigate(R.id.navigation_setting, null);
        } else if (Intrinsics.areEqual(indexTag, getString(R.string.mine_info))) {
            navController = Navigation.findNavController(this, R.id.mine_nav_host_fragment);
            navController.navigate(R.id.navigation_mine_info, null);
        } else if (Intrinsics.areEqual(indexTag, getString(R.string.about_mine))) {
            navController = Navigation.findNavController(this, R.id.mine_nav_host_fragment);
            navController.navigate(R.id.navigation_about, null);
        } else if (Intrinsics.areEqual(indexTag, getString(R.string.about_version))) {
            navController = Navigation.findNavController(this, R.id.mine_nav_host_fragment);
            navController.navigate(R.id.navigation_app, null);
        } else if (Intrinsics.areEqual(indexTag, getString(R.string.share_friend))) {
            navController = Navigation.findNavController(this, R.id.mine_nav_host_fragment);
            navController.navigate(R.id.navigation_share, null);
        } else {
            // Reached for any tag that matches none of the five strings; the activity closes
            // without navigating.
            ToastUtils.show("暂未开放，请等待~");
            finish();
        }
    }
}
