/*
 * Supplies the initial ad setting for AdViewModel's lazy property as a new live data holding the
 * boolean stored under "is_ad".
 */
package com.ixdaro.yixi.ui.mine.setting.ad;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.blankj.utilcode.util.SPUtils;

public final class AdEnabledLiveDataFactory extends Lambda implements Function0 {
    public static final AdEnabledLiveDataFactory INSTANCE = new AdEnabledLiveDataFactory();

    public AdEnabledLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // SPUtils.getBoolean returns true when nothing is stored under "is_ad", so the ad setting
        // starts enabled.
        return new MutableLiveData(SPUtils.getInstance().getBoolean("is_ad", true));
    }
}
