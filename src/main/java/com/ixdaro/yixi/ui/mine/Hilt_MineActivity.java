/*
 * Base for the mine activity that adds Hilt support. It registers a context listener at
 * construction and builds its ActivityComponentManager once, on first request, under a lock.
 * Default ViewModel creation is routed through Hilt's activity factory.
 */
package com.ixdaro.yixi.ui.mine;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import com.ixdaro.yixi.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import minesetup.MineContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MineActivity<V extends ViewDataBinding> extends BaseActivity<V> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MineActivity() {
    addOnContextAvailableListener(new MineContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: volatile publishes a fully built manager, and the second check stops
    // two racing threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory builds Hilt-annotated ViewModels and hands every other class to the
    // wrapped superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
