/*
 * Wraps a fragment as a no-argument Kotlin function that returns it, so LanguageFragment can pass
 * itself as the owner to lazy view-model creation.
 */
package com.ixdaro.yixi.ui.mine.setting.language;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
