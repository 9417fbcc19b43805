/*
 * Zero-argument function returning the fragment it was built with; ShareFragment wraps it in
 * ViewModelStoreProvider so the view model is scoped to that fragment.
 */
package com.ixdaro.yixi.ui.mine.share;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
