/*
 * Keeps darkSwitch's checked state in step with the view model's darkEnabled live data. Setting
 * the view model or invalidating marks dirty bits and requests a rebind. executeBindings takes and
 * clears the bits under the lock, registers the live data as local field 0 and copies its value to
 * the switch. Later changes to that live data come back through onFieldChange, which sets bit 1,
 * so the next pass re-reads the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.mine.setting.dark.DarkViewModel;
import com.ixdaro.yixi.views.AppBarView;

public class DarkSettingBinding extends BaseDarkSettingBinding {

    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 and 1, the root layout and the
     * switch, are not listed here, so mapBindings fills them from the views' tags.
     */
    public static final SparseIntArray viewIdIndices;
    /**
     * Bit 1 marks a darkEnabled change, bit 2 a new view model and bit 4 a full invalidate; mask 7
     * covers all three.
     */
    public long dirtyFlags;

    static {
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.mAppBar, 2);
        viewIdIndices.put(R.id.tvLabel, 3);
        viewIdIndices.put(R.id.tvDesc, 4);
    }

    public DarkSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndices));
    }

    private DarkSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppBarView) bindings[2], (SwitchCompat) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.darkSwitch.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only local field 0, the darkEnabled live data, is registered, so any other id is
        // ignored.
        return onChangeViewModelDarkEnabled((MutableLiveData) object, fieldId);
    }

    private boolean onChangeViewModelDarkEnabled(MutableLiveData darkViewModelDarkEnabled, int fieldId) {
        // Only field id 0 marks bit 1; any other id returns false without marking anything dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean darkSwitchChecked;
        LiveData viewModelDarkEnabled;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DarkViewModel viewModel = this.viewModel;
        boolean darkEnabled = false;
        // Example: after invalidateAll the flags are 4, and 4 & 7 is non-zero, so the value is
        // read. A null view model or a null value yields false.
        if ((dirtyFlags & 7) != 0) {
            Boolean darkEnabledValue = null;
            if (viewModel != null) {
                viewModelDarkEnabled = (MutableLiveData) viewModel.darkEnabled$delegate.getValue();
            } else {
                viewModelDarkEnabled = null;
            }
            // Registering on every pass moves the observer to the current live data, or drops it
            // when the view model is null.
            updateLiveDataRegistration(0, viewModelDarkEnabled);
            if (viewModelDarkEnabled != null) {
                darkEnabledValue = (Boolean) viewModelDarkEnabled.getValue();
            }
            if (darkEnabledValue != null) {
                darkEnabled = darkEnabledValue;
            }
            darkSwitchChecked = darkEnabled;
        } else {
            darkSwitchChecked = false;
        }
        if ((dirtyFlags & 7) != 0) {
            // Comparing first avoids calling setChecked when the switch already shows the bound
            // state.
            if (this.darkSwitch.isChecked() != darkSwitchChecked) {
                this.darkSwitch.setChecked(darkSwitchChecked);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((DarkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DarkViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
}
