/*
 * Zero-argument function that returns the fixed fragment, so ChapterDetailFragment can pass itself
 * as the ViewModelStoreOwner producer.
 */
package com.ixdaro.yixi.ui.chapter.detail;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider
  extends Lambda<Fragment>
  implements Function0<Fragment> {
  public final Fragment fragment;
  public FragmentProvider(final Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Fragment invoke() {
    return this.fragment;
  }
}
