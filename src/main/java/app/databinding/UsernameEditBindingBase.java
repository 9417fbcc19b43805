/*
 * Abstract holder for the username edit screen. It keeps the submit button, the username input and
 * the app bar, and leaves view model and fragment slots for subclasses to set through the two
 * abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.ui.mine.security.username.UsernameEditFragment;
import com.ixdaro.yixi.ui.mine.security.username.UsernameViewModel;
import com.ixdaro.yixi.views.AppBarView;

public abstract class UsernameEditBindingBase extends ViewDataBinding {

    public final AppCompatButton submitButton;
    public final AppCompatEditText usernameEditText;
    public final AppBarView appBar;
    public UsernameViewModel viewModel;
    public UsernameEditFragment fragment;

    /**
     * tv, tvTip, tvTitle, view1 and view2 are taken but not stored. The three AppCompatTextView
     * parameters share a type, so callers must pass them in exactly this order.
     */
    public UsernameEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton submitButton
        , AppCompatEditText usernameEditText
        , AppBarView appBar
        , AppCompatTextView tv
        , AppCompatTextView tvTip
        , AppCompatTextView tvTitle
        , View view1
        , View view2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.usernameEditText = usernameEditText;
        this.appBar = appBar;
    }
    public abstract void setViewModel(UsernameViewModel viewModel);
    public abstract void setFragment(UsernameEditFragment fragment);
}
