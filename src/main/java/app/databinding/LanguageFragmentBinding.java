/*
 * Concrete binding for the language-settings layout. It maps the root, app bar and recycler view
 * into a three-slot array and passes the last two to LanguageBinding. It binds no expressions, so
 * executeBindings only clears the pending flags, and setVariable sends id 11 to setViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.mine.setting.language.LanguageViewModel;
import com.ixdaro.yixi.views.AppBarView;

public class LanguageFragmentBinding extends LanguageBinding {

    /**
     * Both child views are found by id, in slots 1 and 2; slot 0 is the root.
     */
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.mAppBar, 1);
        viewIdIndexes.put(R.id.recyclerView, 2);
    }

    public long dirtyFlags = -1;

    public LanguageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndexes));
    }

    private LanguageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppBarView) bindings[1],
                (RecyclerView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves the flags at 2, so hasPendingBindings reports true until the first
        // executeBindings clears them.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all this pass does, since no view receives a bound value.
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
        // Any id other than 11 returns false so the caller knows the variable was not set.
        if (11 == variableId) {
            setViewModel((LanguageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LanguageViewModel viewModel) {
    }
}
