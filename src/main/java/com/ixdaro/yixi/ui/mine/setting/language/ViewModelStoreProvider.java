package com.ixdaro.yixi.ui.mine.setting.language;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Invokable;

import lambdas.ArityLambda;

/**
 * Resolves the owner when invoked, not at construction, so the store is fetched only once the view
 * model is first needed.
 */
public final class ViewModelStoreProvider extends ArityLambda implements Invokable {

    public final Invokable ownerProducer;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(Invokable ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
