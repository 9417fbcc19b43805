/*
 * Shared zero-argument function with no state that returns a new, empty MutableLiveData on each
 * call; PasswordViewModel uses it to build userData lazily.
 */
package com.ixdaro.yixi.ui.mine.security.password;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PasswordLiveDataFactory extends Lambda implements Function0 {
    public static final PasswordLiveDataFactory INSTANCE = new PasswordLiveDataFactory();
    public PasswordLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

}
