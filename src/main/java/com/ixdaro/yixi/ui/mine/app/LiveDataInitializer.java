package com.ixdaro.yixi.ui.mine.app;

import androidx.lifecycle.MutableLiveData;

import data.ValueFactory;

import functions.Function0;

import runtime.Lambda;

/**
 * Stateless singleton factory; each invoke returns a new MutableLiveData seeded with
 * ValueFactory.create().
 */
public final class LiveDataInitializer extends Lambda implements Function0<MutableLiveData<Object>> {
    public static final LiveDataInitializer INSTANCE = new LiveDataInitializer();

    @Override
    public MutableLiveData<Object> invoke() {
        return new MutableLiveData<>(ValueFactory.create());
    }

    public LiveDataInitializer() {
        super(0);
    }
}
