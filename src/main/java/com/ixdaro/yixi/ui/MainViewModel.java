/*
 * Holds the UpdateRepository injected through its constructor, so MainActivity can start an update
 * check from initData.
 */
package com.ixdaro.yixi.ui;

import repository.UpdateRepository;

import com.ixdaro.yixi.base.BaseViewModel;

public final class MainViewModel
  extends BaseViewModel {

  public UpdateRepository updateService;

  public MainViewModel(final UpdateRepository updateService) {
    super();
    this.updateService = updateService;
  }
}
