/*
 * Binding for a layout with only a root ConstraintLayout and no variables, so a binding pass does
 * nothing beyond tracking whether one is pending. The constructor tags the root with the binding
 * and requests one rebind, and executeBindings just clears the flag that invalidateAll set.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixdaro.yixi.R;

public class ChapterActivityBinding extends LayoutBindingBase {
    public long mDirtyFlags = -1;

    public ChapterActivityBinding(DataBindingComponent bindingComponent, View view) {
        // Only one slot is mapped, the root at index 0, so no id map is needed.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    // The views are mapped once before the super constructor runs
    private ChapterActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; hasPendingBindings stays true until executeBindings resets
            // it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return true;
    }
}
