package com.ixdaro.yixi.ui.mine.share;

import kotlin.LazyKt;

import repository.DeviceRepository;

import com.ixdaro.yixi.base.BaseViewModel;

import kotlin.Lazy;

/**
 * Holds the device repository and a lazily created MutableLiveData.
 */
public final class ShareViewModel extends BaseViewModel {
    public final DeviceRepository repository;
    public final Lazy userData;

    public ShareViewModel(DeviceRepository repository) {
        this.repository = repository;
        // The MutableLiveData is created on first access, not in the constructor.
        userData = LazyKt.lazy(LiveDataFactory.instance);
    }
}
