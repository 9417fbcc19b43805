/*
 * Binds the phone-change screen: it shows the current user's phone in a hint line and wires the
 * get-code text and the submit button to click handlers. setViewModel(), setFragment(),
 * invalidateAll() and changes to the observed user LiveData each set a bit in mDirtyFlags and
 * request a rebind. executeBindings() then swaps the bits out under the lock and refreshes only
 * what those bits cover. Clicks arrive in _internalCallbackOnClick() with id 1 for sending a code
 * and id 2 for submitting. Both read input from the fragment's binding and start a request whose
 * LiveData the fragment observes.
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
import androidx.lifecycle.LiveData;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.entities.User;
import com.ixdaro.yixi.ui.mine.security.phone.PhoneEditFragment;
import com.ixdaro.yixi.ui.mine.security.phone.PhoneViewModel;
import com.ixdaro.yixi.views.AppBarView;

import java.util.Objects;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.loading.LoadingDialog;
import callback.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
import compat.CompatUtils;
import callbacks.DeviceLoadCallback;
import app.mine.RequestObserver;
import requests.ChangePhoneRequest;
import requests.SendCodeRequest;
import kotlin.text.StringsKt;
import com.hjq.toast.ToastUtils;
import androidx.lifecycle.LiveDataScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class PhoneEditBinding extends PhoneEditBindingBase implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids to array slots 4 to 10. Slots 1 to 3 are the hint view, the get-code text and
        // the submit button, which the constructor untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mAppBar, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tv, 6);
        sViewsWithIds.put(R.id.etPhone, 7);
        sViewsWithIds.put(R.id.view2, 8);
        sViewsWithIds.put(R.id.etCaptcha, 9);
        sViewsWithIds.put(R.id.view3, 10);
    }

    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener sendCodeClickListener;
    public final View.OnClickListener submitClickListener;

    public PhoneEditBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root, three bound views and seven id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private PhoneEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the user LiveData, is watched through onFieldChange() with id 0.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[3]
                , (AppCompatEditText) bindings[9]
                , (AppCompatEditText) bindings[7]
                , (AppBarView) bindings[4]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[5]
                , (View) bindings[8]
                , (View) bindings[10]
        );
        // Clears the tags that marked the bound views for lookup, then stores this binding on the
        // root.
        this.submitButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.getCodeText.setTag(null);
        this.hintView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.sendCodeClickListener = new ClickHandler(this, 1);
        this.submitClickListener = new ClickHandler(this, 2);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 11 is the one setViewModel() reports and id 8 the one setFragment() reports; any
        // other id returns false so the caller knows the value was not taken.
        if (11 == variableId) {
            setViewModel((PhoneViewModel) variable);
        } else if (8 == variableId) {
            setFragment((PhoneEditFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PhoneViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 makes executeBindings() fetch and register the user LiveData again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setFragment(PhoneEditFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Bit 0x2 lies outside mask 0xd, so a new fragment changes no view; the click handlers
            // read the field directly when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Reads the number from the fragment's binding, not from this instance's
                    // fields.
                    String phone = String.valueOf(((PhoneEditBindingBase) fragment.getBinding()).phoneEditText.getText());
                    // isBlank treats empty and whitespace-only input alike, so "  " gets the toast
                    // and no request is sent.
                    if (StringsKt.isBlank(phone)) {
                        ToastUtils.show("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
                    } else {
                        PhoneViewModel model = fragment.getViewModel();
                        // Throws NullPointerException before any request if the fragment has no
                        // view model.
                        Objects.requireNonNull(model);
                        // The lambda captures model and phone, so later edits to the field do not
                        // change this request. The resulting LiveData is observed with the
                        // fragment as lifecycle owner and a DeviceLoadCallback as observer.
                        CompatUtils.createLiveData(null, 0L, (scope, continuation) -> new SendCodeRequest(model, phone).invoke((LiveDataScope<Object>) scope, (Continuation<? super Unit>) continuation), 3)
                                .observe(fragment, new DeviceLoadCallback(fragment, 1));
                    }
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    String message;
                    // Checks run in order: an empty phone first, then an empty captcha; the
                    // request starts only when both are filled.
                    if (StringsKt.isBlank(String.valueOf(((PhoneEditBindingBase) fragment.getBinding()).phoneEditText.getText()))) {
                        message = "\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a";
                    } else {
                        if (!StringsKt.isBlank(String.valueOf(((PhoneEditBindingBase) fragment.getBinding()).captchaEditText.getText()))) {
                            // The dialog is shown before the request starts and is handed to
                            // RequestObserver along with the fragment.
                            LoadingDialog loadingDialog = new LoadingDialog("\u6b63\u5728\u4fee\u6539......", null);
                            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                            Intrinsics.checkNotNull(parentFragmentManager, "parentFragmentManager");
                            // The dialog is added to the parent fragment manager under the
                            // fragment class name as its tag.
                            loadingDialog.show(parentFragmentManager, PhoneEditFragment.class.getName());
                            PhoneViewModel model = fragment.getViewModel();
                            String phone = String.valueOf(((PhoneEditBindingBase) fragment.getBinding()).phoneEditText.getText());
                            String captcha = String.valueOf(((PhoneEditBindingBase) fragment.getBinding()).captchaEditText.getText());
                            Objects.requireNonNull(model);
                            CompatUtils.createLiveData(null, 0L, (scope, continuation) -> new ChangePhoneRequest(model, phone, captcha).invoke((LiveDataScope<Object>) scope, (Continuation<? super Unit>) continuation), 3)
                                    .observe(fragment, new RequestObserver(loadingDialog, fragment, 2));
                            // Returns so that the toast below is skipped on the request path.
                            return;
                        }
                        message = "\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a";
                    }
                    // Shows whichever of the two validation messages was chosen above.
                    ToastUtils.show(message);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneViewModel viewModel = this.viewModel;
        // Holds the hint text; it stays null unless bit 0x1, 0x4 or 0x8 is set.
        java.lang.String stringFormatXGetUserGetPhone = null;
        // Mask 0xd covers user LiveData changes (0x1), a new view model (0x4) and a full rebind
        // (0x8); a fragment change (0x2) alone leaves the hint untouched. Example: after
        // setViewModel() the flags are 0x4, so 0x4 & 0xd is nonzero and the hint is rebuilt.
        long userDirtyFlags = dirtyFlags & 0xdL;

        if (userDirtyFlags != 0) {
            LiveData userLiveData;
            if (viewModel != null) {
                userLiveData = (androidx.lifecycle.MutableLiveData) viewModel.userData$delegate.getValue();
            } else {
                userLiveData = null;
            }
            // Registering slot 0 moves observation to the current LiveData, or drops it when null,
            // so that later changes reach onFieldChange(0, ...).
            updateLiveDataRegistration(0, userLiveData);

            User user;
            if (userLiveData != null) {
                user = (User) userLiveData.getValue();
            } else {
                user = null;
            }
            if (user != null) {
                stringFormatXGetUserGetPhone = user.getPhone();
            }
            // Prepends a fixed label. With no user the phone part is null, and stringPlus turns it
            // into the text null.
            stringFormatXGetUserGetPhone = Intrinsics.stringPlus("更换手机号后，下次登录可使用新手机号登录。当前手机号：", stringFormatXGetUserGetPhone);
        }
        // Bit 0x8 comes only from invalidateAll(), so the listeners are attached on the first pass
        // or after a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(this.submitClickListener);
            this.getCodeText.setOnClickListener(this.sendCodeClickListener);
        }
        if (userDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.hintView, stringFormatXGetUserGetPhone);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the observed user LiveData
            case 0 : {
                androidx.lifecycle.MutableLiveData userLiveData = (androidx.lifecycle.MutableLiveData) object;
                // Only fieldId 0 sets a flag; any other id returns false and causes no rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        // Bit 0x1 is inside mask 0xd, so the next pass rereads the user and
                        // rebuilds the hint; returning true tells the caller that a rebind is
                        // needed.
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits rather than adding to them; 0x8 alone still covers the
            // hint through mask 0xd and reattaches the listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
