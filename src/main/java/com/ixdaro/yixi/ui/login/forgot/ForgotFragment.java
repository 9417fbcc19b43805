/*
 * Runs a screen that binds itself into its layout, lets both the system back press and the app bar
 * back button navigate up, and holds a RegisterViewModel scoped to this fragment. countdownTask
 * drives a countdown on the main thread through the handler on RegisterFragment and rewrites the
 * code button label each second. onDestroy removes the task from that handler.
 */
package com.ixdaro.yixi.ui.login.forgot;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.image.BackPressedHelper;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.login.register.RegisterFragment;
import com.ixdaro.yixi.ui.login.register.RegisterViewModel;

import app.databinding.ForgotFragmentBinding;

import app.ui.fragment.HiltBaseFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.fragment.NavHostFragment;

public final class ForgotFragment extends HiltBaseFragment {
    public static final int defaultValue = 0;
    public final Lazy viewModel$delegate;
    /**
     * Seconds left in the countdown; the value is reset to 60 when a run reaches zero.
     */
    public int countdownSeconds = 60;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Counts down once per second and restores the button label at zero
    public final Runnable countdownTask = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            // Each run decrements first, so a countdown starting at 60 shows 59s on its first run
            // and restores the label on its 60th run, about a minute later.
            countdownSeconds--;
            if (countdownSeconds == 0) {
                ((ForgotFragmentBinding) getBinding()).getCodeText.setText("获取");
                countdownSeconds = 60;
                // This clears every pending callback and message on RegisterFragment's handler,
                // not only this task.
                RegisterFragment.mainHandler.removeCallbacksAndMessages(null);
            } else {
                ((ForgotFragmentBinding) getBinding()).getCodeText.setText(countdownSeconds + "s");
                // Reposting itself keeps the loop going, and each run queues exactly one
                // follow-up.
                RegisterFragment.mainHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_forgot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown, so it doesn't outlive the screen.
        RegisterFragment.mainHandler.removeCallbacks(countdownTask);
    }

    @Override
    public void initData() {
        ForgotFragmentBinding binding = (ForgotFragmentBinding) getBinding();
        binding.setFragment(this);
    }

    @Override
    public void initListeners() {
        final class BackPressedAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                NavHostFragment.findNavController(ForgotFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            BackPressedAction() {
                super(0);
            }
        }
        // The back press callback and the app bar click both perform the same navigateUp.
        BackPressedHelper.addCallback(this, false, new BackPressedAction());
        final class BackClickAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                NavHostFragment.findNavController(ForgotFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            BackClickAction() {
                super(0);
            }
        }
        ((ForgotFragmentBinding) getBinding()).appBar.setBackClickListener(new BackClickAction());
    }

    public ForgotFragment() {
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RegisterViewModel.class),
                new ViewModelStoreSupplier(new FragmentSupplier(this)), null);
    }
}
