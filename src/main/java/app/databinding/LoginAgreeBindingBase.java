/*
 * Holds the agreement checkbox and its text for a login layout that also hosts the login
 * navigation fragment; the fragment container is passed in but not kept as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class LoginAgreeBindingBase extends androidx.databinding.ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatCheckBox cbAgree;

  public final TextView tvAgree;

  public LoginAgreeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatCheckBox cbAgree,
      androidx.fragment.app.FragmentContainerView loginNavHostFragment, TextView tvAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.tvAgree = tvAgree;
  }
}
