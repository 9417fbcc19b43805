/*
 * Holds the RecyclerView and StatueView handed to its constructor as final fields, and passes the
 * binding component, root and observed-field count on to ViewDataBinding. No view model field is
 * declared here; setViewModel is left entirely to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.yixi.ui.subject.detail.SubjectDetailViewModel;
import com.ixdaro.yixi.views.statusView.StatueView;

/**
 * Binding base for the subject video list, keeping the list and status views.
 */
public abstract class VideoListBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final StatueView statueView;

    public VideoListBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, StatueView statueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.statueView = statueView;
    }

    public abstract void setViewModel(SubjectDetailViewModel subjectDetailViewModel);
}
