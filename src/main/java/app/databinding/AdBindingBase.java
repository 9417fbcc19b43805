package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.ui.mine.setting.ad.AdFragment;
import com.ixdaro.yixi.ui.mine.setting.ad.AdViewModel;
import com.ixdaro.yixi.views.AppBarView;

/**
 * Binding base for the ad settings screen; the card and text views passed in are not stored.
 */
public abstract class AdBindingBase extends ViewDataBinding {
    public final AppBarView appBar;
    public final SwitchCompat switchButton;
    public AdViewModel mViewModel;

    public AdBindingBase(Object obj, View view, int i, CardView cardView, CardView cardView2, AppBarView appBarView, SwitchCompat switchCompat, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.appBar = appBarView;
        this.switchButton = switchCompat;
    }

    /**
     * Gives the fragment that handles interaction on this screen.
     */
    public abstract void setFragment(AdFragment adFragment);

    /**
     * Gives the view model whose state the switch shows.
     */
    public abstract void setViewModel(AdViewModel adViewModel);
}
