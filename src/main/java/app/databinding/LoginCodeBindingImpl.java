/*
 * Wires the close and login buttons of the code login screen to one dispatch method through two
 * ClickHandler objects carrying ids 1 and 2. executeBindings attaches the listeners only on a full
 * rebind, and the fragment is read when a click arrives. A login click checks the stored agreement
 * flag and requires a non-blank code. It then shows loading and starts the phone login coroutine,
 * whose result the fragment observes. A close click navigates up.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.login.LoginActivity;
import com.ixdaro.yixi.ui.login.code.CodeFragment;
import com.ixdaro.yixi.ui.login.index.LoginViewModel;

import callback.ClickHandler;
import app.login.coroutines.PhoneLoginCoroutine;
import androidx.navigation.fragment.NavHostFragment;
import app.login.ui.RegisterResultObserver;
import kotlin.text.StringsKt;
import com.hjq.toast.ToastUtils;
import compat.CompatUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * Binding for the login code screen; both clickable views send their clicks to _internalCallbackOnClick.
 */
public class LoginCodeBindingImpl extends LoginCodeBinding implements ClickHandler.Listener {

    /**
     * The title, description and code input are reached by id only; slots 1 and 2 are the bound
     * buttons.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
        sViewsWithIds.put(R.id.codeView, 5);
    }
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;

    public long mDirtyFlags = -1L;
    public LoginCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LoginCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.ixdaro.yixi.views.VerificationCodeView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.loginButton.setTag(null);
        this.closeButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each handler passes its id back to _internalCallbackOnClick, which branches on it.
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit; bit 0x1 marks a new fragment.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 is the fragment variable; any other id is refused with false.
        if (8 == variableId) {
            setFragment((CodeFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(CodeFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A new fragment alone sets only bit 0x1 and does not reattach the listeners, because
        // clicks read mFragment when they happen.
        if ((dirtyFlags & 0x2L) != 0) {
            this.loginButton.setOnClickListener(this.mCallback2);
            this.closeButton.setOnClickListener(this.mCallback1);
        }
    }

    // id 1: close button, id 2: login button
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                com.ixdaro.yixi.ui.login.code.CodeFragment fragment = mFragment;
                // With no fragment set, a login click does nothing.
                if (fragment != null) {
                    String message;
                    // Without the stored "is_agree" flag set to true, the click only shows a fixed
                    // toast.
                    if (!SPUtils.getInstance().getBoolean("is_agree")) {
                        message = "\u8bf7\u5148\u540c\u610f\u7528\u6237\u534f\u8bae";
                    } else {
                        // The code is read from the fragment's own binding; the cast expects that
                        // binding to be a LoginCodeBinding.
                        String code = ((LoginCodeBinding) fragment.getBinding()).codeView.getText();
                        // A blank or whitespace-only code falls through to the second fixed toast.
                        if (!StringsKt.isBlank(code)) {
                            ((LoginActivity) fragment.requireActivity()).showLoading();
                            LoginViewModel loginViewModel = (LoginViewModel) fragment.viewModel$delegate.getValue();
                            String phone = fragment.phone;
                            // The coroutine receives the fragment's phone field, the entered code
                            // and the view model; a RegisterResultObserver, tied to the fragment's
                            // lifecycle, handles what the LiveData emits.
                            CompatUtils.createLiveData(null, 0L, (scope, continuation) -> new PhoneLoginCoroutine(phone, code, loginViewModel).invoke((androidx.lifecycle.LiveDataScope<Object>) scope, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation), 3)
                                    .observe(fragment, new RegisterResultObserver(fragment, 0));
                            // Returning here skips the toast below once the request has started.
                            return;
                        }
                        message = "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801";
                    }
                    ToastUtils.show(message);
                }
            }
        } else {
            com.ixdaro.yixi.ui.login.code.CodeFragment fragment = mFragment;
            if (fragment != null) {
                // Close navigates up through the fragment's navigation controller; with no
                // fragment set, the click is ignored.
                NavHostFragment.findNavController(fragment).navigateUp();
            }
        }
    }
}
