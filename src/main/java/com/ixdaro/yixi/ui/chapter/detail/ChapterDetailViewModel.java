/*
 * Holds the injected ChapterRepository and a lazily created MutableLiveData in detail.
 * LiveDataFactory builds that LiveData on the first access to the Lazy.
 */
package com.ixdaro.yixi.ui.chapter.detail;

import kotlin.LazyKt;

import com.ixdaro.yixi.base.BaseViewModel;

import kotlin.Lazy;

import repository.ChapterRepository;

public final class ChapterDetailViewModel
  extends BaseViewModel {
  /**
   * LazyKt.lazy calls the factory at most once, so each view model gets a single LiveData
   * instance.
   */
  public final Lazy detail = LazyKt.lazy(LiveDataFactory.INSTANCE);
  public final ChapterRepository repository;

  public ChapterDetailViewModel(final ChapterRepository repository) {

    this.repository = repository;

  }
}
