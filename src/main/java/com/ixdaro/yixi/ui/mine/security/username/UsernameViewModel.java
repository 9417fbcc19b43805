/*
 * Holds the UserRepository and two LiveData holders, username and userData, for the username
 * screens. Each MutableLiveData is built on the first getValue of its Lazy and then reused.
 * Kotlin's default lazy mode initialises it at most once, even across threads.
 */
package com.ixdaro.yixi.ui.mine.security.username;

import androidx.lifecycle.MutableLiveData;

import com.ixdaro.yixi.base.BaseViewModel;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import repository.UserRepository;

/**
 * UsernameViewModel 类是用户名界面的 ViewModel
 */

public final class UsernameViewModel extends BaseViewModel {

    public final UserRepository repository;  // 传入一个 UserRepository 对象作为构造函数的参数

    // LiveData --------------------------------------------
    public final Lazy username;

    public final Lazy userData;


    /**
     * Both holders start with no value, so observers receive nothing until something sets them.
     */
    public UsernameViewModel(UserRepository repository) {

        this.repository = repository;  // 将传入的 UserRepository 对象赋值给 repository 变量

        // LiveData
        this.username = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return new MutableLiveData();
            }
        });
        this.userData = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return new MutableLiveData();
            }
        });

    }

}
