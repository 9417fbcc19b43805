/*
 * Wraps a fragment as a no-argument Kotlin function that returns it, so PermissionFragment can
 * serve as the owner for lazy view-model creation.
 */
package com.ixdaro.yixi.ui.mine.setting.permission;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PermissionFragmentProvider extends Lambda implements Function0 {


    public final Fragment fragment;


    @Override
    public Object invoke() {
        return this.fragment;
    }


    public PermissionFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
