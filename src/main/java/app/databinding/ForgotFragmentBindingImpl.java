/*
 * Binds the forgot-password layout and sends its two clickable views to one click callback, which
 * checks the form and starts the requests. The constructor maps the inflated views into slots and
 * passes them to the base class. It then creates two ClickHandler listeners with source ids 1 and
 * 2 and calls invalidateAll, so the next executeBindings attaches them. On a click,
 * _internalCallbackOnClick reads the field values through the bound fragment's own binding. It
 * either shows a toast for the first failed check or gets a LiveData from the fragment's
 * RegisterViewModel and observes it with the fragment as lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import callback.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.login.forgot.ForgotFragment;
import com.ixdaro.yixi.ui.login.register.RegisterViewModel;
import com.ixdaro.yixi.views.AppBarView;
import compat.CompatUtils;
import app.ui.fragment.DeviceListObserver;
import app.loading.LoadingDialog;
import observers.DialogObserver;
import app.login.register.ForgotCoroutine;
import app.login.register.RegisterCaptchaCoroutine;
import kotlin.text.StringsKt;
import com.hjq.toast.ToastUtils;
import kotlin.Pair;

import java.util.Map;
import java.util.Objects;

/**
 * Data-binding implementation of the forgot-password screen. It wires the submit button and the
 * get-code text to click handlers that check the inputs and then start the view-model requests.
 */
