/*
 * A zero-argument function that always returns the fragment given to its constructor, used as the
 * owner producer for ViewModelStoreSupplier.
 */
package com.ixdaro.yixi.ui.login.code;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        return fragment;
    }

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
