/*
 * Zero-argument function returning the fragment it was built with; SubjectDetailFragment wraps it
 * in ViewModelStoreProvider so its view model lives in that fragment's store.
 */
package com.ixdaro.yixi.ui.subject.detail;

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
