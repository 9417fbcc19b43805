package com.ixdaro.yixi.ui.chapter.detail;

import android.os.Bundle;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.ChapterDetailBindingBase;

import com.ixdaro.yixi.R;

import compat.CompatUtils;

import chapterdetail.ChapterLoadTask;
import chapterdetail.DetailClickListener;
import chapterdetail.DetailOffsetListener;
import chapterdetail.DeviceListObserver;
import chapterdetail.Hilt_ChapterDetailFragment;

import core.Lazy;

import java.util.Objects;

import navargs.ChapterDetailFragmentArgs;

import runtime.Reflection;

/**
 * Shows one chapter. The view model is scoped to this fragment's own store.
 */
public final class ChapterDetailFragment
  extends Hilt_ChapterDetailFragment {
  public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChapterDetailViewModel.class), new StoreOwnerProvider(new FragmentProvider(this)), null);
  public static final int DEFAULT_ID = 0;


  @Override
  public void loadChapter() {
    // With no arguments, nothing is loaded.
    if (this.getArguments() != null) {
      final Bundle arguments = this.getArguments();
      final String chapterId;
      if (arguments == null) {
        chapterId = null;
      } else {
        arguments.setClassLoader(ChapterDetailFragmentArgs.class.getClassLoader());
        final String guid;
        // A missing guid key falls back to "unknown". A key that is present but null throws.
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
      final ChapterDetailViewModel detailViewModel = (ChapterDetailViewModel)this.viewModel$delegate.getValue();
      Objects.requireNonNull(chapterId);
      // observeForever is not tied to any lifecycle, so the observer stays registered after the
      // view is gone.
      CompatUtils.liveData(null, 0L, new ChapterLoadTask(detailViewModel, chapterId, null), 3)
          .observeForever(new DeviceListObserver(detailViewModel, 0));
    }
  }

  @Override
  public Integer getLayoutId() {
    return R.layout.fragment_chapter_detail;
  }

  /**
   * The view model is bound to the layout so data-binding expressions can read it.
   */
  @Override
  public void initView() {
    ((ChapterDetailBindingBase)this.getViewBinding()).setViewModel((ChapterDetailViewModel)this.viewModel$delegate.getValue());
    ((ChapterDetailBindingBase)this.getViewBinding()).coverImage.setOnClickListener(new DetailClickListener(this, 0));
    ((ChapterDetailBindingBase)this.getViewBinding()).appBarLayout.addOnOffsetChangedListener(new DetailOffsetListener(this, 0));
  }
}
