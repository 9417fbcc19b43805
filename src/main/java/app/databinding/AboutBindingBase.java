/*
 * Abstract binding for the about screen. It passes only the binding component, root view and local
 * field count up to ViewDataBinding; it does not keep the image, text, layout and app bar views it
 * receives. Subclasses store the fragment in the public mFragment through setFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.ui.mine.about.AboutFragment;
import com.ixdaro.yixi.views.AppBarView;

public abstract class AboutBindingBase extends ViewDataBinding {
    public AboutFragment mFragment;

    public AboutBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout, AppBarView appBarView, TextView textView4, TextView textView5, TextView textView6) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragment(AboutFragment aboutFragment);
}
