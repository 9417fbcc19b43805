/*
 * Receives the captcha dialog's result and, only when it is the string "true", starts the
 * send-code request for the phone through the fragment's view model, observing it with
 * PhoneCodeObserver.
 */
package app.login.phone;

import app.captcha.BlockPuzzleDialog;

import kotlin.jvm.internal.Intrinsics;

import com.ixdaro.yixi.ui.login.phone.PhoneFragment;
import com.ixdaro.yixi.ui.login.phone.PhoneViewModel;

import compat.CompatUtils;


import java.util.Objects;

import com.blankj.utilcode.util.LogUtils;

public final class PhoneResultCallback implements BlockPuzzleDialog.CaptchaCallback {

    public final PhoneFragment fragment;

    public final String phone;

    public PhoneResultCallback(PhoneFragment fragment,String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onResult(String result) {
        // Every result is logged at info level before it is checked.
        Object[] contents = {"demoapp", Intrinsics.stringPlus("result:", result)};
        LogUtils.log(LogUtils.I, "", contents);
        // Any other value, including null, leaves the screen unchanged.
        if (Intrinsics.areEqual("true", result)) {
            Objects.requireNonNull(fragment);
            Intrinsics.checkNotNullParameter(phone, "phone");
            PhoneViewModel viewModel = (PhoneViewModel) fragment.viewModel$delegate.getValue();
            Objects.requireNonNull(viewModel);
            // Each accepted result creates a new LiveData running PhoneCaptchaCoroutine with the
            // view model and phone; observing with the fragment as owner delivers only while the
            // fragment is started.
            CompatUtils.createLiveData(null, 0L, (scope, continuation) -> PhoneCaptchaCoroutine.INSTANCE.invoke((androidx.lifecycle.LiveDataScope<Object>) scope, viewModel, phone, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation), 3)
                    .observe(fragment, new PhoneCodeObserver(phone, fragment));
        }
    }
}
