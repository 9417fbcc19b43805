/*
 * Holds the permission list LiveData, which PermissionListProvider builds on first access.
 */
package com.ixdaro.yixi.ui.mine.setting.permission;

import kotlin.LazyKt;

import com.ixdaro.yixi.base.BaseViewModel;

import kotlin.Lazy;

public final class PermissionViewModel extends BaseViewModel {


    public final Lazy permissionList$delegate = LazyKt.lazy(PermissionListProvider.INSTANCE);
}
