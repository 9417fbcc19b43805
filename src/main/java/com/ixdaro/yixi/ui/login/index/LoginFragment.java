package com.ixdaro.yixi.ui.login.index;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.ixdaro.yixi.R;

import compat.PreferenceUtils;

import app.databinding.LoginBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import loginscreen.AgreeCheckListener;
import loginscreen.BaseFragment;

public final class LoginFragment extends BaseFragment {
    public static final int defaultValue = 0;
    public final Lazy viewModel$delegate;
    public final int layoutId;

    @Override
    public Integer getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void initData() {
        LoginBinding binding = (LoginBinding) getBinding();
        binding.setFragment(this);

        String username = PreferenceUtils.getString("username");
        String password = PreferenceUtils.getString("password");
        ((LoginBinding) getBinding()).passwordEdit.setText(username);
        ((LoginBinding) getBinding()).phoneEdit.setText(password);
    }


    @Override
    public void initListeners() {
        ((LoginBinding) getBinding()).agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckListener(this));
    }

    public LoginFragment() {
        this.layoutId = R.layout.fragment_login;
        FragmentSupplier ownerProducer = new FragmentSupplier((Fragment)this);

        Fragment fragment = this;
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(LoginViewModel.class),
                new ViewModelStoreSupplier(ownerProducer), null);

    }
}
