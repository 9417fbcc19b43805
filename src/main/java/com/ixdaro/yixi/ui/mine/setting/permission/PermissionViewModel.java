package com.ixdaro.yixi.ui.mine.setting.permission;

import support.LazyHelper;

import com.ixdaro.yixi.base.BaseViewModel;

import runtime.LazyValue;

/**
 * Holds only the lazily built permission list.
 */
public final class PermissionViewModel extends BaseViewModel {


    public final LazyValue permissionList$delegate = LazyHelper.create(PermissionListProvider.INSTANCE);
}
