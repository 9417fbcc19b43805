/*
 * Binds a swipe-to-refresh list layout: it finds the app bar, refresh layout, status view and
 * recycler view by id and hands them to SwipeListBindingBase. There are no variables or observed
 * fields. executeBindings() only clears the dirty flag set by invalidateAll(), and
 * hasPendingBindings() turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.views.AppBarView;
import com.ixdaro.yixi.views.VerticalSwipeRefreshLayout;
import com.ixdaro.yixi.views.statusView.StatueView;

public class SwipeListBinding extends SwipeListBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 hold the app bar, refresh layout, status view and recycler view. The
        // constructor passes the recycler view before the status view to match the base's
        // parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mAppBar, 1);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.statueView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    /**
     * Starts at -1 so the binding reads as pending before the constructor's invalidateAll()
     * narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public SwipeListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SwipeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarView) bindings[1]
                , (VerticalSwipeRefreshLayout) bindings[2]
                , (RecyclerView) bindings[4]
                , (StatueView) bindings[3]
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
            // This is the only flag bit; executeBindings() clears it without binding anything.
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
        // This layout has no variables.
        return true;
    }
}
