/*
 * Shows one chapter's detail. loadChapter reads the "guid" argument and builds LiveData through
 * CompatUtils from a ChapterDetailByGuidContinuation that holds the view model and the guid. A
 * DeviceListObserver watches it with the view lifecycle. initView binds the view model to the
 * layout, sets a click listener on the back button and attaches an offset listener to the app bar.
 */
package com.ixdaro.yixi.ui.chapter.detail;

import android.os.Bundle;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.ChapterDetailBindingBase;

import com.ixdaro.yixi.R;

import compat.CompatUtils;

import app.ui.fragment.AppBarAlphaListener;
import app.ui.fragment.ChapterDetailByGuidContinuation;
import app.ui.fragment.ClickDismissListener;
import app.ui.fragment.DeviceListObserver;
import app.ui.fragment.HiltBaseFragment;

import kotlin.Lazy;

import java.util.Objects;

import navargs.ChapterDetailFragmentArgs;

import kotlin.jvm.internal.Reflection;

public final class ChapterDetailFragment
  extends HiltBaseFragment {
  /**
   * Scoped to this fragment's own ViewModelStore through FragmentProvider. The null factory
   * argument makes createViewModelLazy use the fragment's default factory.
   */
  public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChapterDetailViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);
  public static final int DEFAULT_ID = 0;


  @Override
  public void loadChapter() {
    // Without arguments nothing is loaded and no LiveData is observed.
    if (this.getArguments() != null) {
      final Bundle arguments = this.getArguments();
      final String chapterId;
      if (arguments == null) {
        chapterId = null;
      } else {
        arguments.setClassLoader(ChapterDetailFragmentArgs.class.getClassLoader());
        final String guid;
        // When the key is absent the guid falls back to "unknown". When the key is present with a
        // null value, an IllegalArgumentException is thrown.
        if (arguments.containsKey("guid")) {
          guid = arguments.getString("guid");
          if (guid == null) {
            throw new IllegalArgumentException("Argument \"guid\" is marked as non-null but was passed a null value.");
          }
        } else {
          guid = "unknown";
        }
        chapterId = new ChapterDetailFragmentArgs(guid).guid;
      }
      // The view model is read only when arguments exist. The observe call below uses
      // getViewLifecycleOwner, which throws outside the view's lifetime, so loadChapter must run
      // while the view exists.
      final ChapterDetailViewModel detailViewModel = (ChapterDetailViewModel)this.viewModel$delegate.getValue();
      Objects.requireNonNull(chapterId);
      // The observer goes with the view.
      CompatUtils.createLiveData(null, 0L, new ChapterDetailByGuidContinuation(detailViewModel, chapterId), 3)
          .observe(getViewLifecycleOwner(), new DeviceListObserver(detailViewModel, 0));
    }
  }

  @Override
  public Integer getLayoutId() {
    return R.layout.fragment_chapter_detail;
  }

  /**
   * Runs once the binding exists. setViewModel gives the layout's binding expressions the same
   * view model that loadChapter uses.
   */
  @Override
  public void initView() {
    ((ChapterDetailBindingBase)this.getViewBinding()).setViewModel((ChapterDetailViewModel)this.viewModel$delegate.getValue());
    ((ChapterDetailBindingBase)this.getViewBinding()).backButton.setOnClickListener(new ClickDismissListener(this, 0));
    ((ChapterDetailBindingBase)this.getViewBinding()).appBarLayout.addOnOffsetChangedListener(new AppBarAlphaListener(this, 0));
  }
}
