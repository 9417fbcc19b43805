/*
 * Binds the personal-info layout. It shows the avatar, nickname and a has/not-authenticated text
 * read from the view model's user LiveData. It also gives two row containers click callbacks that
 * either navigate to the nickname screen or request storage and camera permissions through the
 * fragment. Changes are recorded as bits in mDirtyFlags: 0x1 means the user LiveData changed, 0x2
 * the fragment was set, 0x4 the view model was set, and 0x8 is the full-invalidate bit.
 * executeBindings takes and clears those bits under a lock, then refreshes only the views whose
 * bits are present. The constructor sets everything up before any data arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.entities.User;
import com.ixdaro.yixi.entities.UserInfo;
import com.ixdaro.yixi.ui.mine.index.MineViewModel;
import com.ixdaro.yixi.ui.mine.info.MineInfoFragment;
import com.ixdaro.yixi.views.AppBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import callback.ClickHandler;
import image.ImageLoader;
import actions.PermissionCallback;
import com.permissionx.guolindev.PermissionMediator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("ALL")
public class MineInfoFragmentBinding extends MineInfoFragmentBaseBinding implements ClickHandler.Listener {

    /**
     * Maps the ids of views that have no binding expression to slots 6 to 15 of the array that
     * mapBindings fills. Slot 0 is the root, and slots 1 to 5 are the views with expressions; the
     * private constructor reads all of them by index.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.mAppBar, 6);
    VIEW_ID_MAP.put(R.id.card1, 7);
    VIEW_ID_MAP.put(R.id.ll, 8);
    VIEW_ID_MAP.put(R.id.tvAvatarLabel, 9);
    VIEW_ID_MAP.put(R.id.ivArrow1, 10);
    VIEW_ID_MAP.put(R.id.tvNickNameLabel, 11);
    VIEW_ID_MAP.put(R.id.ivArrow2, 12);
    VIEW_ID_MAP.put(R.id.card2, 13);
    VIEW_ID_MAP.put(R.id.tvRealLabel, 14);
    VIEW_ID_MAP.put(R.id.ivArrow3, 15);

    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces the value with
     * 0x8 before the first bind.
     */
    public long mDirtyFlags = -1L;


    /**
     * Row container taken from bindings[1]. On the full-invalidate pass it receives mCallback1,
     * the permission request.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Row container taken from bindings[3]. It receives mCallback2, the navigation to the nickname
     * screen.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;


    /**
     * Click callbacks built once with ids 1 and 2; the id selects the branch in
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback2;

    public final View.OnClickListener mCallback1;

    public MineInfoFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Requests 16 slots so that indices 0 to 15, covering both the bound views and
        // VIEW_ID_MAP, all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, VIEW_ID_MAP));
    }

    private MineInfoFragmentBinding(DataBindingComponent bindingComponent, View root , Object[] bindings) {
         // localFieldCount is 1 because exactly one observable is watched: the user LiveData in
         // local field 0. Bound views come from fixed slots, for example avatarView from
         // bindings[2], nickNameView from bindings[4] and authView from bindings[5].
         super(bindingComponent,  root, 1, (CardView) bindings[7], (CardView) bindings[13], (ImageView) bindings[10], (ImageView) bindings[12], (ImageView) bindings[15], (CircleImageView) bindings[2], (LinearLayout) bindings[8], (AppBarView) bindings[6], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[11], (TextView) bindings[14], (TextView) bindings[5]);
            // Clears the layout tags that mapBindings used to find the bound views, so the views
            // carry no binding markers afterwards.
            this.avatarView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
            this.mboundView1.setTag(null);
            this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
            this.mboundView3.setTag(null);
            this.nickNameView.setTag(null);
            this.authView.setTag(null);
            // Attaches this binding to the root view so it can be looked up from that view later.
            root.setTag(R.id.dataBinding, this);
            // Both callbacks must exist before invalidateAll, because the first executeBindings
            // attaches them.
            this.mCallback2 = new ClickHandler(this, 2);
            this.mCallback1 = new ClickHandler(this, 1);
            invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // The fragment is read at click time rather than at bind time, so a fragment set after
        // binding still takes effect. If no fragment is set, either click does nothing.
        MineInfoFragment fragment = this.mFragment;
        boolean fragmentJavaLangObjectNull = false;
        // The callback id picks the action. Id 2 navigates to the nickname destination with no
        // arguments. Id 1 asks for the listed permissions and passes the result to a
        // PermissionCallback built with the fragment and the value 3.
        switch (id) {
            case 2:
                if((fragment) != (null)) {
                    fragmentJavaLangObjectNull = true;
                }
                if (fragmentJavaLangObjectNull) {
                    // Open the nickname screen
                    NavHostFragment.findNavController(fragment).navigate(R.id.navigation_nickname, null);
                }
                break;
            case 1:
                if((fragment) != (null)) {
                    fragmentJavaLangObjectNull = true;
                }
                if (fragmentJavaLangObjectNull) {
                    // Ask for storage and camera permissions
                    new PermissionMediator(fragment).permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA").request(new PermissionCallback(fragment, 3));
                }
                break;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelUser((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    /**
     * A change of type 0 marks bit 0x1 and returns true so the framework schedules a rebind. Other
     * change types are ignored.
     */
    private boolean onChangeViewModelUser(androidx.lifecycle.MutableLiveData ViewModelUser, int dataChangeType) {
        switch (dataChangeType) {
               case 0: {


                 synchronized(this) {
                       mDirtyFlags |= 0x1l;
                   }
                     return true;
               }
        }
        return false;

    }


    @Override
    public void executeBindings() {



        // The flags are copied and cleared under the same lock the setters use. A change that
        // arrives during the bind therefore sets fresh bits for the next pass instead of being
        // lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MineViewModel viewModel = mViewModel;
        String viewModelUserNickName = null;
        boolean viewModelUserReal = false;
        LiveData viewModelUser = null;
        User viewModelUserGetValue = null;
        String authText = null;
        String avatarUrl = null;
        UserInfo viewModelUserUserInfo = null;

        // 0xd combines the user bit 0x1, the view model bit 0x4 and the invalidate bit 0x8. The
        // fragment bit 0x2 is left out, so setting only the fragment refreshes no view.
        if ((dirtyFlags & 0xdL) != 0) {



            if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            viewModelUser = viewModel.getUser();
                        }
                        // Points observer slot 0 at the current view model's user LiveData. That
                        // way later value changes arrive through onFieldChange. If the view model
                        // is null, null is passed here.
                        updateLiveDataRegistration(0, viewModelUser);


                        if (viewModelUser != null) {
                            // read ViewModel.user.value
                            viewModelUserGetValue = (User) viewModelUser.getValue();
                        }


                        // With no user value, real stays false and userInfo stays null. The auth
                        // view then shows the not_auth string, and the avatar and nickname receive
                        // null.
                        if (viewModelUserGetValue != null) {
                            // read ViewModel.user.value.real
                            viewModelUserReal = viewModelUserGetValue.isReal();
                            // read ViewModel.user.value.userInfo
                            viewModelUserUserInfo = viewModelUserGetValue.getUserInfo();
                        }


                        if ((dirtyFlags & 0xdL) != 0) {
                            if(viewModelUserReal) {
                                dirtyFlags |= 32;
                            }
                            else {
                                dirtyFlags |= 16;
                            }
                        }


                        // Picks the resource text from the user's real flag, for example true
                        // gives has_auth.
                        if(viewModelUserReal) {
                authText = this.authView.getResources().getString(R.string.has_auth);
                        }
                        else {
                authText = this.authView.getResources().getString(R.string.not_auth);
                        }

                        if (viewModelUserUserInfo != null) {
                            // read ViewModel.user.value.userInfo.avatarUrl
                            avatarUrl = viewModelUserUserInfo.getAvatarUrl();
                            // read ViewModel.user.value.userInfo.nickName
                            viewModelUserNickName = viewModelUserUserInfo.getNickName();
                        }
            }
        }

        // Example: after only setViewModel the flags are 0x4, and 0x4 & 0xd is nonzero, so the
        // avatar and both texts refresh. 0x4 & 0x8 is zero, so the listeners are not attached
        // again.
        if ((dirtyFlags & 0xdL) != 0) {

            ImageLoader.loadCircle(this.avatarView, avatarUrl);
            TextViewBindingAdapter.setText(this.nickNameView, viewModelUserNickName);
            TextViewBindingAdapter.setText(this.authView, authText);
        }
        // The listeners are attached only on a pass that carries the invalidate bit. The callbacks
        // are final, so attaching them once is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them in. 0x8 by itself satisfies both the
                // 0xd and 0x8 checks, so the next pass rebinds everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means a bind is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setFragment((MineInfoFragment) variable);
        } else if (11 == variableId) {
            setViewModel((MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(MineInfoFragment Fragment) {
        // Sets bit 0x2, which none of executeBindings' masks tests. No view is refreshed; the new
        // fragment is simply used on the next click.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setViewModel(MineViewModel Viewmodel) {
        // Sets bit 0x4 so the next pass re-reads the user LiveData from this view model and
        // re-registers the observer.
        this.mViewModel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

}
