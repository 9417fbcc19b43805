/*
 * Lets the user edit their nickname in a fragment bound to its own MineViewModel. Both system back
 * and the app bar's back button navigate up in the navigation graph. The app bar's right button
 * validates the entered text, shows a non-cancelable loading dialog, and starts the update. The
 * update runs as a LiveData built from NicknameUpdateBlock, and NickNameObserver, which owns the
 * dialog, receives the result.
 */
package com.ixdaro.yixi.ui.mine.info;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.mine.index.MineViewModel;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.Unit;

import app.databinding.NickNameBindingBase;

import app.loading.LoadingDialogController;

import kotlin.jvm.functions.Function0;

import app.image.BackPressedHelper;

import compat.CompatUtils;

import mineindex.NicknameUpdateBlock;

import app.mine.Hilt_NickNameFragment;
import app.mine.NickNameObserver;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import com.hjq.toast.ToastUtils;
import androidx.lifecycle.LiveDataScope;
import kotlin.coroutines.Continuation;

/**
 * 昵称设置
 */
public final class NickNameFragment extends Hilt_NickNameFragment<NickNameBindingBase> {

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
        return R.layout.fragment_mine_nickname;
    }

    @Override
    public void refreshData() {

        getViewModel().loadUserData();

    }

    @Override
    public void initView() {

        getBinding().setFragment(this);
        getBinding().setViewModel(getViewModel());

        final class BackPressedAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                NavHostFragment.findNavController(NickNameFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            BackPressedAction() {
                super(0);
            }
        }

        // System back runs the same navigateUp as the app bar's back button, so both leave this
        // screen in the same way.
        BackPressedHelper.addCallback(this, false, new BackPressedAction() );


        final class BackClickAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                NavHostFragment.findNavController(NickNameFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            BackClickAction() {
                super(0);
            }
        }
        getBinding().appBar.setBackClickListener(new BackClickAction());


        final class RightClickAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {

                // The raw text is sent as entered. Surrounding spaces are not trimmed.
                final String nickName = String.valueOf(getBinding().nickNameEdit.getText());
                // Empty or whitespace-only input, for example "   ", only shows the toast, and no
                // request starts.
                if (StringsKt.isBlank(nickName)) {
                    ToastUtils.show("请输入昵称");
                } else {

                    Context context = requireContext();
                    LoadingDialogController loadingDialog = new LoadingDialogController(context, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogBackgroundNull);
                    builder.setView(LayoutInflater.from(loadingDialog.context).inflate(R.layout.loading_dialog, null));
                    // The dialog cannot be dismissed by the user, so it stays up until the
                    // observer deals with it.
                    builder.setCancelable(false);
                    loadingDialog.dialog = builder.create();
                    loadingDialog.show();
                    // The model and nickName are fixed at click time. Each click builds a new
                    // LiveData and observer, so two clicks start two updates.
                    MineViewModel model = getViewModel();
                    // NicknameUpdateBlock runs the update through a LiveData;
                    // NickNameObserver receives the loading dialog and the new nickname so
                    // it can handle the result.
                    CompatUtils.createLiveData(null, 0L, (scope, continuation) -> new NicknameUpdateBlock(model, nickName).invoke((LiveDataScope<Object>) scope, (Continuation<? super Unit>) continuation), 3)
                            .observe(NickNameFragment.this, new NickNameObserver( loadingDialog, NickNameFragment.this, nickName));

                }

                return Unit.INSTANCE;
            }

            RightClickAction() {
                super(0);
            }
        }
        // The right button is the only path that submits a nickname.
        getBinding().appBar.setRightClickListener(new RightClickAction());

    }
    //endregion

}
