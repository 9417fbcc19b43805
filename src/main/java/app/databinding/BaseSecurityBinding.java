/*
 * Holds the views that a subclass wires up: three clickable rows, the username and phone text
 * views, and the app bar. It also holds the fragment and view model fields that SecurityBinding
 * fills through the abstract setters and reads when it binds text or handles clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.ui.mine.security.SecurityFragment;
import com.ixdaro.yixi.ui.mine.security.SecurityViewModel;
import com.ixdaro.yixi.views.AppBarView;

public abstract class BaseSecurityBinding extends ViewDataBinding {
    public final AppBarView appBar;
    /**
     * SecurityBinding reads this at click time, so a click made while it is null does nothing.
     */
    public SecurityFragment fragment;
    public final TextView phoneText;
    public final ConstraintLayout phoneLayout;
    public final ConstraintLayout usernameLayout;
    public final ConstraintLayout passwordLayout;
    public final TextView usernameText;
    /**
     * Supplies the user live data whose username and phone fill usernameText and phoneText.
     */
    public SecurityViewModel viewModel;

    public BaseSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, CardView cardView2, ConstraintLayout passwordLayout, ConstraintLayout phoneLayout, ConstraintLayout usernameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, AppBarView appBar, TextView phoneText, TextView textView2, TextView usernameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordLayout = passwordLayout;
        this.phoneLayout = phoneLayout;
        this.usernameLayout = usernameLayout;
        this.appBar = appBar;
        this.phoneText = phoneText;
        this.usernameText = usernameText;
    }

    public abstract void setFragment(SecurityFragment fragment);

    public abstract void setViewModel(SecurityViewModel viewModel);
}
