/*
 * Base class that adds Hilt injection to a data-binding fragment. The component manager is built
 * on the first generatedComponent() call. getContext() and the layout inflater return wrappers
 * tied to this fragment. Both onAttach overloads create the wrapper and then call inject(), which
 * casts the component to MineInfoFragmentInjector and injects this fragment once. View models are
 * also built through Hilt's default factory.
 */
package app.mine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.ixdaro.yixi.base.BaseFragment;

import com.ixdaro.yixi.ui.mine.info.MineInfoFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for MineInfoFragment: builds the component lazily, wraps the context and injects once on
 * attach. Subclasses must be MineInfoFragment, since inject casts to it.
 */
public abstract class Hilt_MineInfoFragment<V extends ViewDataBinding> extends BaseFragment<V> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;    //当前 Fragment 的组件管理器，按懒加载单例模式挂载在实例上，可以直接提供组件。
    public final Object componentLock = new Object();    //确保进入惰性加载懒块的每个线程都提供相同的 componentManager 实例。
    public boolean injected = false;    //是否已启动注入，每个 Fragment 只允许注入一次组件。
    public ContextWrapper contextWrapper;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the field is set, the unlocked read skips the lock, and the
        // volatile field lets other threads see a fully built manager.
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
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated for this fragment reach its
        // component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Before the first attach both are null, so null is returned. After detach the base
        // context is null, but the stored wrapper is still returned.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * 启动组件注入逻辑，本方法保证每个观察实例只允许注入一次。<br>
     */
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated call returns without injecting
            // again.
            injected = true;
            ((MineInfoFragmentInjector) generatedComponent()).injectMineInfoFragment(
                    (MineInfoFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to an activity other than the one in the stored wrapper throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    /**
     * This overload has no same-activity check; it only makes sure the wrapper exists and
     * injection has run.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }
}
