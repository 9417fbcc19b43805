/*
 * Lists subjects with pull-to-refresh, load-more and item clicks, driven by a SubjectViewModel
 * kept in this fragment's own ViewModelStore. initView wires the refresh layout and the
 * RecyclerView to subjectAdapter, which must already be assigned or getSubjectAdapter throws.
 * observeData subscribes to the page data and loading streams, and loadData puts the status view
 * into its loading state before sending null params to the view model.
 */
package com.ixdaro.yixi.ui.subject.index;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixdaro.yixi.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ui.fragment.HiltBaseFragment;
import subjectlist.SubjectAdapter;

import app.login.register.LoginResultObserver;

import app.ui.callbacks.ViewActionListener;
import app.ui.callbacks.ClickActionAdapter;

import actions.PermissionCallback;

import app.databinding.StatusListBinding;

import app.login.ui.RegisterResultObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

public final class SubjectFragment extends HiltBaseFragment {
    public static final int DEFAULT_FLAG = 0;

    public SubjectAdapter subjectAdapter;
    public final Lazy viewModel$delegate;

    public SubjectFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // The view model is only looked up when getViewModel is first called, using the default
        // factory and this fragment's ViewModelStore.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SubjectViewModel.class), new ViewModelStoreProvider(ownerProducer), null);
    }


    public final SubjectViewModel getViewModel() {
        return (SubjectViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void observeData() {
        SubjectViewModel viewModel = getViewModel();
        // These observers use the fragment, not its view, as lifecycle owner, so they stay
        // registered until the fragment itself is destroyed.
        viewModel.subjectPageData.observe(this, new RegisterResultObserver(this, 4));
        viewModel.getLoading().observe(this, new LoginResultObserver(this, 5));
    }

    @Override
    public void initView() {
        StatusListBinding binding = (StatusListBinding) getBinding();
        SwipeRefreshLayout swipeRefreshLayout = binding.refreshLayout;
        // The refresh spinner cycles through these three colors on a white disc.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new ViewActionListener(this, 9));
        RecyclerView recyclerView = binding.recyclerView;
        // A fixed size spares the RecyclerView a re-measure when adapter items change; nested
        // scrolling lets it work inside a scrolling parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(getSubjectAdapter());
        BaseQuickAdapter adapter = getSubjectAdapter();
        BaseLoadMoreModule module = adapter.getLoadMoreModule();
        // Sets the module listener and then switches the module on.
        module.setOnLoadMoreListener(new PermissionCallback(this, 7));
        module.setEnableLoadMore(true);
        adapter.setOnItemClickListener(new ClickActionAdapter(this));
    }


    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_subject;
    }

    /**
     * Shows the loading state on the binding's status view first, so it is visible while the view
     * model handles the new params.
     */
    @Override
    public void loadData() {
        ((StatusListBinding) getBinding()).statueView.showLoading();
        // A null map starts the query over from page 1.
        getViewModel().setParams(null);
    }

    /**
     * Throws UninitializedPropertyAccessException until subjectAdapter is assigned, so initView
     * needs the field set first.
     */
    public final SubjectAdapter getSubjectAdapter() {
        if (subjectAdapter != null) {
            return subjectAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("subjectAdapter");
        throw null;
    }
}
