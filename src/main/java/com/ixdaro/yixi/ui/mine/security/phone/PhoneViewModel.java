package com.ixdaro.yixi.ui.mine.security.phone;

import com.ixdaro.yixi.base.BaseViewModel;

import repository.DeviceRepository;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class PhoneViewModel extends BaseViewModel {
    public final DeviceRepository repository;
    /**
     * The live data is made only on first access, one instance per view model.
     */
    public final Lazy userData$delegate = LazyKt.lazy(PhoneLiveDataFactory.INSTANCE);

    public PhoneViewModel(DeviceRepository deviceRepository) {
        this.repository = deviceRepository;
    }

}
