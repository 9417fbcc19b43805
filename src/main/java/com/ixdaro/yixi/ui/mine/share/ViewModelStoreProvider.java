/*
 * Zero-argument function supplying a ViewModelStore: each call runs the owner producer and returns
 * the store of what it yields, which must be a ViewModelStoreOwner or the cast throws.
 */
package com.ixdaro.yixi.ui.mine.share;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
