/*
 * Binds the login screen: it maps the layout's views, attaches five click listeners on the first
 * binding pass, and sends each click to navigation or to the login flow. The constructor maps 11
 * view slots and hands them to LoginBinding. It then tags the root and calls invalidateAll, which
 * sets bit 4 so that the first executeBindings installs the listeners. setFragment stores the
 * fragment that every click branch reads, and each branch does nothing while it is null. The login
 * button checks a stored agreement flag, then the username, then the password. It either shows a
 * toast or starts a login coroutine whose LiveData result the fragment observes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.login.LoginActivity;
import com.ixdaro.yixi.ui.login.index.LoginFragment;
import com.ixdaro.yixi.ui.login.index.LoginViewModel;

import callback.ClickHandler;
import app.login.coroutines.LoginCoroutine;
import app.login.coroutines.LoginResultObserver;
import androidx.navigation.fragment.NavHostFragment;
import compat.CompatUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import kotlin.text.StringsKt;

public class LoginFragmentBinding extends LoginBinding implements ClickHandler.Listener {

    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array. For
     * example, etUsername lands at index 8, which the private constructor casts as an
     * AppCompatEditText.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvDesc, 7);
        sViewsWithIds.put(R.id.etUsername, 8);
        sViewsWithIds.put(R.id.etPassword, 9);
        sViewsWithIds.put(R.id.cbEye, 10);
    }

    // variables
    public long mDirtyFlags = -1L;
    /**
     * Each listener is a ClickHandler that carries an id from 1 to 5, and a click on it ends in
     * _internalCallbackOnClick with that id. executeBindings assigns 1 to the close button, 2 to
     * register, 3 to forgot, 4 to phone login and 5 to the login button.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback3;

    public LoginFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array (indices 0 to 10) with no included layouts, and that
        // array feeds the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // the layout's views are mapped once and handed to the base binding
    private LoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are tracked, which is why onFieldChange
        // always returns false. The order of the casts must match the parameter order of
        // LoginBinding's constructor.
        super(bindingComponent, root, 0,
                (AppCompatCheckBox) bindings[10],
                (AppCompatEditText) bindings[9],
                (AppCompatEditText) bindings[8],
                (AppCompatImageView) bindings[1],
                (TextView) bindings[7],
                (AppCompatTextView) bindings[3],
                (AppCompatButton) bindings[5],
                (AppCompatTextView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[6]);
        // Clears the mapping tags left on the bound views. The root then gets the binding stored
        // under R.id.dataBinding, so the binding can be found from its view.
        closeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        forgotText.setTag(null);
        loginButton.setTag(null);
        phoneLoginText.setTag(null);
        registerText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback5 = new ClickHandler(this, 5);
        mCallback2 = new ClickHandler(this, 2);
        mCallback4 = new ClickHandler(this, 4);
        mCallback3 = new ClickHandler(this, 3);
        // Runs after all five callbacks are assigned, because the rebind it requests sets those
        // fields as click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only bit 4 remains. executeBindings reads only this bit,
            // so the fragment bit has no effect there.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the only accepted id, and it is the same id setFragment passes to
        // notifyPropertyChanged. Any other id returns false, so the caller knows the variable does
        // not belong to this layout.
        if (8 == variableId) {
            setFragment((LoginFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable LoginFragment fragment) {
        // Bit 1 is never tested in executeBindings here. The new fragment takes effect because the
        // click branches read mFragment at click time.
        mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under one lock, so a bit set by another thread after the
            // copy survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L; // reset for next
        }

        // Listeners are attached only when bit 4 is set, which means after invalidateAll. A later
        // setFragment does not reattach them, and it does not need to.
        if ((dirtyFlags & 4L) != 0L) {
            // event binding
            closeButton.setOnClickListener(this.mCallback1);
            forgotText.setOnClickListener(this.mCallback3);
            loginButton.setOnClickListener(this.mCallback5);
            phoneLoginText.setOnClickListener(this.mCallback4);
            registerText.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        switch (sourceId) {
            case 1: {
                // fragment != null
                final boolean hasFragment = mFragment != null;
                if (hasFragment) {
                    // navigateUp returns false when there is no destination to pop back to. In
                    // that case the hosting activity finishes, so the close button always leaves
                    // the screen.
                    boolean backed = NavHostFragment.findNavController(mFragment).navigateUp();
                    if (!backed) {
                        FragmentActivity activity = mFragment.requireActivity();
                        activity.finish();
                    }
                }
                break;
            }
            case 2: {
                // fragment != null
                final boolean hasFragment = mFragment != null;
                if (hasFragment) {
                    // The register, forgot and phone-login branches each navigate to one
                    // destination with no arguments.
                    NavHostFragment.findNavController(mFragment).navigate(R.id.navigation_register, null);
                }
                break;
            }
            case 3: {
                // fragment != null
                final boolean hasFragment = mFragment != null;
                if (hasFragment) {
                    NavHostFragment.findNavController(mFragment).navigate(R.id.navigation_forgot, null);
                }
                break;
            }
            case 4: {
                // fragment != null
                final boolean hasFragment = mFragment != null;
                if (hasFragment) {
                    NavHostFragment.findNavController(mFragment).navigate(R.id.navigation_phone, null);
                }
                break;
            }
            case 5: {
                // fragment != null
                final boolean hasFragment = mFragment != null;
                if (hasFragment) {
                    String message;
                    // The checks run in a fixed order: agreement flag, then username, then
                    // password. The first check that fails picks the toast message, so with no
                    // agreement stored the fields are not even read.
                    if (!SPUtils.getInstance().getBoolean("is_agree")) {
                        message = "\u8bf7\u5148\u540c\u610f\u7528\u6237\u534f\u8bae";
                    } else {
                        // Reads the text through the fragment's own binding cast to LoginBinding,
                        // not through this binding's fields.
                        String username = String.valueOf(((LoginBinding) mFragment.getBinding()).usernameEdit.getText());
                        // isBlank also treats whitespace-only input as empty, so a username of two
                        // spaces gets the same message as an empty one.
                        if (StringsKt.isBlank(username)) {
                            message = "\u8bf7\u8f93\u5165\u7528\u6237\u540d";
                        } else {
                            String password = String.valueOf(((LoginBinding) mFragment.getBinding()).passwordEdit.getText());
                            if (!StringsKt.isBlank(password)) {
                                ((LoginActivity) mFragment.requireActivity()).showLoading();
                                LoginViewModel viewModel = (LoginViewModel) mFragment.viewModel$delegate.getValue();
                                // Builds a LiveData whose coroutine block runs LoginCoroutine with
                                // the username and password as entered, without trimming. The
                                // observer is bound to the fragment's lifecycle and also receives
                                // the username.
                                CompatUtils.createLiveData(null, 0L, (scope, continuation) -> new LoginCoroutine(username, password, viewModel).invoke((androidx.lifecycle.LiveDataScope<Object>) scope, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation), 3)
                                        .observe(mFragment, new LoginResultObserver(mFragment, username, 0));
                                // Returns so the toast below is skipped once the login has
                                // started.
                                return;
                            }
                            message = "\u8bf7\u8f93\u5165\u5bc6\u7801";
                        }
                    }
                    // Reached only when one of the three checks failed, with message set by that
                    // check.
                    ToastUtils.show(message);
                }
                break;
            }
        }
    }

}
