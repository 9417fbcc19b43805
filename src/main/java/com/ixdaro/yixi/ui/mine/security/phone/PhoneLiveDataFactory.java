/*
 * Shared zero-argument function with no state that returns a new, empty MutableLiveData on each
 * call; PhoneViewModel uses it to build userData lazily.
 */
package com.ixdaro.yixi.ui.mine.security.phone;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PhoneLiveDataFactory extends Lambda implements Function0 {
    public static final PhoneLiveDataFactory INSTANCE = new PhoneLiveDataFactory();

    public PhoneLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }
}
