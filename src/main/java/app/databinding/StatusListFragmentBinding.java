/*
 * Concrete binding for the status-list layout. It maps the root and four id-based views into five
 * slots and passes four of them to StatusListBinding. No values are bound, so executeBindings only
 * clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.views.AppBarView;
import com.ixdaro.yixi.views.statusView.StatueView;

public class StatusListFragmentBinding extends StatusListBinding {

    /**
     * Every child view is found by id; slot 0 is the root.
     */
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.mAppBar, 1);
        viewIdIndexes.put(R.id.mSwipeRefreshLayout, 2);
        viewIdIndexes.put(R.id.statueView, 3);
        viewIdIndexes.put(R.id.recyclerView, 4);
    }

    public long dirtyFlags = -1;

    public StatusListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndexes));
    }

    private StatusListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the recycler view in slot
        // 4 comes before the status view in slot 3.
        super(bindingComponent, root, 0,
                (AppBarView) bindings[1],
                (SwipeRefreshLayout) bindings[2],
                (RecyclerView) bindings[4],
                (StatueView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // Any nonzero value would do here; it only makes hasPendingBindings true until the
            // next executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id, unlike the other bindings here, which return false for ids they do
     * not handle.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return true;
    }
}
