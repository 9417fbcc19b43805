/*
 * Base of PhoneFragment that ties dependency injection to the fragment lifecycle: on attach it
 * wraps the host context, then injects once through the fragment component that generatedComponent
 * creates on demand. getContext and the layout inflater hand out the wrapped context, so views and
 * lookups see the component, and the default ViewModel factory is routed through
 * DefaultViewModelFactories.
 */
package app.login.phone;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.ixdaro.yixi.base.BaseFragment;

import com.ixdaro.yixi.ui.login.phone.PhoneFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PhoneFragment<V extends ViewDataBinding> extends BaseFragment<V>
    implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  /**
   * volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Set once the fragment has been injected, so injection runs only once.
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The outer check skips locking once the manager exists; the inner one stops two threads that
    // both saw null from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Reads super.getContext for the unwrapped host context; calling this.getContext here would
      // recurse back into initContextWrapper.
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context gives every inflated view the component-aware context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Before attach this returns null like a plain Fragment; once a wrapper exists it is returned
    // even if the host context is gone.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();

    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the Fragment through the generated component {@link PhoneFragmentInjector} if it
   * hasn't been injected yet.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((PhoneFragmentInjector) generatedComponent()).inject((PhoneFragment) this);
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a fragment whose wrapper was built for one activity is attached to another.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    // Fragment.onAttach(Context) also calls this deprecated overload, so both run inject; the
    // injected flag turns the second call into a no-op.
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }
}
