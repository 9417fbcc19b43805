package com.ixdaro.yixi.ui.mine.setting.device;

import com.ixdaro.yixi.base.BaseViewModel;

import repository.DeviceRepository;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class DeviceViewModel extends BaseViewModel {

    public final DeviceRepository repository;
    public final Lazy devices$delegate;

    /**
     * The repository is kept for the view model's life. The device list holder is created on first
     * access.
     */
    public DeviceViewModel(DeviceRepository deviceRepository) {
        super();
        this.repository = deviceRepository;
        this.devices$delegate = LazyKt.lazy(DeviceListLiveDataFactory.INSTANCE);
    }
}
