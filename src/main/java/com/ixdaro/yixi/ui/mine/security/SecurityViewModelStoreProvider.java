package com.ixdaro.yixi.ui.mine.security;

import androidx.lifecycle.ViewModelStoreOwner;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Gives the view model store of the owner from ownerProducer; fails if the owner is not a
 * ViewModelStoreOwner.
 */
public final class SecurityViewModelStoreProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public SecurityViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    }

}
