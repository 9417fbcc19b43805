package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the code login layout: keeps the button, code input and back image as fields.
 */
public abstract class LoginCodeBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton button;

    public final com.ixdaro.yixi.views.VerificationCodeView codeView;

    public final androidx.appcompat.widget.AppCompatImageView backImage;

    public com.ixdaro.yixi.ui.login.code.CodeFragment Fragment;
    /**
     * tvDesc and tvTitle are taken to match the layout slots but are not kept as fields.
     */
    public LoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton button
        , com.ixdaro.yixi.views.VerificationCodeView codeView
        , androidx.appcompat.widget.AppCompatImageView backImage
        , android.widget.TextView tvDesc
        , android.widget.TextView tvTitle
    ) {
        // _localFieldCount is the number of observables the subclass may watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.codeView = codeView;
        this.backImage = backImage;
    }
    public abstract void setFragment(com.ixdaro.yixi.ui.login.code.CodeFragment Fragment);

}
