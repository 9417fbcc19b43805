/*
 * Shared zero-argument function that returns a new, empty MutableLiveData on every invoke. The
 * lazy property in ChapterDetailViewModel calls it once per view model.
 */
package com.ixdaro.yixi.ui.chapter.detail;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LiveDataFactory
  extends Lambda<MutableLiveData<Object>>
  implements Function0<MutableLiveData<Object>> {
  /**
   * The function is stateless, so one shared instance can serve every lazy that uses it.
   */
  public static final LiveDataFactory INSTANCE = new LiveDataFactory();


  public LiveDataFactory() {
    super(0);
  }

  @Override
  public MutableLiveData<Object> invoke() {
    return new MutableLiveData<>();
  }
}
