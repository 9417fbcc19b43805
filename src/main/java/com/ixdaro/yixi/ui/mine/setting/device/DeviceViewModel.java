/*
 * Holds the injected UserRepository and the device list live data, which LazyKt.lazy creates on
 * first read through DeviceListLiveDataFactory and then returns unchanged.
 */
package com.ixdaro.yixi.ui.mine.setting.device;

import com.ixdaro.yixi.base.BaseViewModel;

import repository.UserRepository;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class DeviceViewModel extends BaseViewModel {

    public final UserRepository repository;
    public final Lazy devices$delegate;

    public DeviceViewModel(UserRepository repository) {
        super();
        this.repository = repository;
        this.devices$delegate = LazyKt.lazy(DeviceListLiveDataFactory.INSTANCE);
    }
}
