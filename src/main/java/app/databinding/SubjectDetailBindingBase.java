package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.yixi.ui.subject.detail.SubjectDetailViewModel;
import com.ixdaro.yixi.views.statusView.StatueView;

/**
 * Binding base for the subject detail screen, keeping the list and status views.
 */
public abstract class SubjectDetailBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final StatueView statueView;

    public SubjectDetailBindingBase(Object obj, View view, int i, RecyclerView recyclerView, StatueView statueView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.statueView = statueView;
    }

    /**
     * Subclasses may leave the view model unbound.
     */
    public abstract void setViewModel(SubjectDetailViewModel subjectDetailViewModel);
}
