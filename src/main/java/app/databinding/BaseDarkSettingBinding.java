/*
 * Holds the app bar and switch views handed in by a subclass constructor, plus a DarkViewModel
 * field. DarkSettingBinding implements setViewModel, then reads the switch state from that view
 * model and writes it to darkSwitch.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.ui.mine.setting.dark.DarkViewModel;
import com.ixdaro.yixi.views.AppBarView;

public abstract class BaseDarkSettingBinding extends ViewDataBinding {
    public final AppBarView appBar;
    public final SwitchCompat darkSwitch;
    /**
     * Stays null until setViewModel runs; with a null view model the subclass leaves the switch
     * unchecked.
     */
    public DarkViewModel viewModel;

    public BaseDarkSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarView appBar, SwitchCompat darkSwitch, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.darkSwitch = darkSwitch;
    }

    public abstract void setViewModel(DarkViewModel viewModel);
}
