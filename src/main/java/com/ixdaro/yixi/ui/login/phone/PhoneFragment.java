package com.ixdaro.yixi.ui.login.phone;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.LoginPhoneBindingBase;

import app.login.phone.BaseBindingFragment;

import com.ixdaro.yixi.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * 手机号输入界面
 */
public final class PhoneFragment extends BaseBindingFragment {
    /**
     * Resolves the PhoneViewModel only on first access, from this fragment's own ViewModelStore,
     * so it lives as long as the fragment and not the activity.
     */
    public final Lazy viewModelDelegate;

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_phone;
    }

    @Override
    public void initData() {
        ((LoginPhoneBindingBase) getBinding()).setFragment(this);
    }

    /**
     * The null factory argument leaves creation to the fragment's default ViewModel factory.
     */
    public PhoneFragment() {
        Fragment fragmentProvider = this;
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(new FragmentProvider(this));
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(fragmentProvider, Reflection.getOrCreateKotlinClass(PhoneViewModel.class), (Function0)storeProducer, null);
    }

    public static final int DEFAULT_FLAG = 0;
}
