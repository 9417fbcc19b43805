package com.ixdaro.yixi.ui.chapter.detail;

import androidx.fragment.app.Fragment;

import functions.Function0;

import runtime.Lambda;

/**
 * Returns the fragment itself, which serves as the owner of its ViewModelStore.
 */
public final class FragmentProvider
  extends Lambda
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
