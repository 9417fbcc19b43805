/*
 * Declares the views and variables of the change password layout. The three password fields and
 * the confirm button are kept so other code can read the entered text, as the confirm handler does
 * through the fragment's binding. The labels and tip text passed to the constructor are not
 * stored.
 */
package app.databinding;

import android.view.View;

public abstract class PasswordBindingBase extends androidx.databinding.ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatButton btnConfirm;

  public final androidx.appcompat.widget.AppCompatEditText etNewPassword;

  public final androidx.appcompat.widget.AppCompatEditText etOldPassword;

  public final androidx.appcompat.widget.AppCompatEditText etSurePassword;

  public final com.ixdaro.yixi.views.AppBarView mAppBar;

  /**
   * Set through setViewModel; its userData LiveData feeds the username label.
   */
  public com.ixdaro.yixi.ui.mine.security.password.PasswordViewModel mViewModel;

  /**
   * Read when the confirm button is clicked; a null fragment makes the click do nothing.
   */
  public com.ixdaro.yixi.ui.mine.security.password.PasswordFragment mFragment;

  public PasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnConfirm,
      androidx.appcompat.widget.AppCompatEditText etNewPassword,
      androidx.appcompat.widget.AppCompatEditText etOldPassword,
      androidx.appcompat.widget.AppCompatEditText etSurePassword,
      com.ixdaro.yixi.views.AppBarView mAppBar, androidx.appcompat.widget.AppCompatTextView tv1,
      androidx.appcompat.widget.AppCompatTextView tv2,
      androidx.appcompat.widget.AppCompatTextView tv3,
      androidx.appcompat.widget.AppCompatTextView tv4,
      androidx.appcompat.widget.AppCompatTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etSurePassword = etSurePassword;
    this.mAppBar = mAppBar;
  }

  public abstract void setViewModel(
      com.ixdaro.yixi.ui.mine.security.password.PasswordViewModel viewModel);

  public abstract void setFragment(
      com.ixdaro.yixi.ui.mine.security.password.PasswordFragment fragment);
}
