/*
 * Declares the views and variables of the security phone screen: the submit button, app bar and
 * title are kept as fields, while the image and second text view passed in are not. The view model
 * and fragment variables are public fields with abstract setters for a subclass to implement.
 */
package app.databinding;

import android.view.View;

public abstract class SecurityPhoneBindingBase extends androidx.databinding.ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatButton btnSubmit;

  public final com.ixdaro.yixi.views.AppBarView mAppBar;

  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Stays null until setViewModel runs in a subclass.
   */
  public com.ixdaro.yixi.ui.mine.security.SecurityViewModel mViewModel;

  public com.ixdaro.yixi.ui.mine.security.phone.PhoneFragment mFragment;

  public SecurityPhoneBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnSubmit,
      androidx.appcompat.widget.AppCompatImageView imageView1,
      com.ixdaro.yixi.views.AppBarView mAppBar, androidx.appcompat.widget.AppCompatTextView tvTitle,
      androidx.appcompat.widget.AppCompatTextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.mAppBar = mAppBar;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(
      com.ixdaro.yixi.ui.mine.security.SecurityViewModel viewModel);

  public abstract void setFragment(
      com.ixdaro.yixi.ui.mine.security.phone.PhoneFragment fragment);
}
