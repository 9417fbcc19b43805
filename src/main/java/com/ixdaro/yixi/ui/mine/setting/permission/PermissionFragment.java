/*
 * Shows a fixed list of permissions with their purposes, taken from PermissionViewModel's lazily
 * built LiveData and displayed through permissionAdapter. PermissionFragmentProvider and
 * PermissionViewModelStoreProvider scope the view model to this fragment's own store. Back
 * navigation, from the system button or the app bar, only navigates up.
 */
package com.ixdaro.yixi.ui.mine.setting.permission;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.BackPressedHelper;

import com.ixdaro.yixi.R;

import app.databinding.PermissionBindingBase;

import androidx.navigation.fragment.NavHostFragment;
import app.ui.fragment.HiltBaseFragment;
import permission.PermissionAdapter;

import app.ui.fragment.DeviceListObserver;

import kotlin.Lazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionFragment extends HiltBaseFragment {

    public final Lazy viewModel$delegate;
    public static final int DEFAULT_FLAG = 0;
    public PermissionAdapter permissionAdapter;

    public PermissionFragment() {
        Function0 ownerProducer = new PermissionFragmentProvider(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PermissionViewModel.class), new PermissionViewModelStoreProvider(ownerProducer), null);
    }


    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_permission;
    }

    /**
     * The fragment is set on the binding first, so the layout's expressions can reach it before
     * the list and observer are wired.
     */
    @Override
    public void initViews() {

        ((PermissionBindingBase) getBinding()).setFragment(this);

        BackPressedHelper.addCallback(this, false, new Function0(){

            @Override
            public Object invoke() {
                NavHostFragment.findNavController(PermissionFragment.this).navigateUp();
                return Unit.INSTANCE;
            }
        });

        ((PermissionBindingBase) getBinding()).appBar.setBackClickListener(new Function0(){

            @Override
            public Object invoke() {
                NavHostFragment.findNavController(PermissionFragment.this).navigateUp();
                return Unit.INSTANCE;
            }
        });

        final RecyclerView recyclerView = ((PermissionBindingBase) getBinding()).recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        // A vertical, non-reversed linear layout shows the permission entries top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        // permissionAdapter must be assigned before initViews, or Kotlin's uninitialized-property
        // exception is thrown here.
        PermissionAdapter adapter = this.permissionAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);

        // Reading the delegate directly runs PermissionListProvider on first access and returns
        // the same LiveData afterwards.
        MutableLiveData permissionList = (MutableLiveData) ((PermissionViewModel) this.viewModel$delegate.getValue()).permissionList$delegate.getValue();
        // The observer is bound to the fragment's lifecycle rather than the view's, unlike the
        // observer in LanguageFragment.
        permissionList.observe(this, new DeviceListObserver(this, 6));
    }
}
