/*
 * Binds one permission row. setPermission stores a PermissionVo and marks bit 1, and
 * executeBindings copies its name and description into two text views. The name and description
 * views are found by tag in slots 1 and 2, and the content, icon and line views by id in slots 3
 * to 5.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.vos.PermissionVo;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PermissionItemBinding extends PermissionItemBindingBase {

    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.content, 3);
        viewIdIndexes.put(R.id.ivIcon, 4);
        viewIdIndexes.put(R.id.line, 5);
    }

    /**
     * Bit 1 means a new permission and bit 2 a full invalidation; the constructor overwrites -1
     * with 2.
     */
    public long dirtyFlags = -1;

    public PermissionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
    }

    private PermissionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last two arguments are passed out of slot order: slot 2 is the description and slot
        // 1 the name, which matches the base constructor's descText, nameText order.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[3],
                (AppCompatImageView) bindings[4],
                (View) bindings[5],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.descText.setTag(null);
        this.nameText.setTag(null);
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
        PermissionVo permissionVo = this.permission;
        String permissionName = null;
        String permissionDesc = null;
        long itemDirtyFlags = dirtyFlags & 3L;
        // With a null permission both strings stay null, so both texts are cleared on the next
        // pass instead of keeping the previous values.
        if (itemDirtyFlags != 0 && permissionVo != null) {
            permissionName = permissionVo.getName();
            permissionDesc = permissionVo.getDesc();
        }
        if (itemDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.descText, permissionDesc);
            TextViewBindingAdapter.setText(this.nameText, permissionName);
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
        // 5 is the permission variable id; other ids return false.
        if (5 == variableId) {
            setPermission((PermissionVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPermission(PermissionVo permission) {
        this.permission = permission;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
}
