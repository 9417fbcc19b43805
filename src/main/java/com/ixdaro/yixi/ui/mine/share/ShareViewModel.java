package com.ixdaro.yixi.ui.mine.share;

import bb.LazyUtils;

import c7.DeviceRepository;

import com.ixdaro.yixi.base.BaseViewModel;

import fa.Lazy;

/**
 * Holds the device repository and a lazily created MutableLiveData.
 */
public final class ShareViewModel extends BaseViewModel {
    public final DeviceRepository repository;
    public final Lazy liveData;

    public ShareViewModel(DeviceRepository repository) {
        this.repository = repository;
        // The MutableLiveData is created on first access, not in the constructor.
        liveData = LazyUtils.lazy(LiveDataFactory.instance);
    }
}
