/*
 * Shows the current user's username and phone from the view model's user live data, and turns
 * three rows into navigation buttons. Setters and invalidateAll mark dirty bits and request a
 * rebind. executeBindings clears the bits under the lock, registers the user live data as local
 * field 0, writes the texts and, after an invalidate, attaches listeners. A change in the user
 * live data returns through onFieldChange and sets bit 1, which refreshes only the texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.entities.User;
import com.ixdaro.yixi.ui.mine.security.SecurityFragment;
import com.ixdaro.yixi.ui.mine.security.SecurityViewModel;
import com.ixdaro.yixi.views.AppBarView;


import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import androidx.navigation.fragment.NavHostFragment;

public class SecurityBinding extends BaseSecurityBinding implements ClickHandler.Listener {

    /**
     * Maps the app bar, card, layout and text ids to slots 6 to 11. Slots 0 to 5 come from view
     * tags and cover the root, the three rows and the two bound texts.
     */
    public static final SparseIntArray viewIdIndices;
    public final View.OnClickListener passwordClickListener;
    public final View.OnClickListener phoneClickListener;
    public final View.OnClickListener usernameClickListener;
    /**
     * Bit 1 marks a user change, bit 2 a new fragment, bit 4 a new view model and bit 8 a full
     * invalidate.
     */
    public long dirtyFlags;

    static {
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.mAppBar, 6);
        viewIdIndices.put(R.id.card1, 7);
        viewIdIndices.put(R.id.ll1, 8);
        viewIdIndices.put(R.id.tvText, 9);
        viewIdIndices.put(R.id.card2, 10);
        viewIdIndices.put(R.id.ll2, 11);
    }

    public SecurityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdIndices));
    }

    private SecurityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CardView) bindings[7], (CardView) bindings[10], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[1], (LinearLayout) bindings[8], (LinearLayout) bindings[11], (AppBarView) bindings[6], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.passwordLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.usernameLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.phoneText.setTag(null);
        this.usernameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids are 1 username row, 2 phone row and 3 password row, matching the cases in
        // _internalCallbackOnClick.
        this.phoneClickListener = new ClickHandler(this, 2);
        this.passwordClickListener = new ClickHandler(this, 3);
        this.usernameClickListener = new ClickHandler(this, 1);
        // Sets only bit 8, which covers both the listeners and, through mask 13, the texts.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the user live data, local field 0, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelUser((MutableLiveData) object, fieldId);
    }

    private boolean onChangeViewModelUser(MutableLiveData viewModelUser, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String phone = null;
        String username;
        User viewModelUserGetValue;
        LiveData viewModelUser;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SecurityViewModel viewModel = this.viewModel;
        // Mask 13 is bits 1, 4 and 8: a user change, a new view model or an invalidate re-reads
        // the user, while a new fragment alone (bit 2) does not. Example: setFragment gives 2, and
        // 2 & 13 is 0.
        if ((13 & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewModelUser = viewModel.getUser();
            } else {
                viewModelUser = null;
            }
            // Registering on each pass moves the observer to the current view model's live data,
            // or drops it when there is no view model.
            updateLiveDataRegistration(0, viewModelUser);
            if (viewModelUser != null) {
                viewModelUserGetValue = (User) viewModelUser.getValue();
            } else {
                viewModelUserGetValue = null;
            }
            // With no user, both username and phone stay null, so both text views are set to null.
            if (viewModelUserGetValue != null) {
                username = viewModelUserGetValue.getUsername();
                phone = viewModelUserGetValue.getPhone();
            } else {
                username = null;
            }
        } else {
            username = null;
        }
        // Listeners are attached only on an invalidate; later setter calls leave them in place,
        // since clicks read the fragment when they happen.
        if ((dirtyFlags & 8) != 0) {
            this.passwordLayout.setOnClickListener(this.passwordClickListener);
            this.phoneLayout.setOnClickListener(this.phoneClickListener);
            this.usernameLayout.setOnClickListener(this.usernameClickListener);
        }
        if ((dirtyFlags & 13) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed.
            TextViewBindingAdapter.setText(this.phoneText, phone);
            TextViewBindingAdapter.setText(this.usernameText, username);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 is the fragment and id 11 the view model; other ids return false.
        if (8 == variableId) {
            setFragment((SecurityFragment) variable);
        } else if (11 == variableId) {
            setViewModel((SecurityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(SecurityFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 2 is outside both masks, so a new fragment schedules a pass that rewrites
            // nothing.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SecurityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next pass read the new view model's user and re-register its live
            // data.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackId, View view) {
        // The flag stays true only while the fragment is non-null, so without one a click does
        // nothing.
        boolean fragmentJavaLangObjectNull = true;
        SecurityFragment fragment;
        switch (_internalCallbackId) {
            case 1:
                fragment = this.fragment;
                if (fragment == null) {
                    fragmentJavaLangObjectNull = false;
                }
                if (fragmentJavaLangObjectNull) {
                    // Each case navigates to its destination with no arguments. Example: id 2 from
                    // the phone row opens navigation_phone.
                    NavHostFragment.findNavController(fragment).navigate(R.id.navigation_username, null);
                    return;
                }
                return;
            case 2:
                fragment = this.fragment;
                if (fragment == null) {
                    fragmentJavaLangObjectNull = false;
                }
                if (fragmentJavaLangObjectNull) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.navigation_phone, null);
                    return;
                }
                return;
            case 3:
                fragment = this.fragment;
                if (fragment == null) {
                    fragmentJavaLangObjectNull = false;
                }
                if (fragmentJavaLangObjectNull) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.navigation_password, null);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
