/*
 * Hilt base for ChapterActivity. The constructor registers a ChapterContextListener for when a
 * context is available. generatedComponent creates one ActivityComponentManager on its first call
 * and reuses it. The default view-model factory is wrapped with Hilt's activity factory, so view
 * models built through it can receive injected dependencies.
 */
package com.ixdaro.yixi.ui.chapter;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import chaptersetup.ChapterContextListener;

import dagger.hilt.internal.GeneratedComponentManager;

import com.ixdaro.yixi.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ChapterActivity<V extends ViewDataBinding> extends BaseActivity<V> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ChapterActivity() {
    super();
    addOnContextAvailableListener(new ChapterContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
        // Double-checked locking on the volatile field means that concurrent first calls build
        // only one manager.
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
    // The framework's own factory is passed as the fallback that the Hilt factory wraps.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
