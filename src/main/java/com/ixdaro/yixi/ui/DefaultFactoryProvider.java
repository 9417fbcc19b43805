/*
 * Kotlin zero-argument function that returns the held activity's default ViewModelProvider.Factory
 * each time it is invoked. MainActivity hands it to ViewModelLazy, so the factory is only
 * requested when the view model is first read.
 */
package com.ixdaro.yixi.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider
  extends Lambda<ViewModelProvider.Factory>
  implements Function0<ViewModelProvider.Factory> {
  public final ComponentActivity activity;
  public DefaultFactoryProvider(final ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public ViewModelProvider.Factory invoke() {
    // The call goes through the activity, so the Hilt override in Hilt_MainActivity supplies the
    // wrapped factory.
    return this.activity.getDefaultViewModelProviderFactory();
  }
}
