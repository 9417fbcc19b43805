/*
 * Keeps the paged product list for the products screen: each new page number from the base view
 * model is switched into a fresh source by a callback, and wrapPages wraps the result.
 */
package com.ixdaro.yixi.ui.mine.products;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.ixdaro.yixi.base.BaseViewModel;
import com.ixdaro.yixi.entities.AppWeb;
import com.ixdaro.yixi.entities.PageEntity;

import actions.PermissionCallback;

import repository.UserRepository;

public final class ProductViewModel extends BaseViewModel {

    public final UserRepository repository;

    public ProductViewModel(UserRepository repository) {
        this.repository = repository;
        // switchMap drops the previous page's source each time the page number changes, so only
        // the latest request feeds products.
        products = wrapPages(Transformations.switchMap(getPageNumber(), new PermissionCallback(this, 4)));
    }

    // 产品列表数据
    public final LiveData<PageEntity<AppWeb>> products;

}
