/*
 * Shows or masks the text in the login password field as a toggle changes state. Checked shows
 * plain text and unchecked masks it again. The field is reached through the fragment's binding
 * each time the state changes.
 */
package app.login.coroutines;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import com.ixdaro.yixi.ui.login.index.LoginFragment;

import kotlin.jvm.internal.Intrinsics;

import com.ixdaro.yixi.base.BaseFragment;

import app.databinding.LoginBinding;

/**
 * 用户密码显示可见
 */
public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener
{


  public final LoginFragment fragment;

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    // The binding is cast to LoginBinding, so the fragment's binding must be of that type when the
    // toggle fires.
    Intrinsics.checkNotNullParameter(fragment, "");
    ((LoginBinding)fragment.getBinding()).passwordEdit
      .setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() :
      PasswordTransformationMethod.getInstance());
  }

  public PasswordVisibilityListener(LoginFragment fragment)
  {
    this.fragment = fragment;
  }

}
