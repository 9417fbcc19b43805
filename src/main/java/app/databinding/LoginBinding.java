package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.ui.login.index.LoginFragment;

/**
 * Base binding for the login screen. The placeholder and subtitle views are accepted in the
 * constructor but not stored.
 */
public abstract class LoginBinding extends ViewDataBinding {

    public final AppCompatCheckBox agreeCheckBox;

    public final AppCompatEditText phoneEdit;

    public final AppCompatEditText passwordEdit;

    public final AppCompatImageView passwordToggle;

    public final AppCompatTextView forgotText;

    public final AppCompatButton loginButton;

    public final AppCompatTextView registerText;

    public final TextView agreementText;

    /**
     * Set through setFragment, and click handling in subclasses reads it.
     */
    public LoginFragment mFragment;

    public LoginBinding(Object bindingComponent, View root, int localFieldCount,
                        AppCompatCheckBox agreeCheckBox, AppCompatEditText phoneEdit,
                        AppCompatEditText passwordEdit, AppCompatImageView passwordToggle,
                        TextView placeholder, AppCompatTextView forgotText, AppCompatButton loginButton,
                        AppCompatTextView registerText, TextView agreementText, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.agreeCheckBox = agreeCheckBox;
        this.phoneEdit = phoneEdit;
        this.passwordEdit = passwordEdit;
        this.passwordToggle = passwordToggle;
        this.forgotText = forgotText;
        this.loginButton = loginButton;
        this.registerText = registerText;
        this.agreementText = agreementText;
    }

    public abstract void setFragment(LoginFragment fragment);
}
