/*
 * View model that ShareFragment binds into its layout and passes to ShareUserDataLoader; userData
 * runs LiveDataFactory on its first getValue and returns that same MutableLiveData afterwards.
 */
package com.ixdaro.yixi.ui.mine.share;

import kotlin.LazyKt;

import repository.UserRepository;

import com.ixdaro.yixi.base.BaseViewModel;

import kotlin.Lazy;

/**
 * Holds the user repository and a lazily created MutableLiveData.
 */
public final class ShareViewModel extends BaseViewModel {
    public final UserRepository repository;
    public final Lazy userData;

    public ShareViewModel(UserRepository repository) {
        this.repository = repository;
        userData = LazyKt.lazy(LiveDataFactory.INSTANCE);
    }
}
