/*
 * Abstract binding for a form screen with five edit fields, a submit button, a code text view and
 * an app bar. It keeps typed references to those views and a public fragment field, and
 * setFragment is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.ui.login.forgot.ForgotFragment;
import com.ixdaro.yixi.views.AppBarView;

public abstract class ForgotFragmentBinding extends ViewDataBinding {
  public final AppCompatButton submitButton;

  public final AppCompatEditText captchaEdit;

  public final AppCompatEditText newPasswordEdit;

  public final AppCompatEditText phoneEdit;

  public final AppCompatEditText confirmPasswordEdit;

  public final AppCompatEditText usernameEdit;

  public final AppBarView appBar;

  public final AppCompatTextView getCodeText;

  /**
   * Public and settable only through the subclass's setFragment; nothing in this class reads it.
   */
  public ForgotFragment fragment;

  /**
   * The tv1 to tv5 and tvTip labels are passed in for the layout's view list only. They are not
   * stored.
   */
  public ForgotFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, AppCompatEditText captchaEdit, AppCompatEditText newPasswordEdit,
      AppCompatEditText phoneEdit, AppCompatEditText confirmPasswordEdit,
      AppCompatEditText usernameEdit, AppBarView appBar, AppCompatTextView tv1,
      AppCompatTextView tv2, AppCompatTextView tv3, AppCompatTextView tv4,
      AppCompatTextView tv5, AppCompatTextView getCodeText, AppCompatTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.captchaEdit = captchaEdit;
    this.newPasswordEdit = newPasswordEdit;
    this.phoneEdit = phoneEdit;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.usernameEdit = usernameEdit;
    this.appBar = appBar;
    // The fragment field is not set here, so it stays null until setFragment runs.
    this.getCodeText = getCodeText;
  }

  public abstract void setFragment(ForgotFragment fragment);
}
