/*
 * Abstract base for a list screen that keeps its SwipeRefreshLayout, recycler view and status view
 * as public fields. The app bar is accepted but not stored, and no variables are declared.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixdaro.yixi.views.AppBarView;
import com.ixdaro.yixi.views.statusView.StatueView;

public abstract class StatusListBinding extends ViewDataBinding {

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final StatueView statueView;

    public StatusListBinding(Object bindingComponent, View root,
                             int localFieldCount, AppBarView appBar, SwipeRefreshLayout refreshLayout,
                             RecyclerView recyclerView, StatueView statueView) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.statueView = statueView;
    }
}
