/*
 * Shows the update phone screen. It uses SecurityViewModel, not PhoneViewModel, scoped to this
 * fragment's own store. loadData binds the fragment and that view model into the layout and calls
 * loadUserData. The back press and the app bar back button both navigate up.
 */
package com.ixdaro.yixi.ui.mine.security.phone;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.image.BackPressedHelper;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.mine.security.SecurityViewModel;

import app.databinding.SecurityPhoneBindingBase;

import kotlin.jvm.internal.Reflection;
import app.ui.fragment.HiltBaseFragment;

import kotlin.Lazy;

import kotlin.Unit;
import androidx.navigation.fragment.NavHostFragment;

public final class PhoneFragment extends HiltBaseFragment {

    public final Lazy viewModel$delegate;

    public PhoneFragment() {
        PhoneOwnerProvider ownerProducer = new PhoneOwnerProvider(this);
        // The store comes from this fragment, so this SecurityViewModel is a separate instance
        // from the one in SecurityFragment and loads its own user data.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SecurityViewModel.class), new PhoneViewModelStoreProvider(ownerProducer), null);
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_update_phone;
    }

    /**
     * The binding is set before loadUserData, so the layout holds the model before the request
     * starts.
     */
    @Override
    public void loadData() {
        ((SecurityPhoneBindingBase) getBinding()).setFragment(this);
        ((SecurityPhoneBindingBase) getBinding()).setViewModel((SecurityViewModel) viewModel$delegate.getValue());
        ((SecurityViewModel) viewModel$delegate.getValue()).loadUserData();
    }

    @Override
    public void initViews() {
        BackPressedHelper.addCallback(this, false, () -> {
            NavHostFragment.findNavController(this).navigateUp();
            return Unit.INSTANCE;
        });

        ((SecurityPhoneBindingBase) getBinding()).mAppBar.setBackClickListener(() -> {
            NavHostFragment.findNavController(this).navigateUp();
            return Unit.INSTANCE;
        });
    }
}
