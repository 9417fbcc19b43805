/*
 * Zero-argument function that invokes its owner producer each time, casts the result to
 * ViewModelStoreOwner and returns its ViewModelStore; any other result type throws
 * ClassCastException.
 */
package com.ixdaro.yixi.ui.login.register;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
    }
}
