/*
 * Fills the nickname edit field and the avatar from the user held in MineViewModel's LiveData.
 * setViewModel and LiveData changes raise dirty bits. executeBindings then reads the view model,
 * re-registers its user LiveData as observed field 0, and takes the nickname and avatar URL from
 * the user's info. A missing view model, user or info leaves both values null, and those nulls are
 * still pushed to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.entities.User;
import com.ixdaro.yixi.entities.UserInfo;
import com.ixdaro.yixi.ui.mine.index.MineViewModel;
import com.ixdaro.yixi.ui.mine.info.NickNameFragment;
import com.ixdaro.yixi.views.AppBarView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import de.hdodenhof.circleimageview.CircleImageView;
import image.ImageLoader;

public class NickNameBindingImpl extends NickNameBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is a user LiveData change, bit 4 a new view model and bit 8 a full invalidation;
     * executeBindings acts on any of them through the mask 13.
     */
    public long mDirtyFlags = -1;

    static {
        // Only the app bar is looked up by id, at slot 3; slots 0 to 2, the root, avatar and edit
        // field, are found by tag.
        sViewsWithIds.put(R.id.mAppBar, 3);
    }

    public NickNameBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    // The views are mapped once before the super constructor runs
    private NickNameBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 declares one observed local field, the user LiveData registered under id 0.
        super(bindingComponent, view, 1, (AppCompatEditText) bindings[2], (CircleImageView) bindings[1], (AppBarView) bindings[3]);
        this.nickNameEdit.setTag(null);
        this.avatar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the user LiveData, is observed; field id 0 means its value changed
        // as a whole.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData userData = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setFragment((NickNameFragment) variable);
        } else if (11 == variableId) {
            setViewModel((MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(NickNameFragment nickNameFragment) {
    }

    @Override
    public void setViewModel(MineViewModel mineViewModel) {
        this.mViewModel = mineViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MineViewModel viewModel = this.mViewModel;
        String nickName = null;
        String avatarUrl = null;
        // 13 is 1 | 4 | 8. For example, setViewModel sets bit 4, and 4 & 13 is nonzero, so the
        // values are read again.
        if ((dirtyFlags & 13) != 0) {
            LiveData<User> viewModelUser = null;
            if (viewModel != null) {
                viewModelUser = viewModel.getUser();
            }
            // Registering even a null LiveData replaces any earlier observation, so swapping view
            // models stops listening to the old user.
            updateLiveDataRegistration(0, viewModelUser);
            User viewModelUserGetValue = viewModelUser != null ? viewModelUser.getValue() : null;
            UserInfo userInfo = viewModelUserGetValue != null ? viewModelUserGetValue.getUserInfo() : null;
            if (userInfo != null) {
                avatarUrl = userInfo.getAvatarUrl();
                nickName = userInfo.getNickName();
            }
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.nickNameEdit, nickName);
            // ImageLoader receives avatarUrl even when it is null.
            ImageLoader.loadImage(this.avatar, avatarUrl);
        }
    }
}