public class ForgotFragmentBindingImpl extends ForgotFragmentBinding
        implements ClickHandler.Listener {

    /**
     * Maps each view id to its slot in the array built by mapBindings. Slots 0 to 2 are not listed
     * because those views are found by layout tag: the constructor's casts put the root at 0, the
     * get-code text at 1 and the submit button at 2.
     */
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.mAppBar, 3);
        viewIdIndexes.put(R.id.tvTip, 4);
        viewIdIndexes.put(R.id.tv1, 5);
        viewIdIndexes.put(R.id.etUsername, 6);
        viewIdIndexes.put(R.id.tv2, 7);
        viewIdIndexes.put(R.id.etPhone, 8);
        viewIdIndexes.put(R.id.tv3, 9);
        viewIdIndexes.put(R.id.etCaptcha, 10);
        viewIdIndexes.put(R.id.tv4, 11);
        viewIdIndexes.put(R.id.etNewPassword, 12);
        viewIdIndexes.put(R.id.tv5, 13);
        viewIdIndexes.put(R.id.etSurePassword, 14);
    }

    /**
     * Bit 1 marks a new fragment and bit 2 a full invalidation. The starting value of -1 sets
     * every bit until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;

    public final View.OnClickListener submitListener;

    public final View.OnClickListener captchaListener;

    public ForgotFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdIndexes));
    }

    private ForgotFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes here must match viewIdIndexes and the layout's tags; a mismatch makes a
        // cast fail or hands the base class the wrong view. A localFieldCount of 0 means nothing
        // is observed, which fits onFieldChange returning false.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[2],
                (AppCompatEditText) bindings[10],
                (AppCompatEditText) bindings[12],
                (AppCompatEditText) bindings[8],
                (AppCompatEditText) bindings[14],
                (AppCompatEditText) bindings[6],
                (AppBarView) bindings[3],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[4]);
        this.submitButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.getCodeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The second argument is the source id passed back to _internalCallbackOnClick: 2 selects
        // the submit branch and 1 the captcha branch.
        this.submitListener = new ClickHandler(this, 2);
        this.captchaListener = new ClickHandler(this, 1);
        // Sets bit 2, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Field values come from fragment.getBinding() rather than this binding's own fields. With
        // no fragment set, a click in either branch does nothing.
        switch (sourceId) {
            // Captcha request for the phone number in phoneEdit.
            case 1:
                ForgotFragment fragment = this.fragment;
                if (fragment != null) {
                    String phone = String.valueOf(((ForgotFragmentBinding) fragment.getBinding()).phoneEdit.getText());
                    String message = "请输入手机号";
                    if (StringsKt.isBlank(phone)) {
                        message = "请输入手机号";
                    } else {
                        RegisterViewModel registerViewModel = (RegisterViewModel) fragment.viewModel$delegate.getValue();
                        Objects.requireNonNull(registerViewModel);
                        // The request is wrapped in a LiveData whose block calls
                        // RegisterCaptchaCoroutine with the view model and phone. Observing it
                        // with the fragment as owner ties delivery to the fragment's lifecycle, so
                        // results stop arriving once the fragment is destroyed.
                        CompatUtils.createLiveData(
                                null,
                                0L,
                                (scope, continuation) -> RegisterCaptchaCoroutine.INSTANCE.invoke((androidx.lifecycle.LiveDataScope<Object>) scope, registerViewModel, phone, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation),
                                3
                        ).observe(fragment, new DeviceListObserver(fragment, 1));
                        return;
                    }
                    ToastUtils.show(message);
                    return;
                }
                return;
            case 2:
                ForgotFragment fragment2 = this.fragment;
                if (fragment2 != null) {
                    // String.valueOf turns null text into "null", which is not blank.
                    String username = String.valueOf(((ForgotFragmentBinding) fragment2.getBinding()).usernameEdit.getText());
                    // The checks run in a fixed order and message keeps the first failure:
                    // username, phone, captcha, new password, confirmation, then equality. For
                    // example, a filled form with new password abc and confirmation abd passes
                    // every blank check and stops at the equality test, so only the mismatch toast
                    // appears and no request is made.
                    String message = "请输入示例号";
                    if (StringsKt.isBlank(username)) {
                        message = "请输入示例号";
                    } else {
                        String phoneNumber = String.valueOf(((ForgotFragmentBinding) fragment2.getBinding()).phoneEdit.getText());
                        // A missing phone number shows its toast straight away instead of going
                        // through message, but the result the user sees is the same.
                        if (StringsKt.isBlank(phoneNumber)) {
                            ToastUtils.show("请输入手机号");
                            return;
                        }
                        String captcha = String.valueOf(((ForgotFragmentBinding) fragment2.getBinding()).captchaEdit.getText());
                        if (StringsKt.isBlank(captcha)) {
                            message = "请输入验证码";
                        } else {
                            String password = String.valueOf(((ForgotFragmentBinding) fragment2.getBinding()).newPasswordEdit.getText());
                            if (StringsKt.isBlank(password)) {
                                message = "请输入新密码";
                            } else {
                                String rePassword = String.valueOf(((ForgotFragmentBinding) fragment2.getBinding()).confirmPasswordEdit.getText());
                                if (StringsKt.isBlank(rePassword)) {
                                    message = "请再次输入新密码";
                                } else if (!Intrinsics.areEqual(password, rePassword)) {
                                    message = "两次新密码不一致";
                                } else {
                                    // The dialog is shown before the request starts and is passed
                                    // to DialogObserver with the fragment; nothing else in this
                                    // method closes it.
                                    LoadingDialog loadingDialog = new LoadingDialog("正在修改......", null);
                                    FragmentManager parentFragmentManager = fragment2.getParentFragmentManager();
                                    Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
                                    loadingDialog.show(parentFragmentManager, ForgotFragment.class.getName());
                                    RegisterViewModel registerViewModel2 = (RegisterViewModel) fragment2.viewModel$delegate.getValue();
                                    // The request keys are username, newPassword, phone and
                                    // captcha. The confirmation value is not sent; it only gates
                                    // the equality check.
                                    Map<String, String> input = MapsKt.mapOf(new Pair<>("username", username), new Pair<>("newPassword", password), new Pair<>("phone", phoneNumber), new Pair<>("captcha", captcha));
                                    Objects.requireNonNull(registerViewModel2);
                                    CompatUtils.createLiveData(
                                            null,
                                            0L,
                                            (scope, continuation) -> ForgotCoroutine.INSTANCE.invoke((androidx.lifecycle.LiveDataScope<Object>) scope, registerViewModel2, input, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation),
                                            3
                                    ).observe(fragment2, new DialogObserver(loadingDialog, fragment2, 0));
                                    return;
                                }
                            }
                        }
                    }
                    ToastUtils.show(message);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under one lock means a setter that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 reattaches the listeners; bit 1 from setFragment does not. The callback reads
        // this.fragment at click time, so a new fragment needs no rebind.
        if ((dirtyFlags & 2L) != 0) {
            this.submitButton.setOnClickListener(this.submitListener);
            this.getCodeText.setOnClickListener(this.captchaListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 8 is the id of the fragment variable; any other id returns false so the caller knows it
        // was not set.
        if (8 == variableId) {
            setFragment((ForgotFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(ForgotFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
}
