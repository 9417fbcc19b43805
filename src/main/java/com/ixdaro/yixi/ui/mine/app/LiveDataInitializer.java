package com.ixdaro.yixi.ui.mine.app;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.AppUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton factory; each invoke returns a new MutableLiveData seeded with
 * the app's version name.
 */
public final class LiveDataInitializer extends Lambda<MutableLiveData<Object>> implements Function0<MutableLiveData<Object>> {
    public static final LiveDataInitializer INSTANCE = new LiveDataInitializer();

    @Override
    public MutableLiveData<Object> invoke() {
        return new MutableLiveData<>(AppUtils.getAppVersionName());
    }

    public LiveDataInitializer() {
        super(0);
    }
}
