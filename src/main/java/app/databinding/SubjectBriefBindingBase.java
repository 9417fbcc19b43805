package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.ui.subject.detail.SubjectDetailViewModel;

/**
 * Base binding for the subject detail screen, with a title view and a view model.
 */
public abstract class SubjectBriefBindingBase extends ViewDataBinding {

    public final AppCompatTextView titleView;

    public SubjectDetailViewModel viewModel;

    public SubjectBriefBindingBase(Object bindingComponent, View root, int localFieldCount,
                                AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setViewModel(SubjectDetailViewModel subjectDetail);
}
