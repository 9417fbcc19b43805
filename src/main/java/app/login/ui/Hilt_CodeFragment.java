/*
 * Hilt base class that CodeFragment extends to get its dependencies and a Hilt-aware context. On
 * attach, initContextWrapper wraps the host context through FragmentComponentManager, then inject
 * asks the lazily built component to fill in the fragment, cast to CodeFragmentInjector.
 * getContext and the layout inflater both go through that wrapper, and the default ViewModel
 * factory is routed through Hilt, so the fields contextWrapper, componentManager and injected are
 * shared state set up once per attach.
 */
package app.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.ixdaro.yixi.ui.login.code.CodeFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import com.ixdaro.yixi.base.BaseFragment;

public abstract class Hilt_CodeFragment<V extends ViewDataBinding> extends BaseFragment<V>
        implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: componentManager is volatile, so the unlocked read sees a fully
    // built manager, and the second check under componentLock stops two threads from each creating
    // one.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    // The wrapper is built once; later calls keep the first one, which is why onAttach(Activity)
    // checks that a repeat attach comes from the same activity.
    if (this.contextWrapper == null) {
      Context context = super.getContext();
      this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Before the first attach, with no base context and no wrapper, null is returned as a plain
    // fragment would.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    } else {
      initContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is layered over the default one, which serves as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before injecting, so a second onAttach, or a re-entrant call during
    // injection, does not inject again.
    if (!this.injected) {
      this.injected = true;
      ((CodeFragmentInjector) generatedComponent()).inject((CodeFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
      // When a wrapper already exists, the new activity must equal findActivity(contextWrapper),
      // otherwise checkState rejects the attach.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }
}
