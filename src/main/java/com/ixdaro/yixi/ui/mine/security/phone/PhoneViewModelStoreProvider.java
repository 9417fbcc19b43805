package com.ixdaro.yixi.ui.mine.security.phone;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import checks.ArgumentChecker;

import functions.Function0;

import internal.Lambda;

/**
 * Gives the view model store of the owner from ownerProvider; fails if the owner is not a
 * ViewModelStoreOwner.
 */
public final class PhoneViewModelStoreProvider extends Lambda implements Function0 {

    public final Function0 ownerProvider;

    public PhoneViewModelStoreProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        // Throws at once if the store is null instead of failing later.
        ArgumentChecker.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

}
