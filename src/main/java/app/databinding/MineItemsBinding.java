package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the mine screen: keeps the six item rows as fields; the cards, linear layouts and
 * tvHello are dropped.
 */
public abstract class MineItemsBinding extends ViewDataBinding {

    public final com.ixdaro.yixi.views.ItemView aboutItem;

    public final com.ixdaro.yixi.views.ItemView accountItem;

    public final com.ixdaro.yixi.views.ItemView logoutItem;

    public final com.ixdaro.yixi.views.ItemView nicknameItem;

    public final com.ixdaro.yixi.views.ItemView passwordItem;

    public final com.ixdaro.yixi.views.ItemView phoneItem;

    public com.ixdaro.yixi.ui.mine.index.MineFragment fragment;
    public MineItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView card1
        , androidx.cardview.widget.CardView card2
        , androidx.cardview.widget.CardView card3
        , com.ixdaro.yixi.views.ItemView aboutItem
        , com.ixdaro.yixi.views.ItemView accountItem
        , com.ixdaro.yixi.views.ItemView logoutItem
        , com.ixdaro.yixi.views.ItemView nicknameItem
        , com.ixdaro.yixi.views.ItemView passwordItem
        , com.ixdaro.yixi.views.ItemView phoneItem
        , android.widget.LinearLayout item1
        , android.widget.LinearLayout item2
        , android.widget.LinearLayout item3
        , android.widget.TextView tvHello
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutItem = aboutItem;
        this.accountItem = accountItem;
        this.logoutItem = logoutItem;
        this.nicknameItem = nicknameItem;
        this.passwordItem = passwordItem;
        this.phoneItem = phoneItem;
    }
    /**
     * Subclasses must accept both a fragment and a view model as variables.
     */
    public abstract void setFragment(com.ixdaro.yixi.ui.mine.index.MineFragment Fragment);
    public abstract void setViewModel(com.ixdaro.yixi.ui.mine.index.MineViewModel ViewModel);

}
