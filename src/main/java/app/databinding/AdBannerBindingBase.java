/*
 * Abstract holder for the ad banner layout that keeps only the click view, the countdown view and
 * the count. The container, icon, bottom bar and app name views passed to the constructor are not
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AdBannerBindingBase extends ViewDataBinding {

    public final TextView adClickView;
    public final TextView countdownView;
    public Integer count;

    public AdBannerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flAdContainer
        , AppCompatImageView ivIcon
        , RelativeLayout rlBottom
        , TextView tvAppName
        , TextView adClickView
        , TextView countdownView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adClickView = adClickView;
        this.countdownView = countdownView;
    }
    /**
     * AdBannerBinding implements this by storing the value, setting dirty bit 0x1 and requesting a
     * rebind.
     */
    public abstract void setCount(Integer count);
}
