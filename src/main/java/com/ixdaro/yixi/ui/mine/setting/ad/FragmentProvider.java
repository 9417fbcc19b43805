package com.ixdaro.yixi.ui.mine.setting.ad;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the fragment itself as the owner of its view model store.
public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Returns the same fragment on every call. The view model store is therefore this fragment's,
     * not its activity's.
     */
    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
