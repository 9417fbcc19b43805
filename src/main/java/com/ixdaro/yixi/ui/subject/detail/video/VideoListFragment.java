/*
 * Shows a subject's videos in a list with load-more paging and item clicks, fed by a
 * SubjectDetailViewModel kept in this fragment's own ViewModelStore. The subject guid is saved
 * into the arguments at construction, and loadData reads it back to build the query map it hands
 * to the view model's setParams. observeData subscribes to the view model's videos and loading
 * streams. initView wires the RecyclerView to videoItemAdapter, which must be assigned before
 * initView runs or getVideoItemAdapter throws. The view model itself is resolved lazily, through
 * FragmentProvider and ViewModelStoreProvider, on the first getViewModel call.
 */
package com.ixdaro.yixi.ui.subject.detail.video;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.base.BaseViewModel;
import com.ixdaro.yixi.ui.subject.detail.SubjectDetailViewModel;

import androidx.core.os.BundleKt;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ui.fragment.HiltBaseFragment;
import videolist.VideoListAdapter;

import java.util.LinkedHashMap;

import app.ui.callbacks.ViewActionListener;

import actions.PermissionCallback;

import app.databinding.VideoListBindingBase;

import callbacks.DeviceLoadCallback;

import app.login.ui.RegisterResultObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

public final class VideoListFragment extends HiltBaseFragment {
    public static final int INITIAL_PAGE = 0;
    public final String guid;
    public final Lazy viewModel$delegate;
    public VideoListAdapter videoItemAdapter;

    public VideoListFragment(String guid) {
        Function0 ownerProducer;
        Intrinsics.checkNotNullParameter(guid, "guid");
        this.guid = guid;
        ownerProducer = new FragmentProvider(this);
        // Nothing is created here: the lazy fetches or creates the view model from this fragment's
        // ViewModelStore on first access, and the null factory producer means the default factory
        // is used.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SubjectDetailViewModel.class), new ViewModelStoreProvider(ownerProducer), null);
        // Kept in the arguments, which the FragmentManager saves and hands to the page it recreates.
        setArguments(BundleKt.bundleOf(new Pair<>("guid", guid)));
    }

    /** For the FragmentManager, which recreates the page (e.g. on rotation) through this constructor. */
    public VideoListFragment() {
        this("");
    }

    @Override
    public void loadData() {
        BaseViewModel viewModel = getViewModel();
        // Read from the arguments rather than the guid field, so a page rebuilt by the
        // FragmentManager still sends the guid it was first given.
        String subjectGuid = requireArguments().getString("guid");
        Pair[] pairs = new Pair[]{new Pair<>("page", 1), new Pair<>("subjectGuid", subjectGuid)};
        // mapCapacity(2) sizes the map for the two pairs without a resize, and LinkedHashMap keeps
        // page before subjectGuid in iteration order.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>(MapsKt.mapCapacity(2));
        MapsKt.putAll(map, pairs);
        viewModel.setParams(map);
    }


    @Override
    public void observeData() {
        SubjectDetailViewModel viewModel = getViewModel();
        // Observers are bound to the view's lifecycle, so a view made again (back from a video)
        // doesn't add a second pair.
        viewModel.getVideos().observe(getViewLifecycleOwner(), new DeviceLoadCallback(this, 3));
        viewModel.getLoading().observe(getViewLifecycleOwner(), new RegisterResultObserver(this, 3));
    }

    @Override
    public void initView() {
        VideoListBindingBase binding = (VideoListBindingBase) getBinding();
        binding.setViewModel(getViewModel());
        RecyclerView recyclerView = binding.recyclerView;
        // A fixed size lets adapter changes update rows without re-measuring the RecyclerView
        // itself; nested scrolling lets it cooperate with a scrolling parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(getVideoItemAdapter());
        BaseQuickAdapter adapter = getVideoItemAdapter();
        BaseLoadMoreModule module = adapter.getLoadMoreModule();
        // Installs the listener on the adapter's module and switches the module on.
        module.setOnLoadMoreListener(new ViewActionListener(this, 8));
        module.setEnableLoadMore(true);
        adapter.setOnItemClickListener(new PermissionCallback(this, 6));
    }


    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_subject_video_list;
    }

    /**
     * Throws UninitializedPropertyAccessException while the field is still null; the throw null
     * after it is never reached.
     */
    public final VideoListAdapter getVideoItemAdapter() {
        if (videoItemAdapter != null) {
            return videoItemAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoItemAdapter");
        throw null;
    }

    public final SubjectDetailViewModel getViewModel() {
        // The first call needs the fragment attached so its ViewModelStore can be read; later
        // calls return the same cached instance.
        return (SubjectDetailViewModel) viewModel$delegate.getValue();
    }
}
