/*
 * Subject detail screen with two pages, an intro and a video list, under a tab strip. bindData
 * reads the guid argument, asks the view model to load that subject and builds the page list.
 * initView installs SubjectPagerAdapter, which reads that list, links tabs and pager with a
 * TabLayoutMediator and registers pageChangeCallback, which restyles the selected tab. onDestroy
 * detaches the mediator and unregisters the callback.
 */
package com.ixdaro.yixi.ui.subject.detail;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.subject.detail.video.VideoListFragment;

import androidx.core.content.ContextCompat;

import app.ui.fragment.AppBarAlphaListener;
import app.ui.fragment.ClickDismissListener;

import kotlin.Lazy;

import app.ui.fragment.HiltBaseFragment;

import com.ixdaro.yixi.ui.subject.detail.brief.IntroFragment;

import kotlin.collections.CollectionsKt;
import navargs.SubjectDetailFragmentArgs;

import java.util.List;

import app.image.BackPressedHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import app.ui.callbacks.ViewActionListener;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.SubjectDetailBaseBinding;

public final class SubjectDetailFragment extends HiltBaseFragment<SubjectDetailBaseBinding> {

    public String guid;
    public final Lazy viewModel$delegate;
    /**
     * Null until bindData assigns it; SubjectPagerAdapter throws if it asks for pages before then.
     */
    public List<Fragment> fragments;
    /**
     * Two labels, matching the two pages bindData puts in fragments.
     */
    public final List<String> tabTitles = CollectionsKt.listOf("简 介", "视 频");
    public TabLayoutMediator tabLayoutMediator;
    /**
     * Kept as a field so onDestroy can unregister the same instance that initView registered.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback;
    public static final int DEFAULT_ID = 0;

    public SubjectDetailFragment() {
        Function0 ownerProducer = new FragmentOwnerProvider(this);
        // A null factory producer leaves creation to the fragment's default view model factory;
        // the store comes from this fragment itself.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SubjectDetailViewModel.class), new ViewModelStoreProvider(ownerProducer), null);
        pageChangeCallback =  new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // tab选中文案样式
                int tabCount = getBinding().tabLayout.getTabCount();
                // For position 1, tab 0 becomes 14sp regular in black56 and tab 1 becomes 16sp
                // bold in black; tabs without a custom view are skipped.
                for (int i = 0; i < tabCount; i++) {
                    TabLayout.Tab tab = getBinding().tabLayout.getTabAt(i);
                    if (tab != null) {
                        // Each custom view must be a TextView, or this cast throws.
                        TextView textView = (TextView) tab.getCustomView();
                        if (textView != null) {
                            if (tab.getPosition() == position) {  // 选中
                                textView.setTextSize(16);
                                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.black));
                                textView.setTypeface(Typeface.DEFAULT_BOLD);  // 设置为粗体
                            } else {
                                textView.setTextSize(14);
                                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.black56));
                                textView.setTypeface(Typeface.DEFAULT);  // 设置为常规
                            }
                        }
                    }
                }
            }
        };
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_subject_detail;
    }

    @Override
    public void initView() {
        SubjectDetailBaseBinding binding = getBinding();
        binding.setViewModel(getViewModel());

        // Mask 3 makes the Kotlin default stub use the defaults for both arguments before it.
        BackPressedHelper.addCallbackWithDefaults$default(this, false, null, 3);

        // 返回按钮关闭页面
        getBinding().backButton.setOnClickListener(new ClickDismissListener(this, 1));


        getBinding().appBarLayout.addOnOffsetChangedListener(new AppBarAlphaListener(this, 1));

        // Setup ViewPager2
        getBinding().viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        getBinding().viewPager.setNestedScrollingEnabled(true);
        // The adapter must be set before the attach below, since TabLayoutMediator.attach throws
        // when the pager has no adapter.
        getBinding().viewPager.setAdapter(new SubjectPagerAdapter(this));

        // Setup TabLayoutMediator
        tabLayoutMediator = new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager, true, new ViewActionListener(this, 7));
        tabLayoutMediator.attach();

        // Update tab text style on page change
        getBinding().viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * A null tabLayoutMediator means initView never ran, and that case throws instead of
     * returning.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // detach
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tabLayoutMediator");
            throw null;
        }
        getBinding().viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }


    @Override
    public void bindData() {
        // Get guid from arguments
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            SubjectDetailFragmentArgs args;
            if (bundle == null) {
                args = null;
            } else {
                bundle.setClassLoader(SubjectDetailFragmentArgs.class.getClassLoader());
                // A missing key yields the literal "unknown", which then reaches loadByGuid and
                // both pages; a key that is present with a null value throws.
                String guid = bundle.containsKey("guid") ? bundle.getString("guid") : "unknown";
                if (guid == null) {
                    throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
                }
                args = new SubjectDetailFragmentArgs(guid);
            }
            String guid = args == null ? null : args.guid;
            Intrinsics.checkNotNull(guid);
            this.guid = guid;
            // Load subject by guid
            getViewModel().loadByGuid(this.guid);
            // Initialize fragments with guid
            fragments = CollectionsKt.listOf(
                    new IntroFragment(this.guid),
                    new VideoListFragment(this.guid)
            );
        }
    }

    private SubjectDetailViewModel getViewModel() {
        // The first call creates the view model through the delegate; later calls return that
        // instance.
        return (SubjectDetailViewModel) this.viewModel$delegate.getValue();
    }

}
