/*
 * Gives data-binding fragments Hilt field injection. It exposes a fragment component, wraps the
 * fragment's context and inflater for that component, and supplies Hilt's view-model factory. The
 * component manager is created lazily and only once, even across threads. Injection runs on
 * attach, after the context wrapper has been built.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.ixdaro.yixi.base.BaseFragment;

public abstract class HiltBaseFragment<V extends ViewDataBinding> extends BaseFragment<V> implements GeneratedComponentManager<Object> {

    /**
     * volatile so the double-checked null test in generatedComponent sees a manager built on
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Guards inject so the two onAttach overloads, which may both run, inject only once.
     */
    public boolean injected;

    public HiltBaseFragment() {
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Checked again under the lock, so two threads that both pass the first test
                    // build only one manager.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Built once from the base context. Later calls, including after detach, keep the same
        // wrapper.
        if (this.contextWrapper == null) {
            Context base = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped for this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null only while there is neither a base context nor a wrapper. Once the wrapper
        // exists, it is returned even after the base context is gone.
        if (super.getContext() != null || this.contextWrapper != null) {
            this.initContextWrapper();
            return this.contextWrapper;
        } else {
            return null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's factory wraps the default one, so view models requested without an explicit
        // factory go through Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    /**
     * Runs at most once. The component dispatches on the fragment's class to its injectXxxFragment,
     * so every fragment that extends this base gets its fields.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).inject(this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity than the one inside the existing wrapper fails
        // this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // The wrapper is built first and injection follows; after the first attach, both calls do
        // nothing.
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }
}
