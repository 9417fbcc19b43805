/*
 * Abstract holder for the username screen. It stores the submit button, the app bar and the title
 * view, plus view model and fragment slots for subclasses to fill through setViewModel() and
 * setFragment().
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.ui.mine.security.username.UsernameFragment;
import com.ixdaro.yixi.ui.mine.security.username.UsernameViewModel;
import com.ixdaro.yixi.views.AppBarView;

public abstract class UsernameBindingBase extends ViewDataBinding {

    public final AppCompatButton submitButton;
    public final AppBarView appBar;
    public final AppCompatTextView titleView;
    /**
     * Both slots start null, and nothing in this class assigns them.
     */
    public UsernameViewModel viewModel;
    public UsernameFragment fragment;

    /**
     * appCompatImageView2 and appCompatTextView5 are accepted but not kept, so those views are
     * reachable only through the root.
     */
    public UsernameBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton submitButton
        , AppCompatImageView appCompatImageView2
        , AppBarView appBar
        , AppCompatTextView titleView
        , AppCompatTextView appCompatTextView5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.appBar = appBar;
        this.titleView = titleView;
    }
    public abstract void setViewModel(UsernameViewModel viewModel);
    public abstract void setFragment(UsernameFragment fragment);
}
