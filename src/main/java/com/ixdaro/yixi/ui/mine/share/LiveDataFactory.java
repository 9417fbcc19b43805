/*
 * Zero-argument function that creates a new, empty MutableLiveData on each call; ShareViewModel
 * hands the shared INSTANCE to a Kotlin lazy, which calls it once.
 */
package com.ixdaro.yixi.ui.mine.share;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LiveDataFactory extends Lambda implements Function0 {
    public static final LiveDataFactory INSTANCE = new LiveDataFactory();

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }

    public LiveDataFactory() {
        super(0);
    }
}
