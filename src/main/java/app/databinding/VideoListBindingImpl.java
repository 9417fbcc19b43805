/*
 * Binds the video list layout, which has no expressions to evaluate. It maps the status view and
 * the recycler view into the base binding and tags the root so the binding can be found from it.
 * The dirty flags only track whether a pass is pending; executeBindings clears them and touches no
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.subject.detail.SubjectDetailViewModel;
import com.ixdaro.yixi.views.statusView.StatueView;

public class VideoListBindingImpl extends VideoListBindingBase {
    /**
     * Slots 1 and 2 of the bindings array; slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.statueView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public VideoListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // The views are mapped once before the super constructor runs
    private VideoListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to handle and always returns
        // false.
        super(bindingComponent, view, 0, (RecyclerView) bindings[2], (StatueView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag set here; any nonzero value keeps hasPendingBindings true
            // until the next pass.
            this.mDirtyFlags = 2;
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
    public void setViewModel(SubjectDetailViewModel viewModel) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) { // BR.viewModel
            setViewModel((SubjectDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
