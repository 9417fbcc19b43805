/*
 * Abstract binding for a login device row: it holds the device name and time text views and a
 * public loginDevice field, and leaves setLoginDevice to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.entities.LoginDevice;

public abstract class LoginDeviceItemBindingBase extends ViewDataBinding {
  public final AppCompatTextView deviceNameText;

  public final AppCompatTextView deviceTimeText;

  public LoginDevice loginDevice;

  public LoginDeviceItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView deviceNameText, AppCompatTextView deviceTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceNameText = deviceNameText;
    this.deviceTimeText = deviceTimeText;
  }

  public abstract void setLoginDevice(LoginDevice loginDevice);
}
