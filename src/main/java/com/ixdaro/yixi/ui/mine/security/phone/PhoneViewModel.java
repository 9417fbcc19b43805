/*
 * Holds the user repository and a userData MutableLiveData for the phone edit screen; the LiveData
 * is made only on the first access of the lazy.
 */
package com.ixdaro.yixi.ui.mine.security.phone;

import com.ixdaro.yixi.base.BaseViewModel;

import repository.UserRepository;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class PhoneViewModel extends BaseViewModel {
    public final UserRepository repository;
    public final Lazy userData$delegate = LazyKt.lazy(PhoneLiveDataFactory.INSTANCE);

    public PhoneViewModel(UserRepository repository) {
        this.repository = repository;
    }

}
