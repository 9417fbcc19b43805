/*
 * Hilt base for MainActivity. The constructor registers a MainContextListener to run once a
 * context is available. generatedComponent builds the ActivityComponentManager lazily on its first
 * call and reuses it afterwards. The default view-model factory is wrapped with Hilt's activity
 * factory.
 */
package com.ixdaro.yixi.ui;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import com.ixdaro.yixi.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import mainsetup.MainContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MainActivity<V extends ViewDataBinding> extends BaseActivity<V> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that a manager published under the lock is seen by threads that check it without
   * locking.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MainActivity() {
    super();
    addOnContextAvailableListener(new MainContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
        // Double-checked locking means that concurrent first calls create only one manager.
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
    // The framework factory is passed as the fallback that Hilt's activity factory wraps.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
