/*
 * Keeps three of the six views passed to the constructor as fields and exposes the fragment
 * variable through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding base for the login phone screen, with the phone field, its close button and the submit
 * button.
 */
public abstract class LoginPhoneBindingBase extends androidx.databinding.ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatButton btnSubmit;

  public final androidx.appcompat.widget.AppCompatEditText etPhone;

  public final androidx.appcompat.widget.AppCompatImageView closeButton;

  public com.ixdaro.yixi.ui.login.phone.PhoneFragment fragment;

  /**
   * Only btnSubmit, etPhone and closeButton are stored; textView1 to textView3 are accepted and
   * dropped.
   */
  public LoginPhoneBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnSubmit,
      androidx.appcompat.widget.AppCompatEditText etPhone,
      androidx.appcompat.widget.AppCompatImageView closeButton, TextView textView1,
      TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etPhone = etPhone;
    this.closeButton = closeButton;
  }

  public abstract void setFragment(com.ixdaro.yixi.ui.login.phone.PhoneFragment fragment);
}
