package com.ixdaro.yixi.ui.login.phone;

import repository.DeviceRepository;

import com.ixdaro.yixi.base.BaseViewModel;

/**
 * Holds the DeviceRepository passed at construction for the phone screen.
 */
public final class PhoneViewModel extends BaseViewModel {
    public final DeviceRepository repository;

    public PhoneViewModel( DeviceRepository repository) {
            this.repository = repository;
    }
}
