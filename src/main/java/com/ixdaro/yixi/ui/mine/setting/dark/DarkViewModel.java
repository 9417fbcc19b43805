/*
 * Holds the dark-mode live data, built once on first read and then shared.
 */
package com.ixdaro.yixi.ui.mine.setting.dark;

import com.ixdaro.yixi.base.BaseViewModel;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class DarkViewModel extends BaseViewModel {
    public final Lazy darkEnabled$delegate = LazyKt.lazy(DarkEnabledLiveDataFactory.INSTANCE);
}
