/*
 * Binds the mine screen: it shows the user's avatar, account text and nick name from the view
 * model's user LiveData, wires two click listeners, and forwards the fragment and view model to
 * the included items layout. Bit 1 marks a change in the user value, 2 a new fragment, 4 a new
 * view model and 8 a full invalidation. Bits 16 to 128 are set only inside executeBindings, to
 * choose fallback texts. Each pass re-registers the LiveData as local field 0, so later values
 * come back through onFieldChange, set bit 1 and cause another pass. The included binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixdaro.yixi.R;
import com.ixdaro.yixi.entities.User;
import com.ixdaro.yixi.entities.UserInfo;
import com.ixdaro.yixi.ui.mine.index.MineFragment;
import com.ixdaro.yixi.ui.mine.index.MineViewModel;

import de.hdodenhof.circleimageview.CircleImageView;
import callback.ClickHandler;
import image.ImageLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MineFragmentBinding extends MineFragmentBaseBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Registers one include in slot 5, the NestedScrollView, whose binding lands at index 6 of
        // the bindings array.
        String[] layouts = {"include_mine_items"};
        int[] indexes = {6};
        int[] layoutIds = {R.layout.include_mine_items};
        sIncludes.layouts[5] = layouts;
        sIncludes.indexes[5] = indexes;
        sIncludes.layoutIds[5] = layoutIds;
        // Views with ids but no expressions take indices 7 to 10 and are only passed to the base
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.mCollapsingToolbarLayout, 8);
        sViewsWithIds.put(R.id.rlHeader, 9);
        sViewsWithIds.put(R.id.mToolbar, 10);
    }

    // views
    public final LinearLayout headerLayout;
    public final AppCompatTextView accountText;
    /**
     * The included layout's binding. This binding forwards fragment, view model, lifecycle owner
     * and invalidation to it.
     */
    public final MineItemsBinding includeMineItems;
    // variables
    public long mDirtyFlags = -1L;
    /**
     * mCallback1 goes on the avatar and mCallback2 on the header layout. Both reach
     * _internalCallbackOnClick with their id.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    public MineFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    // the layout's views are mapped once and handed to the base binding
    private MineFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0, which executeBindings uses to observe the user
        // LiveData.
        super(bindingComponent, root, 1,
                (AppBarLayout) bindings[7],
                (CoordinatorLayout) bindings[0],
                (CircleImageView) bindings[1],
                (CollapsingToolbarLayout) bindings[8],
                (Toolbar) bindings[10],
                (RelativeLayout) bindings[9],
                (TextView) bindings[3]);
        coordinator.setTag(null);
        avatar.setTag(null);
        headerLayout = (LinearLayout) bindings[2];
        headerLayout.setTag(null);
        accountText = (AppCompatTextView) bindings[4];
        accountText.setTag(null);
        final NestedScrollView scrollView = (NestedScrollView) bindings[5];
        scrollView.setTag(null);
        includeMineItems = (MineItemsBinding) bindings[6];
        if (includeMineItems != null) {
            // Makes the included binding a child of this one, so it runs as part of this binding's
            // rebind.
            setContainedBinding(includeMineItems);
        }
        nickName.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask in executeBindings (13, 10 and 12), so a full
            // invalidation rebinds every view and reattaches the listeners.
            mDirtyFlags = 8L;
        }
        // Invalidates the include as well, so its pending work runs when executeBindingsOn is
        // called at the end of this pass.
        includeMineItems.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the include count as pending here, even when this binding's own
        // flags are clear.
        if (includeMineItems.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the user LiveData registered in executeBindings; no other local
                // field exists.
                return onChangeViewModelUser((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUser(androidx.lifecycle.MutableLiveData ViewModelUser, int fieldId) {
        switch (fieldId) {
            // Field id 0 reports a new LiveData value. Setting bit 1 and returning true makes the
            // caller request a rebind.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes LiveData too, so it needs the same lifecycle owner to receive
        // updates.
        includeMineItems.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 8 and 11 match the property ids that setFragment and setViewModel notify; any other
        // id returns false.
        if (8 == variableId) {
            setFragment((MineFragment) variable);
        } else if (11 == variableId) {
            setViewModel((MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable MineFragment fragment) {
        mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MineViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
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
        MineFragment fragment = mFragment;
        MineViewModel viewModel = mViewModel;
        boolean viewModelUserPhoneIsNull = false;
        boolean viewModelUserUserInfoNickNameIsNull;
        String viewModelUserAvatarUrl;
        String viewModelUserPhone;
        String viewModelUserUserInfoNickName;
        User user;
        // Mask 13 is bits 1, 4 and 8: a user value change, a new view model or a full
        // invalidation. For example, setFragment alone sets bit 2, and 2 & 13 is 0, so the user
        // views are left alone.
        long userDirtyFlags = dirtyFlags & 13L;

        if (userDirtyFlags != 0L) {
            // livedata to observe
            LiveData<User> viewModelUser = ((viewModel != null) ? viewModel.getUser() : null);

            // Re-registers slot 0 with the current LiveData, or with null when there is no view
            // model, so the previous view model's user is no longer observed.
            updateLiveDataRegistration(0, viewModelUser);

            user = ((viewModelUser != null) ? viewModelUser.getValue() : null);
            UserInfo viewModelUserUserInfo;
            if (user != null) {
                viewModelUserPhone = user.getPhone();
                viewModelUserUserInfo = user.getUserInfo();
            } else {
                viewModelUserPhone = null;
                viewModelUserUserInfo = null;
            }
            // A null phone sets bit 32 so that the e-mail is read below; otherwise bit 16 is set.
            viewModelUserPhoneIsNull = (viewModelUserPhone == null);

            if (userDirtyFlags != 0L) {
                if (viewModelUserPhoneIsNull) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if (viewModelUserUserInfo != null) {
                viewModelUserAvatarUrl = viewModelUserUserInfo.getAvatarUrl();
                viewModelUserUserInfoNickName = viewModelUserUserInfo.getNickName();
            } else {
                viewModelUserAvatarUrl = null;
                viewModelUserUserInfoNickName = null;
            }
            // A null nick name sets bit 128 so that the username is read below; otherwise bit 64
            // is set.
            viewModelUserUserInfoNickNameIsNull = (viewModelUserUserInfoNickName == null);

            if ((dirtyFlags & 13L) != 0L) {
                if (viewModelUserUserInfoNickNameIsNull) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
        } else {
            // These values go unused, because without a bit from mask 13 the user views are not
            // written.
            user = null;
            viewModelUserPhone = null;
            viewModelUserUserInfoNickName = null;
            viewModelUserAvatarUrl = null;
            viewModelUserUserInfoNickNameIsNull = false;
        }

        // the e-mail stands in for a missing phone, the user name for a missing nick name
        final String viewModelUserEmail = ((dirtyFlags & 32L) != 0L && user != null) ? user.getEmail() : null;
        final String viewModelUserUsername = ((dirtyFlags & 128L) != 0L && user != null) ? user.getUsername() : null;
        long userBindingFlags = dirtyFlags & 13L;
        final String accountTextPlaceholdViewModelPhone;
        final String nickNameTextPlaceholdViewModelUserUserInfoNickName;
        if (userBindingFlags != 0L) {
            // The choice follows the null flags. With a null phone and an e-mail present, the
            // account text shows the e-mail; with a phone present, it shows the phone. Likewise, a
            // null nick name shows the username.
            accountTextPlaceholdViewModelPhone = ((viewModelUserPhoneIsNull) ? (viewModelUserEmail) : (viewModelUserPhone));
            nickNameTextPlaceholdViewModelUserUserInfoNickName = ((viewModelUserUserInfoNickNameIsNull) ? (viewModelUserUsername) : (viewModelUserUserInfoNickName));
        } else {
            accountTextPlaceholdViewModelPhone = null;
            nickNameTextPlaceholdViewModelUserUserInfoNickName = null;
        }

        // Listeners are attached only on a full invalidation; the click branches read mFragment
        // when a click happens.
        if ((dirtyFlags & 8L) != 0L) {
            this.avatar.setOnClickListener(mCallback1);
            this.headerLayout.setOnClickListener(mCallback2);
        }
        if (userBindingFlags != 0L) {
            // The avatar URL is null when the user or its user info is missing, and it is passed
            // to ImageLoader as is.
            ImageLoader.loadAvatar(this.avatar, viewModelUserAvatarUrl);
            TextViewBindingAdapter.setText(this.accountText, accountTextPlaceholdViewModelPhone);
            TextViewBindingAdapter.setText(this.nickName, nickNameTextPlaceholdViewModelUserUserInfoNickName);
        }
        // Mask 10 is bits 2 and 8, so the include gets the fragment when it changes or on a full
        // invalidation. Mask 12 below does the same for the view model with bits 4 and 8.
        if ((dirtyFlags & 10L) != 0L) {
            this.includeMineItems.setFragment(fragment);
        }
        if ((dirtyFlags & 12L) != 0L) {
            this.includeMineItems.setViewModel(viewModel);
        }
        // Runs after both setters so that the include binds with the new fragment and view model
        // in the same pass.
        executeBindingsOn(includeMineItems);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // Id 1 is the avatar and id 2 the header layout. Each branch does nothing while mFragment
        // is null.
        switch (sourceId) {
            case 1: {
                // fragment != null
                final boolean hasFragment = mFragment != null;
                // fragment.openMineTab(avatar.getResources().getString(R.string.mine_info))
                final Resources avatarGetResources;
                if (hasFragment) {
                    avatarGetResources = avatar.getResources();
                    // Resolves the tab name string through the clicked view's resources before
                    // handing it to the fragment.
                    mFragment.openMineTab(avatarGetResources.getString(R.string.mine_info));
                }
                break;
            }
            case 2: {
                // fragment != null
                final boolean hasFragment = mFragment != null;
                // fragment.openMineTab(headerLayout.getResources().getString(R.string.mine_info))
                final Resources headerLayoutGetResources;
                if (hasFragment) {
                    headerLayoutGetResources = headerLayout.getResources();
                    // Both the avatar and the header row open the same mine info tab.
                    mFragment.openMineTab(headerLayoutGetResources.getString(R.string.mine_info));
                }
                break;
            }
        }
    }

}
