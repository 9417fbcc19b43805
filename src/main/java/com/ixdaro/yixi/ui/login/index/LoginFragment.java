/*
 * Runs the login form with a LoginViewModel scoped to this fragment. initData binds the fragment
 * into its layout and fills the username and password fields from values stored under those keys.
 * initListeners gives the eye checkbox a listener built with this fragment.
 */
package com.ixdaro.yixi.ui.login.index;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.ixdaro.yixi.R;

import com.blankj.utilcode.util.SPUtils;

import app.databinding.LoginBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import app.login.coroutines.PasswordVisibilityListener;
import app.login.coroutines.Hilt_LoginFragment;

public final class LoginFragment extends Hilt_LoginFragment {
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

        String username = SPUtils.getInstance().getString("username");
        String password = SPUtils.getInstance().getString("password");
        ((LoginBinding) getBinding()).usernameEdit.setText(username);
        ((LoginBinding) getBinding()).passwordEdit.setText(password);
    }


    @Override
    public void initListeners() {
        ((LoginBinding) getBinding()).eyeCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
    }

    public LoginFragment() {
        // layoutId is fixed in the constructor, so it is set before getLayoutId can be asked for
        // it.
        this.layoutId = R.layout.fragment_login;
        FragmentSupplier ownerProducer = new FragmentSupplier(this);

        // The FragmentSupplier makes this fragment the store owner, so the view model is not
        // shared through the activity.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class),
                new ViewModelStoreSupplier(ownerProducer), null);

    }
}
