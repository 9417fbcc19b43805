package com.ixdaro.yixi.ui.login.index;

import com.ixdaro.yixi.base.BaseViewModel;

import repository.DeviceRepository;

public final class LoginViewModel extends BaseViewModel {
    public final DeviceRepository repository;

    public LoginViewModel(DeviceRepository repository) {
        this.repository = repository;
    }
}
