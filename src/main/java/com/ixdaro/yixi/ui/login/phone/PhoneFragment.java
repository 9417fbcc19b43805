/*
 * Phone entry screen that inflates fragment_phone and passes this fragment to its binding in
 * initData. It also sets up a lazy PhoneViewModel kept in this fragment's own ViewModelStore.
 */
package com.ixdaro.yixi.ui.login.phone;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.LoginPhoneBindingBase;

import app.login.phone.Hilt_PhoneFragment;

import com.ixdaro.yixi.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * 手机号输入界面
 */
public final class PhoneFragment extends Hilt_PhoneFragment {
    public final Lazy viewModel$delegate;

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_phone;
    }

    @Override
    public void initData() {
        ((LoginPhoneBindingBase) getBinding()).setFragment(this);
    }

    public PhoneFragment() {
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(new FragmentProvider(this));
        // Nothing is built until the Lazy is first read; the null factory producer leaves creation
        // to the fragment's default factory.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PhoneViewModel.class), storeProducer, null);
    }

    public static final int DEFAULT_FLAG = 0;
}
