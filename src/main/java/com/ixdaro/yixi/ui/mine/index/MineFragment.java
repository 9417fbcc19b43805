/*
 * Shows the user's own profile tab, bound to a MineViewModel held in this fragment's own store.
 * User data is reloaded both when refreshData is called and on every onResume. openMineTab opens
 * MineActivity and passes it a tag that selects the section.
 */
package com.ixdaro.yixi.ui.mine.index;

import android.content.Intent;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.internal.Intrinsics;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.mine.MineActivity;

import kotlin.Lazy;

import app.databinding.MineFragmentBaseBinding;

import app.ui.fragment.HiltBaseFragment;

import kotlin.jvm.internal.Reflection;

/**
 * 我的
 */
public final class MineFragment extends HiltBaseFragment<MineFragmentBaseBinding> {


    //region ViewModel和初始化参数
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MineViewModel.class), new ViewModelStoreSupplier(new FragmentOwnerSupplier(this)), null);

    /**
     * The ViewModel is created on first call and then reused for the fragment's lifetime.
     */
    public final MineViewModel getViewModel() {
        return (MineViewModel) viewModel$delegate.getValue();
    }
    //endregion

    //region 页面实现和方法
    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void refreshData() {
        getViewModel().loadUserData();
    }

    @Override
    public void initView() {
        getBinding().setFragment(this);
        getBinding().setViewModel(getViewModel());
    }

    public final void openMineTab(String tag) {
        // A null tag fails immediately, before any intent is built.
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Launch MineActivity
        Intent intent = new Intent(requireContext(), MineActivity.class);
        // The tag travels under the "index_tag" extra, which is the key the receiving activity
        // must read.
        intent.putExtra("index_tag", tag);
        requireContext().startActivity(intent);
    }
    //endregion

    @Override
    public void onResume() {
        super.onResume();

        // Each return to this screen reloads user data, so changes made in MineActivity show up
        // after coming back.
        getViewModel().loadUserData();

    }

}
