/*
 * Shows the current username from the username view model and opens the username edit screen when
 * the submit button is tapped. The setters and the observed user LiveData only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under one
 * lock and refreshes only the views the bits cover. The fragment matters only at click time, so
 * replacing it changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.entities.User;
import com.ixdaro.yixi.views.AppBarView;

import callback.ClickHandler;

/**
 * Binding for the change username screen: shows the current username and opens the edit screen from the
 * submit button.
 */
public class UpdateUsernameBinding extends UsernameBindingBase implements ClickHandler.Listener {

    /**
     * Views found only by id, mapped to slots 3 to 5 of the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mAppBar, 3);
        sViewsWithIds.put(R.id.ivIcon, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
    }

    // The current username; the Base does not keep this view.
    public final AppCompatTextView mboundView1;
    /**
     * Single click listener for the submit button, attached during a full rebind.
     */
    public final View.OnClickListener mCallback1;
    // bit 0: the user LiveData, bit 1: fragment, bit 2: viewModel, bit 3: rebind everything
    public long mDirtyFlags = -1L;

    public UpdateUsernameBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: root, the username text, the submit button, and the ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private UpdateUsernameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the user LiveData, is watched through onFieldChange with id 0.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[2]
                , (AppCompatImageView) bindings[4]
                , (AppBarView) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[1]
        );
        // The tags used by mapBindings to locate these views are cleared once the views are held.
        this.submitButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding for the root view.
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickHandler(this, 1);
        // Sets the full-rebind bit and schedules the first pass, the only kind of pass that
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every pending bit is replaced by bit 3, which passes both the 0xd and 0x8 masks, so
            // the next pass sets the text and the listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit is set, even bit 1 alone, which updates no view.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 routes to setFragment and 11 to setViewModel. Other ids return false, meaning this
        // layout declares no such variable.
        if (8 == variableId) {
            setFragment((com.ixdaro.yixi.ui.mine.security.username.UsernameFragment) variable);
        } else if (11 == variableId) {
            setViewModel((com.ixdaro.yixi.ui.mine.security.username.UsernameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(com.ixdaro.yixi.ui.mine.security.username.UsernameFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 1 is outside the 0xd mask, so the coming pass leaves the views alone; the click
            // handler reads the new fragment when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setViewModel(com.ixdaro.yixi.ui.mine.security.username.UsernameViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: flags 0x0 become 0x4, and 0x4 & 0xd is 0x4, so the next pass observes this
            // view model's user LiveData and refreshes the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the user LiveData, is observed; fieldId 0 means its whole value changed.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // True makes the library schedule a rebind for this change.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one lock keeps any bit set during the pass for the following
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdaro.yixi.ui.mine.security.username.UsernameViewModel viewModel = this.viewModel;
        String value = null;
        // The user LiveData, the view model or a full rebind recompute the text.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData userData = null;
            if (viewModel != null) {
                // The value of userData is itself a LiveData, and that inner LiveData is what slot
                // 0 observes. userData itself is not observed, so a new inner LiveData is picked
                // up only on a view-model change or a full rebind.
                userData = (LiveData) viewModel.userData.getValue();
            }
            updateLiveDataRegistration(0, userData);
            User user = userData != null ? (User) userData.getValue() : null;
            // With no view model, no inner LiveData or no user yet, value stays null and the text
            // is cleared.
            if (user != null) {
                value = user.getUsername();
            }
        }
        // The listener is attached only on a full rebind, always the same instance.
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, value);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The fragment is read when tapped; with none set, the tap does nothing.
        com.ixdaro.yixi.ui.mine.security.username.UsernameFragment fragment = this.fragment;
        if (fragment != null) {
            NavHostFragment.findNavController(fragment).navigate(R.id.navigation_username_edit, null);
        }
    }
}
