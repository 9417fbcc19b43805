package com.ixdaro.yixi.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import java.util.Objects;

/**
 * Base for fragments bound through data binding, the fragment twin of BaseActivity. Subclasses pick
 * a layout via getLayoutId and fill the hooks: the data hooks run first, then the view hooks, then
 * the observer and listener hooks.
 */
public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {
    public V viewBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /** 配置VIEW BINDING **/
        final Integer layoutId = this.getLayoutId();
        // Binding happens only when the layout is non-null and non-zero, as in BaseActivity.
        if (layoutId != null && layoutId != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            this.viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
            Objects.requireNonNull(this.viewBinding);
            // This uses the view's lifecycle, not the fragment's, so bindings stop when the view
            // is destroyed while the fragment stays on the back stack.
            this.viewBinding.setLifecycleOwner(getViewLifecycleOwner());
            return this.viewBinding.getRoot();
        }
        // With no layout, the default fragment view is used. viewBinding is not set here, so
        // getBinding returns null.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data hooks first: some views read what they prepare (e.g. the pager's fragments).
        initData();
        initArguments();
        bindData();
        loadChapter();
        refreshData();
        loadData();
        bindViewModel();
        // View hooks.
        initView();
        initViews();
        setupViews();
        onViewCreatedInit();
        // Observer and listener hooks.
        observeData();
        observeViewModel();
        initObservers();
        initListeners();
        setupListeners();
        setupKeyListener();
        initBackClick();
    }

    // 子类别中指定 Layout Resources ID
    public Integer getLayoutId() {
        // Null or 0 means the fragment is not bound through data binding.
        return null;
    }

    public V getBinding() {
        return this.viewBinding;
    }

    /**
     * Returns the same object as getBinding.
     */
    public V getViewBinding() {
        return this.viewBinding;
    }

    // 这些不是必须的
    public void initData() {
    }

    public void initArguments() {
    }

    public void bindData() {
    }

    public void loadChapter() {
    }

    public void refreshData() {
    }

    public void loadData() {
    }

    public void bindViewModel() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void onViewCreatedInit() {
    }

    public void observeData() {
    }

    public void observeViewModel() {
    }

    public void initObservers() {
    }

    public void initListeners() {
    }

    public void setupListeners() {
    }

    public void setupKeyListener() {
    }

    public void initBackClick() {
    }
}
