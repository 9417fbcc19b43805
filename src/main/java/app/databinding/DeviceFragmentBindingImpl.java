/*
 * Binds the device screen layout, which has no bound expressions. The constructor maps the root
 * and three views found by id, then marks everything dirty. executeBindings only clears the flags.
 * setVariable accepts variable id 8 and passes it to setFragment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.mine.setting.device.DeviceFragment;
import com.ixdaro.yixi.views.AppBarView;

public class DeviceFragmentBindingImpl extends DeviceFragmentBinding {

  /**
   * Slot 0 is the root ConstraintLayout, and the app bar, label and list get slots 1 to 3 through
   * their view ids.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mAppBar, 1);
    sViewsWithIds.put(R.id.tvLabel, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  public long dirtyFlags = -1L;

  public DeviceFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DeviceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (AppBarView) bindings[1]
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[2]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-invalidate bit; no view depends on it, but hasPendingBindings reports true
      // until the next pass clears it.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false so the caller knows this layout has no such variable.
        if (8 == variableId) {
            setFragment((DeviceFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  public void setFragment(DeviceFragment fragment) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // No view is written from a variable, so clearing the flags is all a pass does.
      this.dirtyFlags = 0;
    }
  }
}
