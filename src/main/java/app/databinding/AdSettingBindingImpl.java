/*
 * Binds the ad settings layout, keeping the switch's checked state in step with the view model's
 * ad-enabled LiveData. Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock and redoes only the
 * work they select. The constructor runs invalidateAll last, so the first pass covers everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ixdaro.yixi.R;

public class AdSettingBindingImpl extends AdBindingBase {

  /**
   * Maps view ids to slots in the bindings array; slots 0 and 1, the root layout and the switch,
   * are not listed here and are located by mapBindings without this table.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mAppBar, 2);
    sViewsWithIds.put(R.id.card1, 3);
    sViewsWithIds.put(R.id.card2, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
  }

  public AdSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings fills six slots, one per tracked view, and the private constructor then casts
    // each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private AdSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields, matching the single LiveData registered as
    // field 0 in executeBindings.
    super(bindingComponent, root, 1
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (com.ixdaro.yixi.views.AppBarView) bindings[2]
        , (androidx.appcompat.widget.SwitchCompat) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.switchButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces any pending bits with bit 3 alone, which
        // executeBindings treats as covering every bound expression.
        mDirtyFlags = 0x8L;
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
        if (11 == variableId) {
            setViewModel((com.ixdaro.yixi.ui.mine.setting.ad.AdViewModel) variable);
        } else if (8 == variableId) {
            setFragment((com.ixdaro.yixi.ui.mine.setting.ad.AdFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  public void setViewModel(com.ixdaro.yixi.ui.mine.setting.ad.AdViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 2 lies inside the 0xd mask, so a new view model makes executeBindings re-read its
        // LiveData and re-register the observer.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setFragment(com.ixdaro.yixi.ui.mine.setting.ad.AdFragment Fragment) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is observed; any other id reports no change, so no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAdEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAdEnabled(androidx.lifecycle.MutableLiveData ViewModelAdEnabled, int fieldId) {
    // field id 0 means the whole observed value changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the flags inside the lock means a change arriving during the pass sets
    // fresh bits that the next pass picks up instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelAdEnabledGetValue = null;
    boolean viewModelAdEnabledGetValueBoolean0 = false;
    androidx.lifecycle.LiveData viewModelAdEnabled = null;
    com.ixdaro.yixi.ui.mine.setting.ad.AdViewModel viewModel = mViewModel;

    // 0xd combines bits 0, 2 and 3: a LiveData change (0x1), a new view model (0x4) or a full
    // invalidation (0x8) re-reads the value, while a lone 0x2 would not.
    if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.adEnabled
                    viewModelAdEnabled = (androidx.lifecycle.MutableLiveData) viewModel.adEnabled$delegate.getValue();
                }
                // This runs even when the view model is null, so the registration for field 0
                // always follows whatever LiveData is bound now and its changes reach
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelAdEnabled);

                if (viewModelAdEnabled != null) {
                    // read viewModel.adEnabled$delegate.getValue()
                    viewModelAdEnabledGetValue = (java.lang.Boolean) viewModelAdEnabled.getValue();
                }

                // A missing view model, LiveData or value leaves the flag at false, so the switch
                // shows unchecked.
                if (viewModelAdEnabledGetValue != null) {
                    viewModelAdEnabledGetValueBoolean0 = viewModelAdEnabledGetValue;
                }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // setChecked is only called when the shown state differs from the bound value.
        if (this.switchButton.isChecked() != viewModelAdEnabledGetValueBoolean0) {
            this.switchButton.setChecked(viewModelAdEnabledGetValueBoolean0);
        }
    }
  }
  // bit 0: viewModel.adEnabled, bit 2: viewModel, bit 3: rebind everything
  public long mDirtyFlags = 0xffffffffffffffffL;
}
