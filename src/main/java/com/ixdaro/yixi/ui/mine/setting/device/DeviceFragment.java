package com.ixdaro.yixi.ui.mine.setting.device;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.BackPressedHelper;

import callbacks.DeviceLoadCallback;

import checks.ArgumentChecker;

import com.ixdaro.yixi.R;

import app.databinding.DeviceFragmentBinding;

import devicelist.BaseListFragment;
import devicelist.DeviceAdapter;
import devicelist.LoadDevicesCoroutine;

import app.function.Function0;

import helpers.NavigationHelper;

import internal.Lambda;
import internal.Reflection;

import app.ui.fragment.DeviceListObserver;

import runtime.Lazy;
import runtime.Unit;

import tasks.CoroutineLauncher;

/**
 * Settings list of devices, shown in a vertical RecyclerView and fetched when data loading starts.
 */
public final class DeviceFragment extends BaseListFragment {
    public static final int DEFAULT_INDEX;
    public DeviceAdapter deviceAdapter;
    public final Lazy viewModel$delegate;

    static {
        DEFAULT_INDEX = 0;
    }

    public DeviceFragment() {
        super();
        final var fragmentProvider = new FragmentProvider(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
    }

    /**
     * deviceAdapter must be assigned before setupViews runs. A null field throws here, and throw
     * null ends the branch so null is never returned.
     */
    public final DeviceAdapter getAdapter() {
        if (deviceAdapter == null) {
            ArgumentChecker.throwUninitialized("deviceAdapter");
            throw null;
        }
        return deviceAdapter;
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    public void setupViews() {
        final class NavigateUpOnBack extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                NavigationHelper.findNavController(DeviceFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            public NavigateUpOnBack() {
                super(0);
            }
        }
        BackPressedHelper.addBackPressedCallback(this, false, new NavigateUpOnBack());
        final class NavigateUpOnClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                NavigationHelper.findNavController(DeviceFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            public NavigateUpOnClick() {
                super(0);
            }
        }
        ((DeviceFragmentBinding) getBinding()).appBar.setBackClickListener(new NavigateUpOnClick());
        RecyclerView recyclerView = ((DeviceFragmentBinding) getBinding()).recyclerView;
        // Item changes do not resize the list's own bounds, so the RecyclerView can skip relayout
        // of itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        // The scrollbar thumb follows item positions rather than the pixel offsets of visible
        // items.
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(getAdapter());
        ((MutableLiveData) ((DeviceViewModel) viewModel$delegate.getValue()).devices$delegate.getValue()).observe(this, new DeviceListObserver(this, 5));
    }

    @Override
    public void loadData() {
        ((DeviceFragmentBinding) getBinding()).setFragment(this);
        DeviceViewModel viewModel = (DeviceViewModel) viewModel$delegate.getValue();
        // The loading coroutine and its completion callback share this fragment's single view
        // model instance.
        CoroutineLauncher.launch(null, 0L, new LoadDevicesCoroutine(viewModel, null), 3).then(new DeviceLoadCallback(viewModel, 2));
    }
}
