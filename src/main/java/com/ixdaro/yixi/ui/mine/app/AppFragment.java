/*
 * Shows the app information screen and binds its layout to both this fragment and an AppViewModel
 * scoped to the fragment itself. initView wires the binding and registers the shared back-press
 * handling. When the host activity's layout contains the app bar, initView also makes the bar's
 * back button close the whole activity.
 */
package com.ixdaro.yixi.ui.mine.app;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.views.AppBarView;

import kotlin.Lazy;
import kotlin.Unit;
import app.databinding.AppInfoBindingBase;

import kotlin.jvm.functions.Function0;

import app.image.BackPressedHelper;

import app.fragment.inject.Hilt_AppFragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AppFragment extends Hilt_AppFragment<AppInfoBindingBase> {


    //region ViewModel和初始化参数
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppViewModel.class), new ViewModelStoreSupplier(new FragmentOwnerSupplier(this)), null);
    //endregion


    //region 页面实现和方法
    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_app;
    }

    @Override
    public void initView() {

        // Reading the lazy delegate creates or fetches the AppViewModel from this fragment's own
        // ViewModelStore, through FragmentOwnerSupplier and ViewModelStoreSupplier.
        getBinding().setViewModel((AppViewModel) viewModel$delegate.getValue());
        getBinding().setFragment(this);

        BackPressedHelper.addCallbackWithDefaults$default(this, false, null, 3);
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        // The app bar is looked up in the activity's view tree, not in this fragment's binding.
        // findViewById returns null when the activity has no such view, and then no back action is
        // set.
        AppBarView appBar = activity.findViewById(R.id.mAppBar);
        if (appBar != null) {

            final class BackClickAction extends Lambda<Unit> implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    // This finishes the host activity rather than popping this fragment.
                    requireActivity().finish();
                    return Unit.INSTANCE;
                }

                BackClickAction() {
                    super(0);
                }
            }


            appBar.setBackClickListener(new BackClickAction());

        }

    }
    //endregion

}
