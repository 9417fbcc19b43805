package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a layout that has no bound variables or named views.
 */
public abstract class LayoutBindingBase extends ViewDataBinding {

    public LayoutBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
