/*
 * Resolves a ViewModelStore in two steps: invoke gets the owner from ownerProducer, then returns
 * that owner's store. ChapterDetailFragment pairs it with FragmentProvider, which yields the
 * fragment itself.
 */
package com.ixdaro.yixi.ui.chapter.detail;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider
  extends Lambda<ViewModelStore>
  implements Function0<ViewModelStore> {
  public final Function0<? extends ViewModelStoreOwner> ownerProducer;
  public ViewModelStoreProvider(final Function0<? extends ViewModelStoreOwner> ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }

  @Override
  public ViewModelStore invoke() {
    // The owner is requested again on each invoke and is not cached here.
    return ownerProducer.invoke().getViewModelStore();
  }
}
