/*
 * Binds the registration form: five clickable views get ClickHandler listeners with ids 1 to 5,
 * attached on the binding pass after invalidateAll, and _internalCallbackOnClick acts on the bound
 * RegisterFragment. Three ids navigate up. One checks the stored agreement flag and a phone
 * number, then starts a code request. One validates the form fields in order, builds a parameter
 * map and starts registration. Both requests run as live data built by CompatUtils.createLiveData
 * and observed with the fragment as lifecycle owner, so results reach the observers only while the
 * fragment is active.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.login.LoginActivity;
import com.ixdaro.yixi.ui.login.register.RegisterFragment;
import com.ixdaro.yixi.ui.login.register.RegisterViewModel;

import java.util.Map;
import java.util.Objects;

import callback.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import compat.CompatUtils;
import app.login.ui.RegisterResultObserver;
import app.login.register.DoRegisterCoroutine;
import app.login.register.LoginResultObserver;
import app.login.register.RegisterCaptchaCoroutine;
import androidx.navigation.fragment.NavHostFragment;
import com.blankj.utilcode.util.SPUtils;
import kotlin.text.StringsKt;
import com.hjq.toast.ToastUtils;
import kotlin.Pair;

public class RegisterBindingImpl extends RegisterBinding implements ClickHandler.Listener {

    /**
     * Maps the text and input ids to slots 6 to 15. Slots 0 to 5, the root and the five clickable
     * views, come from the views' tags.
     */
    public static final SparseIntArray viewIdIndices;
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener backTextClickListener;
    /**
     * Bit 1 marks a new fragment and bit 4 a full invalidate.
     */
    public long dirtyFlags;
    public final View.OnClickListener registerClickListener;
    public final View.OnClickListener toLoginClickListener;
    public final View.OnClickListener getCodeClickListener;

    static {
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.tvTitle, 6);
        viewIdIndices.put(R.id.tvDesc, 7);
        viewIdIndices.put(R.id.etUsername, 8);
        viewIdIndices.put(R.id.etPassword, 9);
        viewIdIndices.put(R.id.cbEye, 10);
        viewIdIndices.put(R.id.etSurePassword, 11);
        viewIdIndices.put(R.id.cbEye2, 12);
        viewIdIndices.put(R.id.etPhone, 13);
        viewIdIndices.put(R.id.etCaptcha, 14);
        viewIdIndices.put(R.id.etParentCode, 15);
    }

    public RegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 16 slots cover every mapped view; the private constructor casts each one to the type
        // the base class expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdIndices));
    }

    private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[10], (AppCompatCheckBox) bindings[12], (AppCompatEditText) bindings[14], (AppCompatEditText) bindings[15], (AppCompatEditText) bindings[9], (AppCompatEditText) bindings[13], (AppCompatEditText) bindings[11], (AppCompatEditText) bindings[8], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (TextView) bindings[7], (AppCompatButton) bindings[5], (AppCompatTextView) bindings[4], (TextView) bindings[2], (TextView) bindings[6]);
        this.dirtyFlags = -1;
        this.closeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.getCodeText.setTag(null);
        this.registerButton.setTag(null);
        this.loginText.setTag(null);
        this.backText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids are 1 close, 2 back text, 3 get code, 4 to login and 5 register; they select the
        // cases in _internalCallbackOnClick.
        this.getCodeClickListener = new ClickHandler(this, 3);
        this.toLoginClickListener = new ClickHandler(this, 4);
        this.closeClickListener = new ClickHandler(this, 1);
        this.backTextClickListener = new ClickHandler(this, 2);
        this.registerClickListener = new ClickHandler(this, 5);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 4 attaches listeners. A later setFragment needs no rebinding, because clicks
        // read the fragment when they happen.
        if ((dirtyFlags & 4) != 0) {
            this.closeButton.setOnClickListener(this.closeClickListener);
            this.getCodeText.setOnClickListener(this.getCodeClickListener);
            this.registerButton.setOnClickListener(this.registerClickListener);
            this.loginText.setOnClickListener(this.toLoginClickListener);
            this.backText.setOnClickListener(this.backTextClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local field count is 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 8, the fragment, is accepted; other ids return false.
        if (8 == variableId) {
            setFragment((RegisterFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(RegisterFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackId, View view) {
        // The flag stays true only while the fragment read at click time is non-null; with no
        // fragment, every case returns without acting.
        boolean fragmentJavaLangObjectNull = true;
        RegisterFragment fragment;
        switch (_internalCallbackId) {
            case 1:
                fragment = this.fragment;
                if (fragment == null) {
                    fragmentJavaLangObjectNull = false;
                }
                if (fragmentJavaLangObjectNull) {
                    // Close, back text and to login (ids 1, 2 and 4) all just navigate up one
                    // level.
                    NavHostFragment.findNavController(fragment).navigateUp();
                    return;
                }
                return;
            case 2:
                fragment = this.fragment;
                if (fragment == null) {
                    fragmentJavaLangObjectNull = false;
                }
                if (fragmentJavaLangObjectNull) {
                    NavHostFragment.findNavController(fragment).navigateUp();
                    return;
                }
                return;
            case 3:
                RegisterFragment fragment2 = this.fragment;
                if (fragment2 == null) {
                    fragmentJavaLangObjectNull = false;
                }
                if (fragmentJavaLangObjectNull) {
                    // The agreement flag defaults to false, so a missing preference key counts as
                    // not agreed and blocks the code request with a toast.
                    if (!SPUtils.getInstance().getBoolean("is_agree", false)) {
                        ToastUtils.show("请先同意用户协议");
                        return;
                    }
                    // The phone number is read from phoneEdit, as case 5 reads it.
                    String phone = String.valueOf(((RegisterBinding) fragment2.getBinding()).phoneEdit.getText());
                    // isBlank treats empty and whitespace-only text alike, so a phone made of
                    // spaces is refused, while a non-blank phone is sent untrimmed.
                    if (StringsKt.isBlank(phone)) {
                        ToastUtils.show("请输入手机号");
                        return;
                    } else {
                        // Request a verification code for the entered phone number
                        RegisterViewModel viewModel = (RegisterViewModel) fragment2.viewModel$delegate.getValue();
                        // The view model comes from the fragment's lazy delegate; requireNonNull
                        // throws if it is null instead of passing null into the coroutine.
                        Objects.requireNonNull(viewModel);
                        // The coroutine receives the view model and phone. RegisterResultObserver,
                        // built with the fragment and 1, receives what the live data emits while
                        // the fragment is active.
                        CompatUtils.createLiveData(null, 0L, (scope, continuation) -> RegisterCaptchaCoroutine.INSTANCE.invoke((androidx.lifecycle.LiveDataScope<Object>) scope, viewModel, phone, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation), 3).observe(fragment2, new RegisterResultObserver(fragment2, 1));
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                RegisterFragment fragment3 = this.fragment;
                if (fragment3 == null) {
                    fragmentJavaLangObjectNull = false;
                }
                if (fragmentJavaLangObjectNull) {
                    NavHostFragment.findNavController(fragment3).navigateUp();
                    return;
                }
                return;
            case 5:
                RegisterFragment fragment4 = this.fragment;
                if (fragment4 == null) {
                    fragmentJavaLangObjectNull = false;
                }
                if (fragmentJavaLangObjectNull) {
                    // Fields are checked in the order username, password, confirm password, match,
                    // phone, captcha. The first failing check shows its toast and stops, so only
                    // one message appears per click.
                    String message = "请输入用户名";
                    String username = String.valueOf(((RegisterBinding) fragment4.getBinding()).usernameEdit.getText());
                    if (StringsKt.isBlank(username)) {
                        ToastUtils.show(message);
                        return;
                    }
                    String password = String.valueOf(((RegisterBinding) fragment4.getBinding()).passwordEdit.getText());
                    if (StringsKt.isBlank(password)) {
                        ToastUtils.show("请输入密码");
                        return;
                    }
                    String surePassword = String.valueOf(((RegisterBinding) fragment4.getBinding()).confirmPasswordEdit.getText());
                    if (StringsKt.isBlank(surePassword)) {
                        ToastUtils.show("请输入确认密码");
                        return;
                    } else if (!Intrinsics.areEqual(password, surePassword)) {
                        ToastUtils.show("两次密码不一致");
                        return;
                    } else {
                        String phone2 = String.valueOf(((RegisterBinding) fragment4.getBinding()).phoneEdit.getText());
                        if (StringsKt.isBlank(phone2)) {
                            ToastUtils.show("请输入手机号");
                            return;
                        }
                        String code = String.valueOf(((RegisterBinding) fragment4.getBinding()).captchaEdit.getText());
                        if (StringsKt.isBlank(code)) {
                            ToastUtils.show("请输入验证码");
                            return;
                        }
                        // The parent code is never checked, so it may be empty, and scope is
                        // fixed. The map holds the raw texts, so surrounding spaces reach the
                        // request.
                        Map<String, String> param = MapsKt.mapOf(new Pair<>("username", username), new Pair<>("password", password), new Pair<>("phone", phone2), new Pair<>("captcha", code), new Pair<>("parentCode", String.valueOf(((RegisterBinding) fragment4.getBinding()).parentCodeEdit.getText())), new Pair<>("scope", "yixi"));
                        ((LoginActivity) fragment4.requireActivity()).showLoading();
                        // By now showLoading has run on the host, which must be a LoginActivity or
                        // the cast throws; the view model is then fetched as in case 3.
                        RegisterViewModel viewModel = (RegisterViewModel) fragment4.viewModel$delegate.getValue();
                        Objects.requireNonNull(viewModel);
                        // Registration runs as live data from DoRegisterCoroutine with the view
                        // model and the map, observed by LoginResultObserver built with the
                        // fragment and 0.
                        CompatUtils.createLiveData(null, 0L, (scope, continuation) -> DoRegisterCoroutine.INSTANCE.invoke((androidx.lifecycle.LiveDataScope<Object>) scope, viewModel, param, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation), 3).observe(fragment4, new LoginResultObserver(fragment4, 0));
                        return;
                    }
                } else {
                    return;
                }
            // Ids outside 1 to 5 are ignored.
            default:
                return;
        }
    }
}
