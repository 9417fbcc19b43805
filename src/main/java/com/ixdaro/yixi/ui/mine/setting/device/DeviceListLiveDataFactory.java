/*
 * Creates the device list live data with no initial value, so observers of DeviceViewModel's
 * devices receive nothing until a value is set.
 */
package com.ixdaro.yixi.ui.mine.setting.device;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DeviceListLiveDataFactory extends Lambda implements Function0 {
    public static final DeviceListLiveDataFactory INSTANCE = new DeviceListLiveDataFactory();

    public DeviceListLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }
}
