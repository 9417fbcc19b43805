/*
 * Supplies the initial dark-mode setting for DarkViewModel's lazy property as a new live data
 * holding the boolean stored under "is_dark".
 */
package com.ixdaro.yixi.ui.mine.setting.dark;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.blankj.utilcode.util.SPUtils;

public final class DarkEnabledLiveDataFactory extends Lambda implements Function0 {
    public static final DarkEnabledLiveDataFactory INSTANCE = new DarkEnabledLiveDataFactory();

    public DarkEnabledLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // When no value is stored under "is_dark", this defaults to true, so dark mode starts
        // enabled.
        return new MutableLiveData(SPUtils.getInstance().getBoolean("is_dark", true));
    }
}
