/*
 * Holds the user repository and a userData MutableLiveData for the change password screen; the
 * LiveData is made only on the first access of the lazy.
 */
package com.ixdaro.yixi.ui.mine.security.password;

import com.ixdaro.yixi.base.BaseViewModel;

import repository.UserRepository;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class PasswordViewModel extends BaseViewModel {
    public final UserRepository repository;
    public final Lazy userData$delegate = LazyKt.lazy(PasswordLiveDataFactory.INSTANCE);
    public PasswordViewModel(UserRepository repository) {
        this.repository = repository;
    }

}
