package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the register layout; exposes the input fields, the agreement and login texts and the
 * register button.
 */
public abstract class RegisterBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatEditText codeEdit;

    public final androidx.appcompat.widget.AppCompatEditText confirmPasswordEdit;

    public final androidx.appcompat.widget.AppCompatEditText nicknameEdit;

    public final androidx.appcompat.widget.AppCompatTextView agreementText;

    public final androidx.appcompat.widget.AppCompatEditText passwordEdit;

    public final androidx.appcompat.widget.AppCompatImageView eyeImage;

    public final androidx.appcompat.widget.AppCompatEditText phoneEdit;

    public final androidx.appcompat.widget.AppCompatTextView loginText;

    public final android.widget.TextView tvDesc;

    public final androidx.appcompat.widget.AppCompatButton registerButton;

    public final androidx.appcompat.widget.AppCompatEditText inviteEdit;

    public com.ixdaro.yixi.ui.login.register.RegisterFragment fragment;
    /**
     * agree, check, ivArrowLeft and tvTip are passed in but not stored, so code cannot reach them
     * through this binding.
     */
    public RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox agree
        , androidx.appcompat.widget.AppCompatCheckBox check
        , androidx.appcompat.widget.AppCompatEditText phoneEdit
        , androidx.appcompat.widget.AppCompatEditText codeEdit
        , androidx.appcompat.widget.AppCompatEditText passwordEdit
        , androidx.appcompat.widget.AppCompatEditText confirmPasswordEdit
        , androidx.appcompat.widget.AppCompatEditText nicknameEdit
        , androidx.appcompat.widget.AppCompatEditText inviteEdit
        , androidx.appcompat.widget.AppCompatImageView eyeImage
        , androidx.appcompat.widget.AppCompatTextView agreementText
        , android.widget.TextView ivArrowLeft
        , androidx.appcompat.widget.AppCompatButton registerButton
        , androidx.appcompat.widget.AppCompatTextView loginText
        , android.widget.TextView tvDesc
        , android.widget.TextView tvTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeEdit = codeEdit;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.nicknameEdit = nicknameEdit;
        this.agreementText = agreementText;
        this.passwordEdit = passwordEdit;
        this.eyeImage = eyeImage;
        this.phoneEdit = phoneEdit;
        this.loginText = loginText;
        this.registerButton = registerButton;
        this.inviteEdit = inviteEdit;
        this.tvDesc = tvDesc;
    }
    public abstract void setFragment(com.ixdaro.yixi.ui.login.register.RegisterFragment Fragment);

}
