/*
 * Abstract binding for the ad settings screen. Of the five views its constructor receives, it
 * keeps the app bar and switchButton as final fields. Subclasses implement setViewModel, which can
 * store an AdViewModel in the public mViewModel, and setFragment, which has no field in this
 * class.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.ui.mine.setting.ad.AdFragment;
import com.ixdaro.yixi.ui.mine.setting.ad.AdViewModel;
import com.ixdaro.yixi.views.AppBarView;

public abstract class AdBindingBase extends ViewDataBinding {
    public final AppBarView appBar;
    public final SwitchCompat switchButton;
    public AdViewModel mViewModel;

    public AdBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, CardView cardView2, AppBarView appBar, SwitchCompat switchButton, AppCompatTextView appCompatTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.switchButton = switchButton;
    }

    public abstract void setFragment(AdFragment adFragment);

    public abstract void setViewModel(AdViewModel adViewModel);
}
