/*
 * Declares the view fields and variables of the app info binding, which the implementation fills
 * from its mapped views. Only the four item rows and the version text are kept; the icon, card,
 * layout, app bar and the other two text views passed to the constructor are accepted but not
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class AppInfoBindingBase extends androidx.databinding.ViewDataBinding {

  public final com.ixdaro.yixi.views.ItemView itemRate;

  public final com.ixdaro.yixi.views.ItemView itemPrivacy;

  public final com.ixdaro.yixi.views.ItemView itemAgreement;

  public final com.ixdaro.yixi.views.ItemView itemUpdate;

  public final TextView tvVersion;

  /**
   * Set through setViewModel in the subclass; executeBindings reads its version LiveData.
   */
  public com.ixdaro.yixi.ui.mine.app.AppViewModel mViewModel;

  /**
   * Read by the click handlers at click time; while it is null, clicks do nothing.
   */
  public com.ixdaro.yixi.ui.mine.app.AppFragment mFragment;

  public AppInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView appIcon,
      androidx.cardview.widget.CardView card1, com.ixdaro.yixi.views.ItemView itemRate,
      com.ixdaro.yixi.views.ItemView itemPrivacy, com.ixdaro.yixi.views.ItemView itemAgreement,
      com.ixdaro.yixi.views.ItemView itemUpdate, android.widget.LinearLayout ll1,
      com.ixdaro.yixi.views.AppBarView mAppBar, TextView tvCompany,
      TextView tvCopyright, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRate = itemRate;
    this.itemPrivacy = itemPrivacy;
    this.itemAgreement = itemAgreement;
    this.itemUpdate = itemUpdate;
    this.tvVersion = tvVersion;
  }

  public abstract void setViewModel(com.ixdaro.yixi.ui.mine.app.AppViewModel viewModel);

  public abstract void setFragment(com.ixdaro.yixi.ui.mine.app.AppFragment fragment);
}
