/*
 * Binds the settings screen to a SettingViewModel and a SettingFragment. Setting either variable,
 * a change in one of the two observed LiveData values, or invalidateAll each sets a dirty bit and
 * asks for a rebind. executeBindings then reads only the values those bits cover and writes the
 * avatar, name and cache size, and on a full invalidate it attaches the eight click listeners.
 * Each listener is a ClickHandler carrying a source id, and _internalCallbackOnClick uses that id
 * to navigate, clear the cache or show the logout dialog through the current fragment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.blankj.utilcode.util.CacheDiskUtils;
import callback.ClickHandler;
import dialog.ConfirmDialog;
import image.ImageLoader;
import listener.LogoutConfirmListener;
import androidx.navigation.fragment.NavHostFragment;
import com.hjq.toast.ToastUtils;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.entities.User;
import com.ixdaro.yixi.entities.UserInfo;
import com.ixdaro.yixi.ui.mine.setting.SettingFragment;
import com.ixdaro.yixi.ui.mine.setting.SettingViewModel;
import com.ixdaro.yixi.views.AppBarView;
import com.ixdaro.yixi.views.ItemView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class SettingFragmentBindingImpl extends SettingFragmentBinding implements ClickHandler.Listener {

  /**
   * Views without bound expressions get slots 12 to 17 through their ids; slots 0 to 11 are found
   * through layout tags.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mAppBar, 12);
    sViewsWithIds.put(R.id.card1, 13);
    sViewsWithIds.put(R.id.ll1, 14);
    sViewsWithIds.put(R.id.card2, 15);
    sViewsWithIds.put(R.id.ll2, 16);
    sViewsWithIds.put(R.id.tvText, 17);
  }

  /**
   * Created once in the constructor and attached only on a full invalidate, so the same listener
   * objects serve every later rebind.
   */
  public final android.view.View.OnClickListener adListener;

  public final android.view.View.OnClickListener clearCacheListener;

  public final android.view.View.OnClickListener darkModeListener;

  public final android.view.View.OnClickListener deviceListener;

  public final android.view.View.OnClickListener languageListener;

  public final android.view.View.OnClickListener logoutListener;

  public final android.view.View.OnClickListener permissionListener;

  public final android.view.View.OnClickListener securityListener;

  /**
   * Bits: 0x1 cache size value changed, 0x2 user value changed, 0x4 fragment set, 0x8 view model
   * set, 0x10 full invalidate; 0x20 and 0x40 are set during a pass to choose nickname or username.
   */
  public long dirtyFlags = -1L;

  public SettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private SettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: slot 0 observes the cache size LiveData and slot 1 the user LiveData,
    // matching the routing in onFieldChange.
    super(bindingComponent, root, 2
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            , (CardView) bindings[13]
            , (CardView) bindings[15]
            , (ConstraintLayout) bindings[6]
            , (ItemView) bindings[9]
            , (ItemView) bindings[8]
            , (ItemView) bindings[4]
            , (ItemView) bindings[10]
            , (ItemView) bindings[3]
            , (ItemView) bindings[5]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[16]
            , (AppBarView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
    );
    this.avatar.setTag(null);
    this.nickNameText.setTag(null);
    this.clearCacheItem.setTag(null);
    this.darkModeItem.setTag(null);
    this.deviceItem.setTag(null);
    this.permissionItem.setTag(null);
    this.languageItem.setTag(null);
    this.securityItem.setTag(null);
    this.adItem.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.cacheSizeText.setTag(null);
    this.logoutButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The ids 1 to 8 given here are the cases _internalCallbackOnClick switches on, so a listener
    // and its case must change together.
    securityListener = new ClickHandler(this, 1);
    permissionListener = new ClickHandler(this, 2);
    adListener = new ClickHandler(this, 3);
    clearCacheListener = new ClickHandler(this, 4);
    deviceListener = new ClickHandler(this, 5);
    darkModeListener = new ClickHandler(this, 6);
    languageListener = new ClickHandler(this, 7);
    logoutListener = new ClickHandler(this, 8);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is the only bit that reattaches the click listeners, and it is also in every mask in
      // executeBindings, so a full pass rewrites every view.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 8 is the fragment id and 11 the view model id, the same ids the setters pass to
        // notifyPropertyChanged.
        if (8 == variableId) {
            setFragment((SettingFragment) variable);
        } else if (11 == variableId) {
            setViewModel((SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  public void setFragment(SettingFragment fragment) {
    this.fragment = fragment;
    synchronized (this) {
      // Bit 0x4 is in none of the masks in executeBindings, because the fragment is read when a
      // click happens rather than bound to a view.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setViewModel(SettingViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // A new view model sets 0x8, which both the cache size and user masks contain, so both
      // LiveData registrations are redone.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        // The slot numbers match the updateLiveDataRegistration calls: 0 for the cache size and 1
        // for the user data.
        return onChangeViewModelCacheSize((LiveData<String>) object, fieldId);
      }

      case 1: {
        return onChangeViewModelUserData((LiveData<User>) object, fieldId);
      }
      default:
      return false;
    }
  }

  private boolean onChangeViewModelCacheSize(LiveData<String> ViewModelCacheSize, int fieldId) {
    // Field id 0 means the LiveData value itself changed; only then is bit 0x1 set and true
    // returned so a rebind follows.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelUserData(LiveData<User> ViewModelUserData, int fieldId) {
    // Same rule for the user LiveData, which sets bit 0x2.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copied and cleared under the lock, so a change that arrives during this pass sets a fresh
      // bit and triggers another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SettingViewModel viewModel = this.viewModel;
    // true when the user has no nickname and the username is shown instead
    boolean nickNameMissing = false;
    String ViewModelCacheSizeGetValue;
    User viewModelUserDataGetValue;
    String nickName;
    String avatarUrl;

    // 0x1b matches any of 0x1, 0x2, 0x8 or 0x10, the bits that can change the cache size or user
    // views; a fragment-only change skips all of this.
    if ((dirtyFlags & 0x1bL) != 0) {
      // 0x19 covers a cache size change, a new view model or a full invalidate, so a user-only
      // change leaves the cache text alone.
      if ((dirtyFlags & 0x19L) != 0) {
        LiveData<String> ViewModelCacheSize;
        if (viewModel != null) {
          ViewModelCacheSize = (LiveData<String>) viewModel.cacheSizeLiveData.getValue();
        } else {
          ViewModelCacheSize = null;
        }
        // Registering under slot 0 moves the observer to this LiveData, or drops it when null, so
        // later value changes come back through onFieldChange.
        updateLiveDataRegistration(0, ViewModelCacheSize);
        if (ViewModelCacheSize != null) {
          ViewModelCacheSizeGetValue = ViewModelCacheSize.getValue();
        } else {
          ViewModelCacheSizeGetValue = null;
        }
      } else {
        ViewModelCacheSizeGetValue = null;
      }
      // 0x1a covers a user change, a new view model or a full invalidate.
      if ((dirtyFlags & 0x1aL) != 0) {
        LiveData<User> ViewModelUserData;
        if (viewModel != null) {
          ViewModelUserData = (LiveData<User>) viewModel.userData.getValue();
        } else {
          ViewModelUserData = null;
        }
        updateLiveDataRegistration(1, ViewModelUserData);
        if (ViewModelUserData != null) {
          viewModelUserDataGetValue = ViewModelUserData.getValue();
        } else {
          viewModelUserDataGetValue = null;
        }
        UserInfo ViewModelUserDatagetValueGetUserInfo;
        if (viewModelUserDataGetValue != null) {
          ViewModelUserDatagetValueGetUserInfo = viewModelUserDataGetValue.getUserInfo();
        } else {
          ViewModelUserDatagetValueGetUserInfo = null;
        }
        // A missing user or user info leaves avatarUrl and nickName null, so the avatar loader
        // gets a null URL and the username fallback below is tried.
        if (ViewModelUserDatagetValueGetUserInfo != null) {
          avatarUrl = ViewModelUserDatagetValueGetUserInfo.getAvatarUrl();
          nickName = ViewModelUserDatagetValueGetUserInfo.getNickName();
        } else {
          nickName = null;
          avatarUrl = null;
        }
        // Example: user info with a null nickname sets nickNameMissing and then bit 0x40, so the
        // name text shows getUsername(); with a nickname, bit 0x20 is set and the nickname is
        // shown.
        if (nickName == null) {
          nickNameMissing = true;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
          if (nickNameMissing) {
            dirtyFlags |= 0x40L;
          }
          else {
            dirtyFlags |= 0x20L;
          }
        }
      } else {
        viewModelUserDataGetValue = null;
        avatarUrl = null;
        nickName = null;
      }
    } else {
      ViewModelCacheSizeGetValue = null;
      viewModelUserDataGetValue = null;
      avatarUrl = null;
      nickName = null;
    }

    // Read only when 0x40 was set, so the username is fetched only for the fallback; a null user
    // gives null text.
    String viewModelUserDataGetValueUsername = (dirtyFlags & 0x40L) != 0 && viewModelUserDataGetValue != null
        ? viewModelUserDataGetValue.getUsername() : null;
    String nickNameOrUsername = (dirtyFlags & 0x1aL) != 0
        ? (nickNameMissing ? viewModelUserDataGetValueUsername : nickName) : null;

    // Avatar and name are written together because both come from the same user value.
    if ((dirtyFlags & 0x1aL) != 0) {
      ImageLoader.loadAvatar(this.avatar, avatarUrl);
      TextViewBindingAdapter.setText(this.nickNameText, nickNameOrUsername);
    }
    // The listeners call back into this binding and read the fragment at click time, so a later
    // setFragment needs no reattach.
    if ((dirtyFlags & 0x10L) != 0) {
      this.clearCacheItem.setOnClickListener(clearCacheListener);
      this.darkModeItem.setOnClickListener(darkModeListener);
      this.deviceItem.setOnClickListener(deviceListener);
      this.permissionItem.setOnClickListener(permissionListener);
      this.languageItem.setOnClickListener(languageListener);
      this.securityItem.setOnClickListener(securityListener);
      this.adItem.setOnClickListener(adListener);
      this.logoutButton.setOnClickListener(logoutListener);
    }
    // Null when the view model or its value is null, which clears the cache size text.
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.cacheSizeText, ViewModelCacheSizeGetValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
    // localize variables for thread safety
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;
    // Read once into a local, so each case checks and uses the same reference; with no fragment
    // set, a click does nothing.
    SettingFragment fragment = this.fragment;

    switch(sourceId) {
      case 3: {
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
          // Navigation goes through the fragment's NavController with no arguments bundle, as in
          // the other navigation cases.
          NavHostFragment.findNavController(fragment).navigate(R.id.navigation_ad, null);
        }
        break;
      }
      case 7: {
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
          NavHostFragment.findNavController(fragment).navigate(R.id.navigation_language, null);
        }
        break;
      }
      case 4: {
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
          // Deletes the cached files and resets the cache's size and count.
          CacheDiskUtils.getInstance().clear();
          ToastUtils.show("\u6e05\u9664\u7f13\u5b58\u6210\u529f");
          // The view model is asked to work out the size again only after the files are cleared.
          fragment.getViewModel().calculateCacheSize();
        }
        break;
      }
      case 6: {
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
          NavHostFragment.findNavController(fragment).navigate(R.id.navigation_dark, null);
        }
        break;
      }
      case 2: {
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
          NavHostFragment.findNavController(fragment).navigate(R.id.navigation_permission, null);
        }
        break;
      }
      case 8: {
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
          ConfirmDialog dialog = new ConfirmDialog("\u786e\u5b9a\u8981\u9000\u51fa\u767b\u5f55\uff1f");
          // The dialog is shown on the parent fragment manager under the tag "SettingFragment",
          // and its submit action is a LogoutConfirmListener holding the fragment.
          dialog.show(fragment.getParentFragmentManager(), "SettingFragment");
          dialog.onSubmitClick = new LogoutConfirmListener(fragment);
        }
        break;
      }
      case 1: {
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
          NavHostFragment.findNavController(fragment).navigate(R.id.navigation_security, null);
        }
        break;
      }
      case 5: {
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
          NavHostFragment.findNavController(fragment).navigate(R.id.navigation_device, null);
        }
        break;
      }
      // Ids outside 1 to 8 are ignored.
      default:
        break;
    }
  }
}
