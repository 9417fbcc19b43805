/*
 * The binding observes the view model's subject LiveData and writes its brief into briefText. Bit
 * 1 marks a new subject value, 2 a replaced view model and 4 a full invalidation. Mask 7 covers
 * all three, so any of them rewrites the text. Each pass re-registers the LiveData as local field
 * 0, so a new value comes back through onFieldChange, sets bit 1 and causes another pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.entities.Subject;
import com.ixdaro.yixi.ui.subject.detail.SubjectDetailViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for the subject brief page. It shows the view model's subject brief in briefText.
 */
public class SubjectBriefBinding extends SubjectBriefBindingBase {

    // variables
    public long mDirtyFlags = -1L;

    public SubjectBriefBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the NestedScrollView root at 0 and the brief text view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // the layout's views are mapped once and handed to the base binding
    private SubjectBriefBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the subject LiveData.
        super(bindingComponent, root, 1,
                (AppCompatTextView) bindings[1]);
        ((NestedScrollView) bindings[0]).setTag(null);
        briefText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4 to force a full pass; mask 7 includes it, so the first executeBindings
            // writes the brief.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the subject LiveData; any other id returns false and causes no
                // rebind.
                return onChangeViewModelSubject((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSubject(androidx.lifecycle.MutableLiveData ViewModelSubject, int fieldId) {
        switch (fieldId) {
            // Field id 0 reports a new LiveData value; bit 1 is set and true is returned so that a
            // rebind is requested.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SubjectDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks the replaced view model. The notified id 11 is the same id setVariable
            // accepts.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L; // reset for next
        }
        // temporary declare
        LiveData<Subject> viewModelSubject = null;
        String viewModelSubjectBrief = null;
        SubjectDetailViewModel viewModel = this.viewModel;
        Subject subject;

        // Any of bits 1, 2 or 4 leads to a new lookup of the LiveData and its current value.
        if ((dirtyFlags & 7L) != 0L) {
            // livedata to observe
            viewModelSubject = ((viewModel != null) ? viewModel.getSubject() : null);

            // Points slot 0 at the current LiveData, or at null without a view model, so only the
            // present view model's subject is observed.
            updateLiveDataRegistration(0, viewModelSubject);

            if (viewModelSubject != null) {
                subject = viewModelSubject.getValue();
                if (subject != null) {
                    viewModelSubjectBrief = subject.getBrief();
                }
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            // A missing view model, subject or brief leaves the brief null, which
            // TextViewBindingAdapter.setText receives as is.
            TextViewBindingAdapter.setText(briefText, viewModelSubjectBrief);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so callers can tell the variable belongs to another layout.
        if (11 == variableId) { // BR.viewModel
            setViewModel((SubjectDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
