/*
 * Shows the code entry screen for the phone passed through navigation, with a LoginViewModel
 * scoped to this fragment. initData binds the fragment into the layout and, when an arguments
 * bundle exists, reads phone from it. Without a bundle, phone stays null.
 */
package com.ixdaro.yixi.ui.login.code;

import android.os.Bundle;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.login.ui.Hilt_CodeFragment;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.login.index.LoginViewModel;

import app.databinding.LoginCodeBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import navargs.CodeFragmentArgs;

public final class CodeFragment extends Hilt_CodeFragment {
    public static final int defaultValue = 0;
    public String phone;
    public final Lazy viewModel$delegate;

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_code;
    }

    @Override
    public void initData() {
        LoginCodeBinding binding = (LoginCodeBinding) getBinding();
        binding.setFragment(this);
        if (getArguments() != null) {
            // Reads the "phone" navigation argument from the bundle
            Bundle arguments = getArguments();
            String phoneArg;
            if (arguments == null) {
                phoneArg = null;
            } else {
                // The class loader is set before reading so that the bundle can unpack its values.
                arguments.setClassLoader(CodeFragmentArgs.class.getClassLoader());
                String value;
                // A missing key falls back to "unknown", while a key that is present with a null
                // value is rejected with an exception.
                if (arguments.containsKey("phone")) {
                    value = arguments.getString("phone");
                    if (value == null) {
                        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    value = "unknown";
                }
                phoneArg = new CodeFragmentArgs(value).phone;
            }
            phone = phoneArg;
        }
    }

    public CodeFragment() {
        // The store supplier wraps this fragment, so the view model lives in the fragment's own
        // store rather than the activity's. The null factory leaves creation to the fragment's
        // default factory.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class),
                new ViewModelStoreSupplier(new FragmentSupplier(this)), null);
    }
}
