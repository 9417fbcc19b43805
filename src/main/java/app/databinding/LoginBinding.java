/*
 * Abstract base for the login layout. It keeps the checkbox, the username and password inputs, and
 * the close, forgot, login, phone-login and register views as public final fields, and declares
 * setFragment for concrete bindings to implement.
 */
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
 * Base binding for the login screen. The tvDesc and tvTitle views are accepted in the
 * constructor but not stored.
 */
public abstract class LoginBinding extends ViewDataBinding {

    public final AppCompatCheckBox eyeCheckBox;

    public final AppCompatEditText passwordEdit;

    public final AppCompatEditText usernameEdit;

    public final AppCompatImageView closeButton;

    public final AppCompatTextView forgotText;

    public final AppCompatButton loginButton;

    public final AppCompatTextView phoneLoginText;

    public final TextView registerText;

    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public LoginFragment mFragment;

    /**
     * Parameters must arrive in the order the concrete binding's casts supply them. Swapping two
     * of the same type, such as the two edit texts, would still compile but bind the wrong views.
     */
    public LoginBinding(Object bindingComponent, View root, int localFieldCount,
                        AppCompatCheckBox eyeCheckBox, AppCompatEditText passwordEdit,
                        AppCompatEditText usernameEdit, AppCompatImageView closeButton,
                        TextView tvDesc, AppCompatTextView forgotText, AppCompatButton loginButton,
                        AppCompatTextView phoneLoginText, TextView registerText, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.eyeCheckBox = eyeCheckBox;
        this.passwordEdit = passwordEdit;
        this.usernameEdit = usernameEdit;
        this.closeButton = closeButton;
        this.forgotText = forgotText;
        this.loginButton = loginButton;
        this.phoneLoginText = phoneLoginText;
        this.registerText = registerText;
    }

    public abstract void setFragment(LoginFragment fragment);
}
