/*
 * A zero-argument function that, on each invoke, asks its owner producer for a ViewModelStoreOwner
 * and returns that owner's ViewModelStore. ForgotFragment uses it as the store producer for its
 * view model lazy.
 */
package com.ixdaro.yixi.ui.login.forgot;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0<ViewModelStoreOwner> ownerProducer;

    @Override
    public ViewModelStore invoke() {
        return ownerProducer.invoke().getViewModelStore();
    }

    public ViewModelStoreSupplier(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
