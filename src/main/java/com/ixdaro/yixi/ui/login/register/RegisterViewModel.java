package com.ixdaro.yixi.ui.login.register;

import repository.UserRepository;

import com.ixdaro.yixi.base.BaseViewModel;

/**
 * Holds the UserRepository passed at construction for the register screen.
 */
public final class RegisterViewModel extends BaseViewModel {
    public final UserRepository repository;

    public RegisterViewModel( UserRepository repository) {
            this.repository = repository;
    }
}
