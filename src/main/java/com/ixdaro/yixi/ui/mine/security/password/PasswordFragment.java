/*
 * Shows the change password screen. loadData binds this fragment and a PasswordViewModel into the
 * layout. It then builds a LiveData that runs GetUserDataCoroutine for the model and observes that
 * LiveData with the view lifecycle owner. The view model is created lazily in this fragment's own
 * store. The back press and the app bar back button both navigate up.
 */
package com.ixdaro.yixi.ui.mine.security.password;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.image.BackPressedHelper;

import com.ixdaro.yixi.R;

import compat.CompatUtils;

import app.databinding.PasswordBindingBase;

import kotlin.jvm.internal.Reflection;

import app.login.register.LoginResultObserver;

import app.password.GetUserDataCoroutine;
import app.ui.fragment.HiltBaseFragment;

import kotlin.Lazy;
import kotlin.Unit;

import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.LiveDataScope;
import kotlin.coroutines.Continuation;

public final class PasswordFragment extends HiltBaseFragment {

    public static final int initialPage = 0;
    public PasswordFragment() {
        PasswordOwnerProvider ownerProducer = new PasswordOwnerProvider(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PasswordViewModel.class), new PasswordViewModelStoreProvider(ownerProducer), null);
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_update_password;
    }
    public final Lazy viewModel$delegate;

    @Override
    public void loadData() {
        ((PasswordBindingBase) getBinding()).setFragment(this);
        ((PasswordBindingBase) getBinding()).setViewModel(getViewModel());
        // Each loadData call builds a new LiveData and so a new coroutine run; the observer gets
        // the same model that the coroutine uses.
        PasswordViewModel model = getViewModel();
        // The observer goes with the view.
        CompatUtils.createLiveData(null, 0L, (scope, continuation) -> new GetUserDataCoroutine(model).invoke((LiveDataScope<Object>) scope, (Continuation<? super Unit>) continuation), 3).observe(getViewLifecycleOwner(), new LoginResultObserver(model, 2));
    }

    @Override
    public void initViews() {
        BackPressedHelper.addCallback(this, false, () -> {
            NavHostFragment.findNavController(this).navigateUp();
            return Unit.INSTANCE;
        });

        ((PasswordBindingBase) getBinding()).mAppBar.setBackClickListener(() -> {
            NavHostFragment.findNavController(this).navigateUp();
            return Unit.INSTANCE;
        });

    }

    /**
     * Reading the lazy creates the PasswordViewModel on first use from this fragment's store;
     * later calls return the same instance.
     */
    public final PasswordViewModel getViewModel() {
        return (PasswordViewModel) this.viewModel$delegate.getValue();
    }
}
