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

  public final AppCompatEditText phoneEdit;

  public final AppCompatEditText codeEdit;

  public final AppCompatEditText passwordEdit;

  public final AppCompatEditText confirmPasswordEdit;

  public final AppCompatEditText nicknameEdit;

  public final AppBarView appBar;

  public final AppCompatTextView titleText;

  /**
   * Set through setFragment by the implementing class.
   */
  public ForgotFragment fragment;

  /**
   * The tvPhone, tvCode, tvPassword, tvRePassword, tvNickname and sdf labels are passed in for the
   * layout's view list only. They are not stored.
   */
  public ForgotFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, AppCompatEditText phoneEdit, AppCompatEditText codeEdit,
      AppCompatEditText passwordEdit, AppCompatEditText confirmPasswordEdit,
      AppCompatEditText nicknameEdit, AppBarView appBar, AppCompatTextView tvPhone,
      AppCompatTextView tvCode, AppCompatTextView tvPassword, AppCompatTextView tvRePassword,
      AppCompatTextView tvNickname, AppCompatTextView titleText, AppCompatTextView sdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.passwordEdit = passwordEdit;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.nicknameEdit = nicknameEdit;
    this.appBar = appBar;
    this.titleText = titleText;
  }

  public abstract void setFragment(ForgotFragment fragment);
}
