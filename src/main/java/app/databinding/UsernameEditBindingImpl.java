/*
 * Binds the username edit screen: the edit field shows the String held in the view model's
 * username LiveData, and the submit button sends clicks through a ClickHandler to
 * _internalCallbackOnClick. setFragment, setViewModel and LiveData changes each set a dirty bit
 * and request a rebind. executeBindings takes the flags under the lock, re-registers the observer
 * and writes the text. A submit click reads the fragment's current text and refuses a blank one
 * with a toast. Otherwise it shows a loading dialog and starts the update coroutine.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.mine.security.username.UsernameEditFragment;
import com.ixdaro.yixi.ui.mine.security.username.UsernameViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.loading.LoadingDialog;
import app.login.coroutines.LoginResultObserver;
import kotlin.text.StringsKt;
import com.hjq.toast.ToastUtils;
import app.username.coroutines.UpdateUsernameCoroutine;
import compat.CompatUtils;
import androidx.lifecycle.LiveDataScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Binding for the username edit screen: shows the value from the view model's LiveData in the edit
 * field and sends the submit click to _internalCallbackOnClick.
 */
public class UsernameEditBindingImpl extends UsernameEditBindingBase implements ClickHandler.Listener {

    /**
     * Slots 3 to 8 are reached by id and get no bound values; slots 1 and 2 are the edit field and
     * the button.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mAppBar, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvTip, 5);
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.tv, 7);
        sViewsWithIds.put(R.id.view2, 8);
    }
    public final android.view.View.OnClickListener mCallback1;

    public long mDirtyFlags = -1L;
    public UsernameEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus views 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private UsernameEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the username LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.ixdaro.yixi.views.AppBarView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            );
        this.submitButton.setTag(null);
        this.usernameEditText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 marks the submit button when ClickHandler calls back into _internalCallbackOnClick.
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-rebind bit; bits 0x1, 0x2 and 0x4 mark LiveData, fragment
                // and view model changes.
                mDirtyFlags = 0x8L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((androidx.lifecycle.MutableLiveData) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.MutableLiveData ViewModelUsername, int fieldId) {
        // Only field id 0, a change of the whole LiveData value, sets bit 0x1 and returns true so
        // that a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 goes to setFragment and id 11 to setViewModel; any other id returns false.
        if (8 == variableId) {
            setFragment((UsernameEditFragment) variable);
        } else if (11 == variableId) {
            setViewModel((UsernameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(UsernameEditFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public void setViewModel(UsernameViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing the flags under the lock keeps changes made during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both stay null when there is no view model or no LiveData, and the edit field is then
        // set to null.
        androidx.lifecycle.MutableLiveData viewModelUsername = null;
        java.lang.String viewModelUsernameValue = null;
        com.ixdaro.yixi.ui.mine.security.username.UsernameViewModel viewModel = this.viewModel;

        // Mask 0xd skips bit 1: a new fragment alone does not reread the LiveData, since
        // _internalCallbackOnClick reads the field on each click.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.username
                    viewModelUsername = (androidx.lifecycle.MutableLiveData) viewModel.username.getValue();
                }
            // Moves the slot-0 observer to the LiveData just read, or removes it when that is
            // null.
            updateLiveDataRegistration(0, viewModelUsername);


            if (viewModelUsername != null) {
                // read viewModel.username.getValue()
                viewModelUsernameValue = (java.lang.String) viewModelUsername.getValue();
            }
        }
        // The listener is attached only on a full rebind; later passes leave it in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs on LiveData, view model or full-rebind bits, so a LiveData change overwrites
            // whatever the user has typed.
            TextViewBindingAdapter.setText(this.usernameEditText, viewModelUsernameValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // sourceId is not checked: the only callback carries id 1, so every call is treated as a
        // submit.
        com.ixdaro.yixi.ui.mine.security.username.UsernameEditFragment fragment = this.fragment;

        if (fragment != null) {
            // Blank text, including whitespace-only text, shows a fixed toast and starts nothing.
            if (StringsKt.isBlank(String.valueOf(((UsernameEditBindingBase) fragment.getBinding()).usernameEditText.getText()))) {
                ToastUtils.show("\u65b0\u661f\u6cb3\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
            } else {
                // The dialog is shown on the parent fragment manager, under the fragment's class
                // name, before the request starts; the LoginResultObserver receives it along with
                // the fragment.
                LoadingDialog loadingDialog = new LoadingDialog("\u6b63\u5728\u4fee\u6539......", null);
                androidx.fragment.app.FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                loadingDialog.show(parentFragmentManager, UsernameEditFragment.class.getName());
                UsernameViewModel usernameViewModel = (UsernameViewModel) fragment.viewModel$delegate.getValue();
                // The text is read again after the blank check and is passed to the coroutine
                // together with the view model.
                String username = String.valueOf(((UsernameEditBindingBase) fragment.getBinding()).usernameEditText.getText());
                CompatUtils.createLiveData(null, 0L, (scope, continuation) -> new UpdateUsernameCoroutine(usernameViewModel, username).invoke((LiveDataScope<Object>) scope, (Continuation<? super Unit>) continuation), 3)
                        .observe(fragment, new LoginResultObserver(loadingDialog, fragment, 1));
            }
        }
    }
}
