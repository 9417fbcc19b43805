/*
 * Binds a layout holding an app bar, a swipe-refresh layout, a status view and a RecyclerView,
 * with no variables and no observed fields. The constructor maps the views into an array, passes
 * them to the base class, tags the root with this binding and calls invalidateAll. invalidateAll
 * sets bit 0x1 and schedules a pass. executeBindings then only clears the flags, since nothing is
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ixdaro.yixi.R;

public class AppBarSwipeListBinding extends AppBarSwipeListBindingBase  {

    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by
     * binding tag; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mAppBar, 1);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.statueView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public long mDirtyFlags = -1L;
    public AppBarSwipeListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private AppBarSwipeListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed and onFieldChange can always return
        // false.
        super(bindingComponent, root, 0
            , (com.ixdaro.yixi.views.AppBarView) bindings[1]
            , (com.ixdaro.yixi.views.VerticalSwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.ixdaro.yixi.views.statusView.StatueView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
