/*
 * Abstract holder that stores the app bar, swipe refresh layout, list and status view of a swipe
 * list layout as public final fields, after the superclass constructor has run with the given
 * binding component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.yixi.views.AppBarView;
import com.ixdaro.yixi.views.VerticalSwipeRefreshLayout;
import com.ixdaro.yixi.views.statusView.StatueView;

public abstract class AppBarSwipeListBindingBase extends ViewDataBinding {

    public final AppBarView appBar;
    public final RecyclerView recyclerView;
    public final StatueView statueView;
    public final VerticalSwipeRefreshLayout swipeRefreshLayout;

    public AppBarSwipeListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarView appBar
        , VerticalSwipeRefreshLayout mSwipeRefreshLayout
        , RecyclerView recyclerView
        , StatueView statueView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        // The refresh layout arrives as mSwipeRefreshLayout and is exposed as swipeRefreshLayout.
        this.swipeRefreshLayout = mSwipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.statueView = statueView;
    }
}
