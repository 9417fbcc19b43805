/*
 * Abstract binding for the share screen. It keeps the share button, app bar, QR code image and
 * invite code text, along with public viewModel and fragment fields that a subclass sets through
 * the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.ui.mine.share.ShareFragment;
import com.ixdaro.yixi.ui.mine.share.ShareViewModel;
import com.ixdaro.yixi.views.AppBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ShareFragmentBinding extends ViewDataBinding {
  public final AppCompatButton shareButton;

  public final AppBarView appBar;

  public final AppCompatImageView qrCodeImage;

  public final AppCompatTextView inviteCodeText;

  public ShareViewModel viewModel;

  public ShareFragment fragment;

  /**
   * circleimg and tv1 to tv4 belong to the layout's view list but are not kept as fields, so the
   * subclass cannot reach them through this class.
   */
  public ShareFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton shareButton, CircleImageView circleimg, AppBarView appBar,
      AppCompatImageView qrCodeImage, AppCompatTextView inviteCodeText, AppCompatTextView tv1,
      AppCompatTextView tv2, AppCompatTextView tv3, AppCompatTextView tv4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareButton = shareButton;
    this.appBar = appBar;
    this.qrCodeImage = qrCodeImage;
    this.inviteCodeText = inviteCodeText;
  }

  public abstract void setViewModel(ShareViewModel viewModel);

  public abstract void setFragment(ShareFragment fragment);
}
