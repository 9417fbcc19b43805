/*
 * Shows the user's basic information, bound to a MineViewModel held in this fragment's own store.
 * initView wires the binding, back handling and an app-bar back button that finishes the activity.
 * It also watches the "nickname" key in the current navigation entry's saved state and reloads
 * user data whenever a value arrives there. An activity-result callback is registered at
 * construction.
 */
package com.ixdaro.yixi.ui.mine.info;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;

import app.ui.callbacks.ViewActionListener;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.mine.index.MineViewModel;

import androidx.navigation.fragment.NavHostFragment;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Lazy;

import kotlin.Unit;

import app.databinding.MineInfoFragmentBaseBinding;

import kotlin.jvm.functions.Function0;

import app.image.BackPressedHelper;

import app.mine.Hilt_MineInfoFragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * 基本信息
 */
public final class MineInfoFragment extends Hilt_MineInfoFragment<MineInfoFragmentBaseBinding> {

    //region 公用参数
    public static final int DEFAULT_STATUS = 0;
    //endregion


    //region ViewModel和初始化参数
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MineViewModel.class), new ViewModelStoreSupplier(new FragmentOwnerSupplier(this)), null);

    /**
     * Scoped to this fragment, so this instance is separate from the MineViewModel held by any
     * other fragment.
     */
    public final MineViewModel getViewModel() {
        return (MineViewModel) viewModel$delegate.getValue();
    }
    //endregion


    //region 页面实现和方法
    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_mine_info;
    }

    @Override
    public void refreshData() {
        getViewModel().loadUserData();
    }

    @Override
    public void initView() {

        getBinding().setFragment(this);
        getBinding().setViewModel(getViewModel());

        BackPressedHelper.addCallbackWithDefaults$default(this, false, null, 3);
        final class BackClickAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                requireActivity().finish();
                return Unit.INSTANCE;
            }

            BackClickAction() {
                super(0);
            }
        }
        getBinding().appBar.setBackClickListener(new BackClickAction());


        // The current back-stack entry is the one for this screen. A value set under "nickname" on
        // that entry's saved state reaches the observer below.
        NavBackStackEntry backStackEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        if (backStackEntry != null) {
            SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                // getLiveData gives no value until one is stored. Observing therefore triggers
                // nothing until a nickname is set.
                final LiveData<String> liveData = savedStateHandle.getLiveData("nickname");

                // The observer is tied to the view's lifecycle, so it stops when the view is
                // destroyed.
                liveData.observe(getViewLifecycleOwner(), it -> {
                    // The nickname value itself is ignored, and a full user-data reload runs
                    // instead.
                    getViewModel().loadUserData();
                });
            }
        }

    }


    /**
     * registerForActivityResult has to be called before the fragment is created, so it runs in the
     * constructor.
     */
    public MineInfoFragment() {
        // The returned launcher is not kept.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResultCallback) new ViewActionListener(this, 0));
    }




    //endregion




}
