/*
 * Holds the item row views of the mine screen for code that uses this binding. Also declares the
 * setters for the fragment and the view model, which a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the mine screen: keeps the six item rows as fields; the cards, linear layouts and
 * tvVersion are dropped.
 */
public abstract class MineItemsBinding extends ViewDataBinding {

    public final com.ixdaro.yixi.views.ItemView shareItem;

    public final com.ixdaro.yixi.views.ItemView versionItem;

    public final com.ixdaro.yixi.views.ItemView aboutItem;

    public final com.ixdaro.yixi.views.ItemView infoItem;

    public final com.ixdaro.yixi.views.ItemView settingItem;

    public final com.ixdaro.yixi.views.ItemView vipItem;

    /**
     * Public and not final; any code may assign it, not only a subclass's setFragment.
     */
    public com.ixdaro.yixi.ui.mine.index.MineFragment fragment;
    /**
     * A subclass passes the views positionally, and six rows share the ItemView type, so a swapped
     * argument still compiles and binds the wrong row.
     */
    public MineItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView card1
        , androidx.cardview.widget.CardView card2
        , androidx.cardview.widget.CardView card3
        , com.ixdaro.yixi.views.ItemView shareItem
        , com.ixdaro.yixi.views.ItemView versionItem
        , com.ixdaro.yixi.views.ItemView aboutItem
        , com.ixdaro.yixi.views.ItemView infoItem
        , com.ixdaro.yixi.views.ItemView settingItem
        , com.ixdaro.yixi.views.ItemView vipItem
        , android.widget.LinearLayout ll1
        , android.widget.LinearLayout ll2
        , android.widget.LinearLayout ll3
        , android.widget.TextView tvVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareItem = shareItem;
        this.versionItem = versionItem;
        this.aboutItem = aboutItem;
        this.infoItem = infoItem;
        this.settingItem = settingItem;
        this.vipItem = vipItem;
    }
    /**
     * Abstract here; which dirty bits these setters set and what they bind is up to the
     * implementing subclass.
     */
    public abstract void setFragment(com.ixdaro.yixi.ui.mine.index.MineFragment Fragment);
    public abstract void setViewModel(com.ixdaro.yixi.ui.mine.index.MineViewModel ViewModel);

}
