/*
 * Gives a fragment dependency injection by lazily building one FragmentComponentManager and
 * routing the fragment's context, layout inflater and default view model factory through it.
 * Members are injected on attach, and onAttach calls initContextWrapper before inject so the
 * wrapped context exists before injected code can ask for it. The injected flag limits injection
 * to one run per instance, even when onAttach is called more than once.
 */
package app.fragment.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.ixdaro.yixi.ui.mine.app.AppFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.ixdaro.yixi.base.BaseFragment;

/**
 * A Fragment that has injection support.
 */
public abstract class Hilt_AppFragment<V extends ViewDataBinding> extends BaseFragment<V> implements GeneratedComponentManager<Object> {

    /**
     * Read and written under double-checked locking with componentLock; volatile makes a manager
     * built by one thread visible to others, so concurrent callers share one instance.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Wraps the base context only once; later calls keep the first wrapper even if the base
     * context has changed.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    /**
     * Returns null only while neither a base context nor a wrapper exists, that is before the
     * first attach; once a wrapper is built it keeps being returned, even after detach.
     */
    @Override
    public Context getContext() {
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

    public void inject() {
        if (!injected) {
            injected = true;
            // The generated component is cast to AppFragmentInjector and this to AppFragment;
            // either cast fails at runtime if the types do not match.
            AppFragmentInjector injector = (AppFragmentInjector) generatedComponent();
            injector.inject((AppFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity: an existing wrapper must resolve to the
        // activity passed in.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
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
