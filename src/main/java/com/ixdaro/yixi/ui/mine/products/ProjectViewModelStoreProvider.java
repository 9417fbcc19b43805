package com.ixdaro.yixi.ui.mine.products;

import androidx.lifecycle.ViewModelStoreOwner;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Gives the view model store of the owner from ownerProducer; fails if the owner is not a
 * ViewModelStoreOwner.
 */
public final class ProjectViewModelStoreProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public ProjectViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    }
}
