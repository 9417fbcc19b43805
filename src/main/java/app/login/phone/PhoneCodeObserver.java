/*
 * Reacts to the send-code result for one phone number on the fragment it was created with.
 */
package app.login.phone;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.login.phone.PhoneFragment;

import androidx.navigation.fragment.NavHostFragment;

import com.hjq.toast.ToastUtils;

import com.blankj.utilcode.util.SnackbarUtils;
import navargs.CodeFragmentArgs;

/**
 * Handles the send-code result: on success shows a toast and opens the code screen with the phone
 * number; on failure shows a snackbar and stays on the phone screen.
 */
public final class PhoneCodeObserver implements Observer {

    public final String phone;

    public final PhoneFragment fragment;

    public PhoneCodeObserver(String phone,PhoneFragment fragment) {
        this.phone = phone;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A non-Boolean value throws ClassCastException here, and a null one fails the check
        // below.
        Boolean success = (Boolean) obj;
        Intrinsics.checkNotNullParameter(phone, "$phone");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(success, "it");
        if (success) {
            ToastUtils.show("\u83b7\u53d6\u6210\u529f");
            // Only the phone field goes into the Bundle, under the key "phone".
            CodeFragmentArgs args = new CodeFragmentArgs(phone);
            Bundle bundle = new Bundle();
            bundle.putString("phone", args.phone);
            // findNavController throws if the fragment is not inside a NavHost.
            NavHostFragment.findNavController(fragment).navigate(R.id.navigation_code, bundle);
        } else {
            // requireView throws IllegalStateException when the fragment has no view at that
            // moment.
            SnackbarUtils snackbar = SnackbarUtils.with(fragment.requireView());
            snackbar.setMessage("\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25");
            snackbar.show();
        }
    }
}
