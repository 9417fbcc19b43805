package com.ixdaro.yixi.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import functions.Function0;

import runtime.Lambda;

/**
 * Supplies the activity's default factory lazily. On a Hilt activity that is the Hilt-wrapped
 * factory.
 */
public final class DefaultFactoryProvider
  extends Lambda
  implements Function0<ViewModelProvider.Factory> {
  public final ComponentActivity activity;
  public DefaultFactoryProvider(final ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public ViewModelProvider.Factory invoke() {
    // Read when invoked, not at construction, so the activity is already set up by then.
    final ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
    return factory;
  }
}
