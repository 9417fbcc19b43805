/*
 * Abstract holder for the phone-change layout. It stores the submit button, both edit texts, the
 * app bar, the get-code text and the hint view. It also holds the view model and fragment slots
 * that subclasses fill in setViewModel() and setFragment(). PhoneEditBinding's click handling
 * reads the edit texts through the fragment's binding cast to this type.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.ui.mine.security.phone.PhoneEditFragment;
import com.ixdaro.yixi.ui.mine.security.phone.PhoneViewModel;
import com.ixdaro.yixi.views.AppBarView;

public abstract class PhoneEditBindingBase extends ViewDataBinding {

    public final AppCompatButton submitButton;
    public final AppCompatEditText captchaEditText;
    public final AppCompatEditText phoneEditText;
    public final AppBarView appBar;
    public final AppCompatTextView getCodeText;
    public final AppCompatTextView hintView;
    /**
     * Public and mutable; PhoneEditBinding assigns it in setViewModel() and reads it on each
     * binding pass.
     */
    public PhoneViewModel viewModel;
    public PhoneEditFragment fragment;

    /**
     * appCompatTextView5, appCompatTextView8, view2 and view3 are accepted but not kept, so those
     * views are reachable only through the root.
     */
    public PhoneEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton submitButton
        , AppCompatEditText captchaEditText
        , AppCompatEditText phoneEditText
        , AppBarView appBar
        , AppCompatTextView appCompatTextView5
        , AppCompatTextView getCodeText
        , AppCompatTextView hintView
        , AppCompatTextView appCompatTextView8
        , View view2
        , View view3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.captchaEditText = captchaEditText;
        this.phoneEditText = phoneEditText;
        this.appBar = appBar;
        this.getCodeText = getCodeText;
        this.hintView = hintView;
    }
    public abstract void setViewModel(PhoneViewModel viewModel);
    public abstract void setFragment(PhoneEditFragment fragment);
}
