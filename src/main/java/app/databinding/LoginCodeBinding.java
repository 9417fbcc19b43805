/*
 * Declares the view fields and the fragment slot for the code login screen; a subclass supplies
 * the views positionally and implements setFragment.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the code login layout: keeps the login button, code input and close button as fields.
 */
public abstract class LoginCodeBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton loginButton;

    public final com.ixdaro.yixi.views.VerificationCodeView codeView;

    public final androidx.appcompat.widget.AppCompatImageView closeButton;

    /**
     * Public and mutable; the subclass's click handling reads it when a click arrives, so it can
     * be replaced without rebinding views.
     */
    public com.ixdaro.yixi.ui.login.code.CodeFragment mFragment;
    /**
     * tvDesc and tvTitle are accepted but not stored.
     */
    public LoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton loginButton
        , com.ixdaro.yixi.views.VerificationCodeView codeView
        , androidx.appcompat.widget.AppCompatImageView closeButton
        , android.widget.TextView tvDesc
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.codeView = codeView;
        this.closeButton = closeButton;
    }
    public abstract void setFragment(com.ixdaro.yixi.ui.login.code.CodeFragment fragment);

}
