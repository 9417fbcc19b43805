package com.ixdaro.yixi.ui.mine.app;

import checks.ArgumentChecker;

import com.ixdaro.yixi.base.BaseViewModel;

import common.LazyKt;

import core.Lazy;

import repository.AuthRepository;

/**
 * The repository is required; versionLiveData is built only on first access through the lazy
 * delegate.
 */
public final class AppViewModel extends BaseViewModel {

    public final AuthRepository updateService;

    public final Lazy versionLiveData$delegate = LazyKt.lazy(LiveDataInitializer.INSTANCE);


    public AppViewModel(AuthRepository updateService) {
        super();
        // A null repository throws here instead of failing later on use.
        ArgumentChecker.checkNotNullParameter(updateService, "updateService");
        this.updateService = updateService;
    }


}
