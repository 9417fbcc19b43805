package com.ixdaro.yixi.ui.mine.setting.permission;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Invokable;

import lambdas.ArityLambda;

/**
 * Looks up the store each time it is invoked, so the owner must be a ViewModelStoreOwner by then.
 */
public final class PermissionViewModelStoreProvider extends ArityLambda implements Invokable {


    public final Invokable ownerProducer;


    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }


    public PermissionViewModelStoreProvider(Invokable ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
