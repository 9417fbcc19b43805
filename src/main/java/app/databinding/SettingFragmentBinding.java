/*
 * Abstract binding for the settings screen. It keeps the avatar, the nickname and cache size
 * texts, the clickable setting rows, the logout button and the app bar. It also has public
 * viewModel and fragment fields, which a subclass fills through setViewModel and setFragment
 * before binding the views from them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.ui.mine.setting.SettingFragment;
import com.ixdaro.yixi.ui.mine.setting.SettingViewModel;
import com.ixdaro.yixi.views.AppBarView;
import com.ixdaro.yixi.views.ItemView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SettingFragmentBinding extends ViewDataBinding {
  public final CircleImageView avatar;

  public final TextView nickNameText;

  /**
   * Unlike the other rows this one is a plain ConstraintLayout, with its value shown in
   * cacheSizeText.
   */
  public final ConstraintLayout clearCacheItem;

  public final ItemView darkModeItem;

  public final ItemView deviceItem;

  public final ItemView permissionItem;

  public final ItemView languageItem;

  public final ItemView securityItem;

  public final ItemView adItem;

  public final AppBarView appBar;

  public final TextView cacheSizeText;

  public final TextView logoutButton;

  public SettingViewModel viewModel;

  public SettingFragment fragment;

  /**
   * card1, card2, ll1, ll2 and tvText are in the layout's view list but are not stored as fields.
   */
  public SettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, TextView nickNameText, CardView card1, CardView card2,
      ConstraintLayout clearCacheItem, ItemView darkModeItem, ItemView deviceItem,
      ItemView permissionItem, ItemView languageItem, ItemView securityItem, ItemView adItem,
      LinearLayout ll1, LinearLayout ll2,
      AppBarView appBar, TextView cacheSizeText, TextView logoutButton, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nickNameText = nickNameText;
    this.clearCacheItem = clearCacheItem;
    this.darkModeItem = darkModeItem;
    this.deviceItem = deviceItem;
    this.permissionItem = permissionItem;
    this.languageItem = languageItem;
    this.securityItem = securityItem;
    this.adItem = adItem;
    this.appBar = appBar;
    this.cacheSizeText = cacheSizeText;
    this.logoutButton = logoutButton;
  }

  public abstract void setViewModel(SettingViewModel viewModel);

  public abstract void setFragment(SettingFragment fragment);
}
