package com.ixdaro.yixi.ui.login.register;

import repository.DeviceRepository;

import com.ixdaro.yixi.base.BaseViewModel;

/**
 * Holds the DeviceRepository passed at construction for the register screen.
 */
public final class RegisterViewModel extends BaseViewModel {
    public final DeviceRepository repository;

    public RegisterViewModel( DeviceRepository repository) {
            this.repository = repository;
    }
}
