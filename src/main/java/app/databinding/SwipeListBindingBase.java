/*
 * Abstract holder for a swipe list layout that keeps the refresh layout, the recycler view and the
 * status view. Unlike AppBarSwipeListBindingBase, it does not store the app bar passed to the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.yixi.views.AppBarView;
import com.ixdaro.yixi.views.VerticalSwipeRefreshLayout;
import com.ixdaro.yixi.views.statusView.StatueView;

public abstract class SwipeListBindingBase extends ViewDataBinding {

    public final VerticalSwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final StatueView statueView;

    public SwipeListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarView appBar
        , VerticalSwipeRefreshLayout mSwipeRefreshLayout
        , RecyclerView recyclerView
        , StatueView statueView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The mSwipeRefreshLayout parameter is exposed as swipeRefreshLayout.
        this.swipeRefreshLayout = mSwipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.statueView = statueView;
    }
}
