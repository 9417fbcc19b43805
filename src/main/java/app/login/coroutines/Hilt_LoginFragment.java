/*
 * Lazily builds a Hilt fragment component and injects the fragment with it exactly once, at attach
 * time. Each onAttach overload runs initContextWrapper and then inject, and inject reaches
 * generatedComponent, which creates the FragmentComponentManager under a lock on first use. Once
 * attached, getContext hands out the wrapped context, and onGetLayoutInflater wraps the inflater,
 * so views inflated here see a Hilt-aware context. View models get their factory from Hilt's
 * default fragment factory, built on the superclass factory.
 */
package app.login.coroutines;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.ixdaro.yixi.ui.login.index.LoginFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import com.ixdaro.yixi.base.BaseFragment;

public abstract class Hilt_LoginFragment<V extends ViewDataBinding> extends BaseFragment<V>
  implements GeneratedComponentManager<Object>
{


  // Generated component reference
  public volatile FragmentComponentManager componentManager;
  // 多线程锁定
  public final Object componentLock = new Object();
  public boolean injected = false;
  // 上下文封装
  public ContextWrapper contextWrapper;

  /**
   * Double-checked locking: the unlocked null test skips the lock once the manager exists, and the
   * volatile field makes a manager created on one thread visible to others.
   */
  @Override
  public final Object generatedComponent()
  {
    // Super fast path
    if(componentManager == null)
    {
      synchronized (componentLock)
      {
        if (componentManager == null)
        {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * The wrapper is built only once, around the host context, so this must run after attach, when
   * super.getContext() is non-null.
   */
  public final void initContextWrapper()
  {
    if (contextWrapper == null)
    {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
    }
  }

  @Override
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    // A second attach to a different activity fails this check, while a first attach or a reattach
    // to the same activity passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context)
  {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is built on every call, around the inflater's own context.
    return LayoutInflater.from(
      FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext()
  {
    // Before the first attach, neither context exists and null is returned; once the wrapper
    // exists it keeps being returned even if the host context is gone.
    if (super.getContext() == null && contextWrapper == null)
    {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The flag is set before injecting, so later onAttach calls skip it; the casts require the
   * component to implement LoginFragmentInjector and this instance to be a LoginFragment.
   */
  public void inject()
  {
    if(!injected)
    {
      injected = true;
      LoginFragmentInjector injector = (LoginFragmentInjector) generatedComponent();
      injector.inject((LoginFragment)this);
    }
  }

}
