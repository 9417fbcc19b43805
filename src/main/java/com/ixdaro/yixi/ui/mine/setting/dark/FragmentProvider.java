package com.ixdaro.yixi.ui.mine.setting.dark;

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
     * Hands back this same fragment every time. The store, and so the view model, is scoped to the
     * fragment.
     */
    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
