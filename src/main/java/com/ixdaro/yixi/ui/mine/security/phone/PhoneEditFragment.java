/*
 * Runs the phone edit screen. It binds itself and a PhoneViewModel into the layout and runs
 * PhoneDataCoroutine through a LiveData observed with the view lifecycle. It also keeps a
 * 60-second countdown on a main-thread Handler. countdownTask updates getCodeText each second and
 * posts itself again until the count reaches zero. Then it restores the label "获取" and resets the
 * count to 60. onDestroy clears every pending callback on the shared handler.
 */
package com.ixdaro.yixi.ui.mine.security.phone;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.image.BackPressedHelper;

import com.ixdaro.yixi.R;

import compat.CompatUtils;

import app.databinding.PhoneEditBindingBase;

import kotlin.jvm.internal.Reflection;

import app.login.register.LoginResultObserver;

import phone.PhoneDataCoroutine;
import app.ui.fragment.HiltBaseFragment;

import kotlin.Lazy;
import kotlin.Unit;

import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.LiveDataScope;
import kotlin.coroutines.Continuation;

public final class PhoneEditFragment extends HiltBaseFragment {

    public final Lazy viewModel$delegate;

    /**
     * Static, so every instance shares one handler; removeCallbacksAndMessages(null) on it clears
     * posts from all of them.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Seconds left; it starts at 60 and is set back to 60 when a countdown ends.
     */
    public int countdownSeconds = 60;
    public final Runnable countdownTask = new Runnable() {
        @Override
        @SuppressLint("SetTextI18n")
        public void run() {

            // From 60, run k shows (60−k)s; the 59th run reaches 0, 58 seconds after the first
            // run, and restores the label.
            countdownSeconds--;// 计时递减
            if (countdownSeconds == 0) {
                ((PhoneEditBindingBase) getBinding()).getCodeText.setText("获取");
                countdownSeconds = 60;
                // A null token removes every pending post on the shared handler, not just this
                // task.
                mainHandler.removeCallbacksAndMessages(null);
            } else {
                ((PhoneEditBindingBase) getBinding()).getCodeText.setText(countdownSeconds + "s");
                // The task posts itself again to mainHandler.
                mainHandler.postDelayed(this, 1000L);// 启动任务
            }
        }
    };

    public PhoneEditFragment() {
        PhoneEditOwnerProvider ownerProducer = new PhoneEditOwnerProvider(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PhoneViewModel.class), new PhoneEditViewModelStoreProvider(ownerProducer), null);
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_phone_edit;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the callbacks on mainHandler, which stops a running countdown.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void loadData() {
        ((PhoneEditBindingBase) getBinding()).setFragment(this);
        ((PhoneEditBindingBase) getBinding()).setViewModel(getViewModel());
        // Each loadData call builds a new LiveData and so a new coroutine run; the observer gets
        // the same model that the coroutine uses.
        PhoneViewModel model = getViewModel();
        // The observer goes with the view.
        CompatUtils.createLiveData(null, 0L, (scope, continuation) -> new PhoneDataCoroutine(model).invoke((LiveDataScope<Object>) scope, (Continuation<? super Unit>) continuation), 3).observe(getViewLifecycleOwner(), new LoginResultObserver(model, 3));
    }

    @Override
    public void initViews() {

        BackPressedHelper.addCallback(this, false, () -> {
            NavHostFragment.findNavController(this).navigateUp();
            return Unit.INSTANCE;
        });

        ((PhoneEditBindingBase) getBinding()).appBar.setBackClickListener(() -> {
            NavHostFragment.findNavController(this).navigateUp();
            return Unit.INSTANCE;
        });

    }

    public final PhoneViewModel getViewModel() {
        return (PhoneViewModel) this.viewModel$delegate.getValue();
    }
}
