/*
 * Runs the device list screen: it sets up a RecyclerView with DeviceAdapter and shows the devices
 * live data of DeviceViewModel through a DeviceListObserver bound to the view lifecycle. In
 * loadData it builds a live data from a LoadDevicesCoroutine running against the view model and
 * hands the results to DeviceLoadCallback. The view model is resolved lazily from the fragment's
 * own store through ViewModelStoreProvider and FragmentProvider. The back press and the app bar
 * back button both call navigateUp.
 */
package com.ixdaro.yixi.ui.mine.setting.device;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.BackPressedHelper;

import callbacks.DeviceLoadCallback;

import kotlin.jvm.internal.Intrinsics;

import com.ixdaro.yixi.R;

import app.databinding.DeviceFragmentBinding;

import app.ui.fragment.HiltBaseFragment;
import device.DeviceAdapter;
import devicelist.LoadDevicesCoroutine;

import kotlin.jvm.functions.Function0;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.fragment.DeviceListObserver;

import kotlin.Lazy;
import kotlin.Unit;
import compat.CompatUtils;
import androidx.lifecycle.LiveDataScope;
import kotlin.coroutines.Continuation;

public final class DeviceFragment extends HiltBaseFragment {
    public static final int DEFAULT_INDEX;
    public DeviceAdapter deviceAdapter;
    public final Lazy viewModel$delegate;

    static {
        DEFAULT_INDEX = 0;
    }

    public DeviceFragment() {
        super();
        final var fragmentProvider = new FragmentProvider(this);
        // The null factory producer means the default factory builds DeviceViewModel, including
        // its UserRepository argument, on the first getValue.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
    }

    /**
     * deviceAdapter must be assigned before this runs; while it is null this throws
     * UninitializedPropertyAccessException naming deviceAdapter, and the throw null after it is
     * never reached.
     */
    public final DeviceAdapter getAdapter() {
        if (deviceAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceAdapter");
            throw null;
        }
        return deviceAdapter;
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_device;
    }

    /**
     * The adapter is read here through getAdapter, so deviceAdapter must already be set before
     * setupViews runs.
     */
    @Override
    public void setupViews() {
        final class NavigateUpOnBack extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                NavHostFragment.findNavController(DeviceFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            public NavigateUpOnBack() {
                super(0);
            }
        }
        BackPressedHelper.addCallback(this, false, new NavigateUpOnBack());
        final class NavigateUpOnClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                NavHostFragment.findNavController(DeviceFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            public NavigateUpOnClick() {
                super(0);
            }
        }
        ((DeviceFragmentBinding) getBinding()).appBar.setBackClickListener(new NavigateUpOnClick());
        RecyclerView recyclerView = ((DeviceFragmentBinding) getBinding()).recyclerView;
        // Fixed size tells RecyclerView that content changes do not alter its own size, so it
        // skips full layout requests on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        // Smooth scrollbar is off, so the scrollbar is sized from item positions rather than
        // measured pixel offsets.
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The observer added next is tied to getViewLifecycleOwner, so it is removed when the view
        // is destroyed and added again on the next setupViews.
        recyclerView.setAdapter(getAdapter());
        ((MutableLiveData) ((DeviceViewModel) viewModel$delegate.getValue()).devices$delegate.getValue()).observe(getViewLifecycleOwner(), new DeviceListObserver(this, 5));
    }

    /**
     * Binds the fragment, then starts the device load; the load's results go to DeviceLoadCallback
     * together with the view model.
     */
    @Override
    public void loadData() {
        ((DeviceFragmentBinding) getBinding()).setFragment(this);
        DeviceViewModel viewModel = (DeviceViewModel) viewModel$delegate.getValue();
        // Each call builds a new live data whose block creates a LoadDevicesCoroutine for the view
        // model and runs it with the given scope and continuation. This live data is observed with
        // the fragment itself as owner, not its view lifecycle, unlike the devices observer in
        // setupViews.
        CompatUtils.createLiveData(null, 0L, (scope, continuation) -> new LoadDevicesCoroutine(viewModel).invoke((LiveDataScope<Object>) scope, (Continuation<? super Unit>) continuation), 3).observe(this, new DeviceLoadCallback(viewModel, 2));
    }
}
