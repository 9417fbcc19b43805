/*
 * Holds the UserRepository given at construction; CodeFragment and LoginFragment each obtain one
 * in their own store.
 */
package com.ixdaro.yixi.ui.login.index;

import com.ixdaro.yixi.base.BaseViewModel;

import repository.UserRepository;

public final class LoginViewModel extends BaseViewModel {
    public final UserRepository repository;

    public LoginViewModel(UserRepository repository) {
        this.repository = repository;
    }
}
