/*
 * Holds the injected update repository and a version-name LiveData that is built lazily, on first
 * access, by LiveDataInitializer.
 */
package com.ixdaro.yixi.ui.mine.app;

import kotlin.jvm.internal.Intrinsics;

import com.ixdaro.yixi.base.BaseViewModel;

import kotlin.LazyKt;

import kotlin.Lazy;

import repository.UpdateRepository;

public final class AppViewModel extends BaseViewModel {

    public final UpdateRepository updateService;

    /**
     * LazyKt.lazy runs the initializer at most once, so every reader shares one LiveData even
     * though each invoke of the initializer would build a new one.
     */
    public final Lazy versionLiveData$delegate = LazyKt.lazy(LiveDataInitializer.INSTANCE);


    public AppViewModel(UpdateRepository updateService) {
        super();
        // A null repository fails here, at construction.
        Intrinsics.checkNotNullParameter(updateService, "updateService");
        this.updateService = updateService;
    }


}
