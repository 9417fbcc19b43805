package com.ixdaro.yixi.ui;

import repository.AuthRepository;

import com.ixdaro.yixi.base.BaseViewModel;

public final class MainViewModel
  extends BaseViewModel {

  /**
   * Its checkUpdate is called from MainActivity.initData.
   */
  public AuthRepository updateService;

  public MainViewModel(final AuthRepository updateService) {
    super();
    this.updateService = updateService;
  }
}
