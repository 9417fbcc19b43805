/*
 * Registration screen. initArguments links the binding to this fragment and copies the "phone"
 * navigation argument into the phone field. A self-reposting Runnable drives a once-per-second
 * countdown on the get-code label, running on a main-thread Handler shared by all instances;
 * onDestroy clears that handler's queue. RegisterViewModel is created lazily in this fragment's
 * own store.
 */
package com.ixdaro.yixi.ui.login.register;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.RegisterBinding;

import navargs.RegisterFragmentArgs;

import app.ui.fragment.HiltBaseFragment;

import com.ixdaro.yixi.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class RegisterFragment extends HiltBaseFragment {
    /**
     * Stays null when there are no arguments; otherwise holds the bundled value or "unknown".
     */
    public String phone;
    /**
     * Rests at 60 between runs and is 1 to 59 while the label shows a number.
     */
    public int countdownSeconds = 60;
    public final Runnable countdownTask;
    /**
     * Static, so one queue is shared by every RegisterFragment, and clearing it clears them all.
     */
    public static final Handler mainHandler;
    public final Lazy viewModel$delegate;
    public static final RegisterFragment NULL_FRAGMENT;


    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_register;
    }


    @Override
    public void initArguments() {
        ((RegisterBinding)this.getBinding()).setFragment(this);
        if (this.getArguments() != null) {
            // Reads the "phone" navigation argument
            Bundle arguments = this.getArguments();
            String phoneArgument;
            if (arguments == null) {
                phoneArgument = null;
            } else {
                // Set before reading so any parcelable values in the bundle unparcel with this
                // app's class loader.
                arguments.setClassLoader(RegisterFragmentArgs.class.getClassLoader());
                String bundledPhone;
                if (arguments.containsKey("phone")) {
                    bundledPhone = arguments.getString("phone");
                    if (bundledPhone == null) {
                        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    // A missing key still gives a non-null phone, so the field then shows
                    // "unknown".
                    bundledPhone = "unknown";
                }
                phoneArgument = new RegisterFragmentArgs(bundledPhone).phone;
            }
            this.phone = phoneArgument;
            // A phone number argument fills the phone field.
            if (this.phone != null) {
                ((RegisterBinding)this.getBinding()).phoneEdit.setText(this.phone);
            }
        }

    }


    public RegisterFragment() {
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(new FragmentProvider(this));
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RegisterViewModel.class), storeProducer, null);
        // Reposts itself every 1000 ms: starting from 60, the label reads "59s", "58s" and so on
        // until the value reaches 0 and the text goes back to "获取". Nothing in this class resets
        // countdownSeconds except this task at 0, which sets it back to 60 for the next run.
        this.countdownTask = new Runnable() {
            @Override
            @SuppressLint({"SetTextI18n"})
            public void run() {
                RegisterFragment fragment = RegisterFragment.this;
                // Pre-decrement means the test sees the new value: with 1 left, the run turns it
                // to 0 and restores the label instead of showing "0s".
                if (--fragment.countdownSeconds == 0) {
                    ((RegisterBinding)fragment.getBinding()).getCodeText.setText("获取");
                    fragment.countdownSeconds = 60;
                    // Empties the shared handler, which also drops callbacks queued by any other
                    // instance.
                    RegisterFragment.mainHandler.removeCallbacksAndMessages(null);
                } else {
                    ((RegisterBinding)fragment.getBinding()).getCodeText.setText(fragment.countdownSeconds + "s");
                    RegisterFragment.mainHandler.postDelayed(this, 1000L);
                }

            }
        };
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so no queued run reaches getBinding after destruction.
        mainHandler.removeCallbacksAndMessages(null);
    }

    static {
        NULL_FRAGMENT = null;
        Looper mainLooper = Looper.getMainLooper();
        // Bound to the main looper so run() updates the label on the UI thread.
        mainHandler = new Handler(mainLooper);
    }
}
