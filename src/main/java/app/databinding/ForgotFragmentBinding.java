package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.ui.login.forgot.ForgotFragment;
import com.ixdaro.yixi.views.AppBarView;

/**
 * Base for the forgot-password screen. It holds the input fields, the submit button, the app bar
 * and the title.
 */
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
   * Set through setFragment by the implementing class.
   */
  public ForgotFragment fragment;

  /**
   * The tvPhone, tvCode, tvPassword, tvRePassword, tvNickname and sdf labels are passed in for the
   * layout's view list only. They are not stored.
   */
  public ForgotFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, AppCompatEditText captchaEdit, AppCompatEditText newPasswordEdit,
      AppCompatEditText phoneEdit, AppCompatEditText confirmPasswordEdit,
      AppCompatEditText usernameEdit, AppBarView appBar, AppCompatTextView tvPhone,
      AppCompatTextView tvCode, AppCompatTextView tvPassword, AppCompatTextView tvRePassword,
      AppCompatTextView tvNickname, AppCompatTextView getCodeText, AppCompatTextView sdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.captchaEdit = captchaEdit;
    this.newPasswordEdit = newPasswordEdit;
    this.phoneEdit = phoneEdit;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.usernameEdit = usernameEdit;
    this.appBar = appBar;
    this.getCodeText = getCodeText;
  }

  public abstract void setFragment(ForgotFragment fragment);
}
