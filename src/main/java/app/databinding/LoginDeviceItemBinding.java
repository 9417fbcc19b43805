/*
 * Binds one login-device row. setLoginDevice stores the device and marks bit 1, and
 * executeBindings writes the device model and its formatted login time into the two text views. No
 * id table is passed to mapBindings, so every view is found by layout tag.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.entities.LoginDevice;

import java.util.Date;

import androidx.databinding.adapters.TextViewBindingAdapter;
import dateutil.DateFormatter;

public class LoginDeviceItemBinding extends LoginDeviceItemBindingBase {

    public long dirtyFlags = -1;

    public LoginDeviceItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the name text at 1 and the time text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private LoginDeviceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.deviceNameText.setTag(null);
        this.deviceTimeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginDevice loginDevice = this.loginDevice;
        String deviceName = null;
        Date time = null;
        String date = null;
        // Mask 3 covers bit 1 from setLoginDevice and bit 2 from invalidateAll. After construction
        // the flags are 2, and 2 & 3 is nonzero, so the row is bound once even with no device set.
        long itemDirtyFlags = dirtyFlags & 3L;
        if (itemDirtyFlags != 0) {
            // With a null device both values stay null, and the null time is still passed to
            // DateFormatter.format.
            if (loginDevice != null) {
                deviceName = loginDevice.getModel();
                time = loginDevice.getLoginTime();
            }
            date = DateFormatter.format(time);
        }
        if (itemDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.deviceNameText, deviceName);
            TextViewBindingAdapter.setText(this.deviceTimeText, date);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the device variable id; other ids return false.
        if (4 == variableId) {
            setLoginDevice((LoginDevice) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoginDevice(LoginDevice loginDevice) {
        // Stored before the flag is set, so the rebind requested below reads the new device.
        this.loginDevice = loginDevice;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
