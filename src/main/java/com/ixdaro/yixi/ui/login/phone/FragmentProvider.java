/*
 * Zero-argument Kotlin function that returns the fragment passed to its constructor; PhoneFragment
 * hands it to ViewModelStoreProvider as the store owner.
 */
package com.ixdaro.yixi.ui.login.phone;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
