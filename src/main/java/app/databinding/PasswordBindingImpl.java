/*
 * Binds the change password screen: a username label follows the view model's user LiveData, and
 * the confirm button checks the three password fields. The click goes through a ClickHandler to
 * _internalCallbackOnClick, which reads the fields through the fragment's binding. It either shows
 * a toast for the first problem found, or shows a loading dialog and starts the password update in
 * a LiveData observed by the fragment. Setters and LiveData changes only set dirty bits and
 * request a rebind; executeBindings consumes them under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.mine.security.password.PasswordFragment;
import com.ixdaro.yixi.ui.mine.security.password.PasswordViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
import app.loading.LoadingDialog;
import app.mine.RequestObserver;
import app.password.UpdatePasswordCoroutine;
import kotlin.text.StringsKt;
import com.hjq.toast.ToastUtils;
import compat.CompatUtils;
import androidx.lifecycle.LiveDataScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class PasswordBindingImpl extends PasswordBindingBase implements ClickHandler.Listener {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mAppBar, 3);
    sViewsWithIds.put(R.id.tvTip, 4);
    sViewsWithIds.put(R.id.tv1, 5);
    sViewsWithIds.put(R.id.tv2, 6);
    sViewsWithIds.put(R.id.etOldPassword, 7);
    sViewsWithIds.put(R.id.tv3, 8);
    sViewsWithIds.put(R.id.etNewPassword, 9);
    sViewsWithIds.put(R.id.tv4, 10);
    sViewsWithIds.put(R.id.etSurePassword, 11);
  }
  public final androidx.appcompat.widget.AppCompatTextView mboundView1;
  public final android.view.View.OnClickListener mCallback1;

  public PasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private PasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the userData LiveData registered as field 0 in executeBindings.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
        , (com.ixdaro.yixi.views.AppBarView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.btnConfirm.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // The username text is not a base field, so it is held only here.
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(R.id.dataBinding, this);
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // There is only one handler, so the source id is not checked.
    PasswordFragment fragment = this.mFragment;
    if (fragment != null) {
      // Fields are checked in the order old, new, repeated; the first blank one picks the toast
      // text and stops the checks, and whitespace-only input counts as blank.
      String oldPassword = String.valueOf(((PasswordBindingBase) fragment.getBinding()).etOldPassword.getText());
      String message;
      if (StringsKt.isBlank(oldPassword)) {
        message = "请输入原密码";
      } else {
        String newPassword = String.valueOf(((PasswordBindingBase) fragment.getBinding()).etNewPassword.getText());
        if (StringsKt.isBlank(newPassword)) {
          message = "请输入新密码";
        } else {
          String surePassword = String.valueOf(((PasswordBindingBase) fragment.getBinding()).etSurePassword.getText());
          if (StringsKt.isBlank(surePassword)) {
            message = "请再次输入新密码";
          } else {
            // The update starts only when all three fields are filled and the new and repeated
            // values are equal; otherwise the mismatch message is shown.
            if (Intrinsics.areEqual(newPassword, surePassword)) {
              // The dialog is shown before the request starts and is handed to RequestObserver
              // together with the fragment.
              LoadingDialog dialog = new LoadingDialog("正在修改......", null);
              FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
              dialog.show(parentFragmentManager, PasswordFragment.class.getName());
              PasswordViewModel model = fragment.getViewModel();
              // createLiveData returns a LiveData whose block runs UpdatePasswordCoroutine with
              // the captured passwords; observing it with the fragment as lifecycle owner ties
              // delivery of the result to the fragment's lifecycle.
              CompatUtils.createLiveData(null, 0L, (scope, continuation) -> new UpdatePasswordCoroutine(model, oldPassword, newPassword).invoke((LiveDataScope<Object>) scope, (Continuation<? super Unit>) continuation), 3)
                  .observe(fragment, new RequestObserver(dialog, fragment, 1));
              // Returning here skips the toast, which is only for validation failures.
              return;
            }
            message = "两次新密码不一致";
          }
        }
      }
      ToastUtils.show(message);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 3 alone means a full rebind: the button listener is attached and the username
        // re-read.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setFragment((com.ixdaro.yixi.ui.mine.security.password.PasswordFragment) variable);
        } else if (11 == variableId) {
            setViewModel((com.ixdaro.yixi.ui.mine.security.password.PasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  public void setFragment(com.ixdaro.yixi.ui.mine.security.password.PasswordFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
        // Bit 1 lies outside both the 0xd and 0x8 masks, so setting the fragment changes nothing
        // visible; the click handler reads mFragment at click time.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setViewModel(com.ixdaro.yixi.ui.mine.security.password.PasswordViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUserData((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUserData(androidx.lifecycle.MutableLiveData ViewModelUserData, int fieldId) {
    // field id 0 means the whole observed value changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelUserDataGetValueUsername = null;
    com.ixdaro.yixi.entities.User viewModelUserDataGetValue = null;
    androidx.lifecycle.LiveData viewModelUserData = null;
    com.ixdaro.yixi.ui.mine.security.password.PasswordViewModel viewModel = mViewModel;

    // 0xd covers a user data change (0x1), a new view model (0x4) and a full rebind (0x8).
    if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.userData$delegate
                    viewModelUserData = (androidx.lifecycle.MutableLiveData) viewModel.userData$delegate.getValue();
                }
                updateLiveDataRegistration(0, viewModelUserData);

                if (viewModelUserData != null) {
                    // read viewModel.userData$delegate.getValue()
                    viewModelUserDataGetValue = (com.ixdaro.yixi.entities.User) viewModelUserData.getValue();
                }

                // With no view model, user or username, the value passed to setText stays null.
                if (viewModelUserDataGetValue != null) {
                    // read viewModel.userData$delegate.getValue().username
                    viewModelUserDataGetValueUsername = viewModelUserDataGetValue.getUsername();
                }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.btnConfirm.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, viewModelUserDataGetValueUsername);
    }
  }
  // bit 0: viewModel.userData, bit 1: fragment, bit 2: viewModel, bit 3: rebind everything
  public long mDirtyFlags = 0xffffffffffffffffL;
}
