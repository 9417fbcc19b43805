package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.ui.subject.detail.SubjectDetailViewModel;

/**
 * Base binding for the subject brief page, with the brief text and a view model.
 */
public abstract class SubjectBriefBindingBase extends ViewDataBinding {

    public final AppCompatTextView briefText;

    public SubjectDetailViewModel viewModel;

    /**
     * localFieldCount is the number of observable fields the subclass watches. briefText is set
     * once here and never replaced.
     */
    public SubjectBriefBindingBase(Object bindingComponent, View root, int localFieldCount,
                                AppCompatTextView briefText) {
        super(bindingComponent, root, localFieldCount);
        this.briefText = briefText;
    }

    public abstract void setViewModel(SubjectDetailViewModel viewModel);
}
