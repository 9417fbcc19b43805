/*
 * Shows the product list in a pull-to-refresh RecyclerView that loads more pages as it scrolls.
 * The constructor sets up a lazy ProductViewModel held in this fragment's own ViewModelStore.
 * observeViewModel watches the products and loading state. initViews wires back navigation,
 * refresh, load-more and item clicks, and loadData starts the first request. productAdapter must
 * be assigned before initViews runs, or getProductAdapter throws.
 */
package com.ixdaro.yixi.ui.mine.products;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import app.image.BackPressedHelper;

import app.ui.callbacks.ActionForwarder;
import app.ui.callbacks.ClickActionAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.ixdaro.yixi.R;

import app.databinding.AppBarSwipeListBindingBase;

import app.ui.fragment.DeviceListObserver;

import kotlin.jvm.internal.Reflection;

import app.login.register.LoginResultObserver;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import actions.PermissionCallback;

import app.ui.fragment.HiltBaseFragment;
import project.ProductAdapter;

import kotlin.Lazy;
import kotlin.Unit;

import androidx.navigation.fragment.NavHostFragment;

public final class ProjectFragment extends HiltBaseFragment {

    public static final int initialPage = 0;

    public ProjectFragment() {
        ProjectOwnerProvider ownerProducer = new ProjectOwnerProvider(this);
        // The view model is built on the first getValue from this fragment's own store, supplied
        // by the two provider lambdas; the null factory argument keeps the default factory.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProductViewModel.class), new ProjectViewModelStoreProvider(ownerProducer), null);
    }

    @Override
    public void observeViewModel() {
        ProductViewModel viewModel = getViewModel();
        // Both observers are tied to the fragment's lifecycle, not the view's, so they stay
        // registered until the fragment itself is destroyed.
        viewModel.products.observe(this, new LoginResultObserver(this, 1));
        viewModel.getLoading().observe(this, new DeviceListObserver(this, 3));
    }
    /**
     * Lazy holder for the ProductViewModel, read only through getViewModel.
     */
    public final Lazy viewModel$delegate;

    /**
     * Nothing in this class assigns it, so it must be set before initViews reads it.
     */
    public ProductAdapter productAdapter;

    @Override
    public void initViews() {
        // The system back press and the app bar back button both pop this destination with
        // navigateUp.
        BackPressedHelper.addCallback(this, false, () -> {
            NavHostFragment.findNavController(this).navigateUp();
            return Unit.INSTANCE;
        });

        ((AppBarSwipeListBindingBase) getBinding()).appBar.setBackClickListener(() -> {
            NavHostFragment.findNavController(this).navigateUp();
            return Unit.INSTANCE;
        });

        SwipeRefreshLayout swipeRefreshLayout = ((AppBarSwipeListBindingBase) getBinding()).swipeRefreshLayout;
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new PermissionCallback(this, 5));

        RecyclerView recyclerView = ((AppBarSwipeListBindingBase) getBinding()).recyclerView;
        // Item changes do not resize the RecyclerView, which lets it skip a full relayout on
        // updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        // getProductAdapter throws here if productAdapter is still unset.
        recyclerView.setAdapter(getProductAdapter());

        ProductAdapter productAdapter = getProductAdapter();
        BaseLoadMoreModule loadMoreModule = productAdapter.getLoadMoreModule();
        loadMoreModule.setOnLoadMoreListener(new ClickActionAdapter(this));
        // With auto load more on, the module calls the listener when the list is scrolled near its
        // end, without waiting for a tap.
        loadMoreModule.setAutoLoadMore(true);
        productAdapter.setOnItemClickListener(new ActionForwarder(this, 8));

    }

    @Override
    public void loadData() {
        ((AppBarSwipeListBindingBase) getBinding()).statueView.showLoading();
        // Shows the loading view first, then asks the view model for page 1 again.
        getViewModel().setParams(null);
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_product;
    }

    /**
     * Returns productAdapter, or throws UninitializedPropertyAccessException naming the field; the
     * return null after the throw is never reached.
     */
    public final ProductAdapter getProductAdapter() {
        if (productAdapter != null) {
            return productAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("productAdapter");
        return null;
    }

    /**
     * The first call forces the lazy and creates the view model; calling it while the fragment is
     * detached fails, because the fragment's store is not reachable then.
     */
    public final ProductViewModel getViewModel() {
        return (ProductViewModel) this.viewModel$delegate.getValue();
    }
}
