/*
 * Binds the permission settings screen, whose only binding is a click on the hint text that opens
 * this app's page in the system settings. The click reaches _internalCallbackOnClick through a
 * ClickHandler with source id 1 and uses the fragment set through setFragment. The listener itself
 * is attached only on a full rebind.
 */
package app.databinding;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.SparseIntArray;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixdaro.yixi.R;

import callback.ClickHandler;

public class PermissionBindingImpl extends PermissionBindingBase implements ClickHandler.Listener {

  /**
   * Slots 2 and 3 are found by id; slot 0 is the root and slot 1 the hint text.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mAppBar, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }
  public final android.view.View.OnClickListener mCallback1;

  public PermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private PermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields: nothing on this screen observes LiveData, so onFieldChange returns false.
    super(bindingComponent, root, 0
        , (com.ixdaro.yixi.views.AppBarView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.hintText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Only one handler exists, so the source id is ignored; with no fragment set, the click does
    // nothing.
    Fragment fragment = this.mFragment;
    if (fragment != null) {
      // open the system settings page of this app
      Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      // The data URI names the package taken from the fragment's context, so the settings page
      // shown belongs to this app.
      intent.setData(Uri.parse("package:" + fragment.requireContext().getPackageName()));
      fragment.startActivity(intent);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Here 0x2 is the full-rebind bit, since bit 0 belongs to the fragment; executeBindings
        // attaches the listener only when it is set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setFragment((com.ixdaro.yixi.ui.mine.setting.permission.PermissionFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  public void setFragment(com.ixdaro.yixi.ui.mine.setting.permission.PermissionFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
        // Bit 0 is never tested by executeBindings, so the pass this requests does nothing; the
        // handler reads mFragment on each click.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        this.hintText.setOnClickListener(mCallback1);
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
