package com.ixdaro.yixi.ui.chapter.detail;

import util.LazyUtils;

import com.ixdaro.yixi.base.BaseViewModel;

import core.Lazy;

import repository.ChapterRepository;

public final class ChapterDetailViewModel
  extends BaseViewModel {
  /**
   * The detail LiveData is built only on first access, through LiveDataFactory.
   */
  public final Lazy detail$delegate = LazyUtils.lazy(LiveDataFactory.INSTANCE);
  public final ChapterRepository repository;

  public ChapterDetailViewModel(final ChapterRepository repository) {

    this.repository = repository;

  }
}
