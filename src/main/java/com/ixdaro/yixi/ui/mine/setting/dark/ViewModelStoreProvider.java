/*
 * Looks up the view model store anew on each call by invoking the producer and casting its result
 * to ViewModelStoreOwner. A producer that returns a non-owner fails with ClassCastException. The
 * fragments pass a FragmentProvider, so the store is the fragment's own.
 */
package com.ixdaro.yixi.ui.mine.setting.dark;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Reads the view model store from the owner given by the producer.
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
    }
}
