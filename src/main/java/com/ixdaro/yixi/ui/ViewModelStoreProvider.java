/*
 * Zero-argument function that returns the held activity's ViewModelStore when invoked.
 * MainActivity gives it to ViewModelLazy, so MainViewModel is kept in that activity's store across
 * configuration changes.
 */
package com.ixdaro.yixi.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider
  extends Lambda<ViewModelStore>
  implements Function0<ViewModelStore> {
  public final ComponentActivity activity;
  public ViewModelStoreProvider(final ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public ViewModelStore invoke() {
    return this.activity.getViewModelStore();
  }
}
