/*
 * Turns an owner-producing function into a store-producing one. Each call asks ownerProducer for
 * the owner and returns its ViewModelStore, which createViewModelLazy uses in LanguageFragment.
 */
package com.ixdaro.yixi.ui.mine.setting.language;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
