/*
 * Zero-argument function that returns the fragment it holds; it acts as the owner producer that
 * scopes PhoneEditFragment's view model.
 */
package com.ixdaro.yixi.ui.mine.security.phone;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PhoneEditOwnerProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public PhoneEditOwnerProvider(Fragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }

}
