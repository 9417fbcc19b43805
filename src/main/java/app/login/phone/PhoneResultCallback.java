package app.login.phone;

import app.captcha.BlockPuzzleDialog;

import checks.ArgumentChecker;

import com.ixdaro.yixi.ui.login.phone.PhoneFragment;
import com.ixdaro.yixi.ui.login.phone.PhoneViewModel;

import livedata.LiveDataBuilder;

import java.util.Objects;

import utils.LogTagHelper;
import utils.Logger;

/**
 * Runs after the captcha dialog; only the exact string "true" starts sending the code, and any
 * other result, null included, is only logged.
 */
public final class PhoneResultCallback implements BlockPuzzleDialog.CaptchaCallback {

    public final PhoneFragment fragment;

    public final String phone;

    public PhoneResultCallback(PhoneFragment fragment,String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onResult(String str) {
        Object[] contents = {"demoapp", ArgumentChecker.concat("result:", str)};
        Objects.requireNonNull(Logger.CONFIG);
        LogTagHelper.checkTag("");
        Logger.log(4, "", contents);
        if (ArgumentChecker.isEqual("true", str)) {
            PhoneFragment fragment = this.fragment;
            String phone = this.phone;
            Objects.requireNonNull(fragment);
            ArgumentChecker.checkParam(phone, "phone");
            PhoneViewModel viewModel = (PhoneViewModel) fragment.viewModelLazy.getValue();
            Objects.requireNonNull(viewModel);
            // Each passing captcha starts a new request and a new observer bound to the fragment's
            // lifecycle, so repeated passes send repeated requests.
            LiveDataBuilder.liveData(null, 0L, new SendCodeBlock(viewModel, phone, null), 3)
                    .observe(fragment, new PhoneCodeObserver(phone, fragment));
        }
    }
}
