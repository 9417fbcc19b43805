/*
 * Holds the ad setting live data, which is created on first access and then reused.
 */
package com.ixdaro.yixi.ui.mine.setting.ad;

import com.ixdaro.yixi.base.BaseViewModel;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class AdViewModel extends BaseViewModel {
    public final Lazy adEnabled$delegate = LazyKt.lazy(AdEnabledLiveDataFactory.INSTANCE);
}
