/*
 * Holds the register screen's edit fields, buttons and text links as final fields, plus a public
 * fragment slot. Declares setFragment for a subclass to implement. The constructor only calls the
 * base class with the local field count and copies the views; it binds nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RegisterBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatEditText parentCodeEdit;

    public final androidx.appcompat.widget.AppCompatEditText phoneEdit;

    public final androidx.appcompat.widget.AppCompatEditText confirmPasswordEdit;

    public final androidx.appcompat.widget.AppCompatTextView getCodeText;

    public final androidx.appcompat.widget.AppCompatEditText passwordEdit;

    public final androidx.appcompat.widget.AppCompatImageView closeButton;

    public final androidx.appcompat.widget.AppCompatEditText captchaEdit;

    public final androidx.appcompat.widget.AppCompatTextView loginText;

    public final android.widget.TextView backText;

    public final androidx.appcompat.widget.AppCompatButton registerButton;

    public final androidx.appcompat.widget.AppCompatEditText usernameEdit;

    /**
     * Public and mutable; this class never assigns it.
     */
    public com.ixdaro.yixi.ui.login.register.RegisterFragment fragment;
    /**
     * cbEye, cbEye2, tvDesc and tvTitle are passed in but not stored, so code cannot reach them
     * through this binding.
     */
    public RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox cbEye
        , androidx.appcompat.widget.AppCompatCheckBox cbEye2
        , androidx.appcompat.widget.AppCompatEditText captchaEdit
        , androidx.appcompat.widget.AppCompatEditText parentCodeEdit
        , androidx.appcompat.widget.AppCompatEditText passwordEdit
        , androidx.appcompat.widget.AppCompatEditText phoneEdit
        , androidx.appcompat.widget.AppCompatEditText confirmPasswordEdit
        , androidx.appcompat.widget.AppCompatEditText usernameEdit
        , androidx.appcompat.widget.AppCompatImageView closeButton
        , androidx.appcompat.widget.AppCompatTextView getCodeText
        , android.widget.TextView tvDesc
        , androidx.appcompat.widget.AppCompatButton registerButton
        , androidx.appcompat.widget.AppCompatTextView loginText
        , android.widget.TextView backText
        , android.widget.TextView tvTitle
    ) {
        // Seven parameters share the AppCompatEditText type, so a caller that passes them in the
        // wrong order still compiles and would store, for example, the password field as
        // phoneEdit.
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are assigned by name, so their declaration order does not need to follow the
        // parameter order.
        this.parentCodeEdit = parentCodeEdit;
        this.phoneEdit = phoneEdit;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.getCodeText = getCodeText;
        this.passwordEdit = passwordEdit;
        this.closeButton = closeButton;
        this.captchaEdit = captchaEdit;
        this.loginText = loginText;
        this.registerButton = registerButton;
        this.usernameEdit = usernameEdit;
        this.backText = backText;
    }
    /**
     * Abstract; the subclass decides how the fragment is stored and bound.
     */
    public abstract void setFragment(com.ixdaro.yixi.ui.login.register.RegisterFragment Fragment);

}
