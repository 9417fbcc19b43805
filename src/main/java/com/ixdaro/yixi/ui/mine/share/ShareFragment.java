/*
 * Share screen fragment: it binds ShareViewModel and itself into the layout, makes the app bar's
 * back button finish the activity, and feeds user data into two observers. The view model is
 * fetched lazily from this fragment's own ViewModelStore through FragmentOwnerProvider and
 * ViewModelStoreProvider, so getViewModel returns the same instance on every call. bindData builds
 * a LiveData whose producer runs ShareUserDataLoader with that view model.
 */
package com.ixdaro.yixi.ui.mine.share;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import com.ixdaro.yixi.R;


import app.ui.fragment.HiltBaseFragment;
import app.share.ShareUserDataLoader;
import com.ixdaro.yixi.entities.User;

import app.ui.fragment.DeviceListObserver;

import kotlin.Lazy;
import kotlin.Unit;

import app.image.BackPressedHelper;

import app.login.register.LoginResultObserver;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.databinding.ShareFragmentBinding;
import compat.CompatUtils;
import androidx.lifecycle.LiveDataScope;
import kotlin.coroutines.Continuation;

public final class ShareFragment extends HiltBaseFragment<ShareFragmentBinding> {

    public static final int defaultIndex = 0;
    public final Lazy viewModel$delegate;

    public ShareFragment() {
        Function0 ownerProducer = new FragmentOwnerProvider(this);
        // A null factory producer leaves creation to the fragment's default view model factory;
        // nothing is created until the first getValue.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ShareViewModel.class), new ViewModelStoreProvider(ownerProducer), null);
    }


    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    public void initView() {
        // Closes the hosting activity when the back button is clicked
        final class BackClickAction extends Lambda implements Function0 {
            public BackClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                requireActivity().finish();
                return Unit.INSTANCE;
            }
        }
        getBinding().appBar.setBackClickListener(new BackClickAction());
        // Mask 3 makes the Kotlin default stub use default values for both arguments before it, so
        // the false and null passed here are not used.
        BackPressedHelper.addCallbackWithDefaults$default(this, false, null, 3);
    }

    @Override
    public void bindData() {
        getBinding().setViewModel(getViewModel());
        getBinding().setFragment(this);

        ShareViewModel viewModel = getViewModel();
        LiveData data = CompatUtils.createLiveData(null, 0L, (scope, continuation) -> new ShareUserDataLoader(viewModel).invoke((LiveDataScope<User>) scope, (Continuation<? super Unit>) continuation), 3);
        // Both observers are lifecycle-bound: the first goes with the view, the second stops once
        // the fragment is destroyed.
        data.observe(getViewLifecycleOwner(), new DeviceListObserver(viewModel, 7));
        data.observe(this, new LoginResultObserver(this, 4));
    }

    private ShareViewModel getViewModel() {
        return (ShareViewModel)this.viewModel$delegate.getValue();
    }

}
