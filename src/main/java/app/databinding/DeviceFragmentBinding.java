/*
 * Abstract binding for the device screen: it keeps the app bar and the list view and leaves
 * setFragment to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.yixi.ui.mine.setting.device.DeviceFragment;
import com.ixdaro.yixi.views.AppBarView;

public abstract class DeviceFragmentBinding extends ViewDataBinding {
  public final AppBarView appBar;

  public final RecyclerView recyclerView;

  /**
   * tvLabel is passed in for the layout's view list but is not kept as a field.
   */
  public DeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, RecyclerView recyclerView, AppCompatTextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setFragment(DeviceFragment fragment);
}
