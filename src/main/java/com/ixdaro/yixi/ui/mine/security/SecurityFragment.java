/*
 * Shows the account security screen. It binds itself and a SecurityViewModel into the layout and
 * asks the view model to load user data. The view model is created lazily in this fragment's own
 * store. The back press and the app bar back button both navigate up.
 */
package com.ixdaro.yixi.ui.mine.security;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.image.BackPressedHelper;

import com.ixdaro.yixi.R;

import app.databinding.BaseSecurityBinding;

import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.Unit;
import app.ui.fragment.HiltBaseFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class SecurityFragment extends HiltBaseFragment {

    public SecurityFragment() {
        SecurityOwnerProvider ownerProducer = new SecurityOwnerProvider(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SecurityViewModel.class), new SecurityViewModelStoreProvider(ownerProducer), null);
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_security;
    }
    public final Lazy viewModel$delegate;

    /**
     * The binding variables are set before loadUserData, so the layout already holds the view
     * model when its data arrives.
     */
    @Override
    public void loadData() {
        ((BaseSecurityBinding) getBinding()).setFragment(this);
        ((BaseSecurityBinding) getBinding()).setViewModel((SecurityViewModel) viewModel$delegate.getValue());
        ((SecurityViewModel) viewModel$delegate.getValue()).loadUserData();
    }

    @Override
    public void initViews() {
        BackPressedHelper.addCallback(this, false, () -> {
            NavHostFragment.findNavController(this).navigateUp();
            return Unit.INSTANCE;
        });

        ((BaseSecurityBinding) getBinding()).appBar.setBackClickListener(() -> {
            NavHostFragment.findNavController(this).navigateUp();
            return Unit.INSTANCE;
        });
    }

}
