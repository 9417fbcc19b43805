/*
 * Binds a layout whose only mapped view is the root ConstraintLayout, with no variables, id-mapped
 * views or observed fields. Construction tags the root with this binding and invalidates it, and
 * each binding pass merely clears mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.R;

public class MineActivityBinding extends LayoutBindingBase {

    public long mDirtyFlags = -1L;

    public MineActivityBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id table: index 0 is the root, the only view this binding touches.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private MineActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // LayoutBindingBase receives no child views, only the component, the root and zero
        // observed fields.
        super(bindingComponent, root, 0
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report that changes are pending, so the
            // first pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
