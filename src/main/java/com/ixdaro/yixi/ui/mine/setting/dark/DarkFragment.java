/*
 * Runs the dark-mode setting screen: it inflates fragment_dark, binds its DarkViewModel into the
 * data binding, and attaches DarkModeCheckedListener to darkSwitch. The view model is resolved
 * lazily from the fragment's own store through ViewModelStoreProvider and FragmentProvider. The
 * back press and the app bar back button both call navigateUp on the fragment's navigation
 * controller. Unlike the ad screen, the view model is bound in observeViewModel rather than
 * setupViews, and the fragment itself is not set on the binding.
 */
package com.ixdaro.yixi.ui.mine.setting.dark;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.image.BackPressedHelper;

import com.ixdaro.yixi.R;

import app.databinding.BaseDarkSettingBinding;

import kotlin.jvm.functions.Function0;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import listeners.DarkModeCheckedListener;

import kotlin.Lazy;
import kotlin.Unit;
import app.ui.fragment.HiltBaseFragment;

public final class DarkFragment extends HiltBaseFragment {
    public static final int DEFAULT_INDEX;
    public final Lazy viewModel$delegate;

    static {
        DEFAULT_INDEX = 0;
    }

    public DarkFragment() {
        final var fragmentProvider = new FragmentProvider(this);
        // With a null factory producer, the fragment's default factory builds DarkViewModel on the
        // first getValue; later reads return the same stored instance.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DarkViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_dark;
    }

    /**
     * The first getValue here creates the view model if nothing asked for it before, so the
     * binding's expressions can read darkEnabled.
     */
    @Override
    public void observeViewModel() {
        ((BaseDarkSettingBinding) getBinding()).setViewModel((DarkViewModel) viewModel$delegate.getValue());
    }

    @Override
    public void setupViews() {
        final class NavigateUpOnBack extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                NavHostFragment.findNavController(DarkFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            public NavigateUpOnBack() {
                super(0);
            }
        }
        // The same navigateUp action is also wired to the app bar button below, so the two exits
        // behave alike.
        BackPressedHelper.addCallback(this, false, new NavigateUpOnBack());
        final class NavigateUpOnClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                NavHostFragment.findNavController(DarkFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            public NavigateUpOnClick() {
                super(0);
            }
        }
        ((BaseDarkSettingBinding) getBinding()).appBar.setBackClickListener(new NavigateUpOnClick());
    }

    @Override
    public void setupListeners() {
        ((BaseDarkSettingBinding) getBinding()).darkSwitch.setOnCheckedChangeListener(DarkModeCheckedListener.INSTANCE);
    }
}
