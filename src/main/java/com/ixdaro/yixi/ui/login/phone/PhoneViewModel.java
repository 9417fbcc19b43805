package com.ixdaro.yixi.ui.login.phone;

import repository.UserRepository;

import com.ixdaro.yixi.base.BaseViewModel;

/**
 * Holds the UserRepository passed at construction for the phone screen.
 */
public final class PhoneViewModel extends BaseViewModel {
    public final UserRepository repository;

    public PhoneViewModel( UserRepository repository) {
            this.repository = repository;
    }
}
