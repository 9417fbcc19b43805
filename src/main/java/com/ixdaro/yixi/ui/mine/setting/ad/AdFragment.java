/*
 * Runs the ad setting screen: it inflates fragment_ad, binds itself and its AdViewModel into the
 * data binding, and attaches AdCheckedListener to the switch. The view model comes from a lazy
 * that reads the store through ViewModelStoreProvider, which gets the fragment itself from
 * FragmentProvider. Both the system back press and the app bar back button call navigateUp on the
 * fragment's navigation controller, so they return to the same destination.
 */
package com.ixdaro.yixi.ui.mine.setting.ad;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.image.BackPressedHelper;

import com.ixdaro.yixi.R;

import common.AdCheckedListener;
import app.ui.fragment.HiltBaseFragment;

import app.databinding.AdBindingBase;

import kotlin.jvm.functions.Function0;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.Unit;

public final class AdFragment extends HiltBaseFragment {
    public static final int DEFAULT_INDEX;
    public final Lazy viewModel$delegate;

    static {
        DEFAULT_INDEX = 0;
    }

    public AdFragment() {
        super();
        final var fragmentProvider = new FragmentProvider(this);
        // The null factory producer makes the lazy use the fragment's default factory; the first
        // getValue creates or fetches AdViewModel in the fragment's own store, and later calls
        // return that instance.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AdViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_ad;
    }

    @Override
    public void setupListeners() {
        ((AdBindingBase) getBinding()).switchButton.setOnCheckedChangeListener(AdCheckedListener.INSTANCE);
    }

    /**
     * The view model is read here through the delegate, so this is where it is first created if
     * nothing requested it earlier.
     */
    @Override
    public void setupViews() {
        ((AdBindingBase) getBinding()).setFragment(this);
        ((AdBindingBase) getBinding()).setViewModel((AdViewModel) viewModel$delegate.getValue());
        final class NavigateUpOnBack extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                NavHostFragment.findNavController(AdFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            public NavigateUpOnBack() {
                super(0);
            }
        }
        // The callback is registered with this fragment, so it applies only while the fragment is
        // the back press owner.
        BackPressedHelper.addCallback(this, false, new NavigateUpOnBack());
        final class NavigateUpOnClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                NavHostFragment.findNavController(AdFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            public NavigateUpOnClick() {
                super(0);
            }
        }
        ((AdBindingBase) getBinding()).appBar.setBackClickListener(new NavigateUpOnClick());
    }
}
