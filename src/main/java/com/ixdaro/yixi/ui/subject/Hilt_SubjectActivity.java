/*
 * Injection base for SubjectActivity: it creates a single ActivityComponentManager when first
 * asked and hands out its generated component, and it routes default view model creation through
 * Hilt's activity factory, wrapping the superclass factory. The constructor adds
 * SubjectContextListener, which runs once the activity's context becomes available.
 */
package com.ixdaro.yixi.ui.subject;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import com.ixdaro.yixi.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import subjectsetup.SubjectContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SubjectActivity<V extends ViewDataBinding> extends BaseActivity<V> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_SubjectActivity() {
    addOnContextAvailableListener(new SubjectContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field plus a second null check inside componentLock mean that racing callers
    // still build only one manager.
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
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
