/*
 * Holds the UserRepository and two lazily created LiveData holders, and computes the disk cache
 * size for display. calculateCacheSize reads the byte count from CacheDiskUtils' default instance
 * and formats it into a unit-suffixed string with ConvertUtils.byte2FitMemorySize. It publishes
 * the result with setValue, which LiveData only permits on the main thread.
 */
package com.ixdaro.yixi.ui.mine.setting;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.CacheDiskUtils;

import com.ixdaro.yixi.base.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import com.blankj.utilcode.util.ConvertUtils;

import kotlin.jvm.functions.Function0;

import repository.UserRepository;

public final class SettingViewModel extends BaseViewModel {

    public final UserRepository repository;  // 传入一个 UserRepository 对象作为构造函数的参数

    // LiveData --------------------------------------------
    public final Lazy userData = LazyKt.lazy(new Function0() {  // Function0 用于初始化 Lazy 对象的值
        @Override
        public final MutableLiveData invoke() {
            return new MutableLiveData();
        }
    });

    /**
     * Starts as "0M" so bound views show a value before calculateCacheSize replaces it.
     */
    public final Lazy cacheSizeLiveData = LazyKt.lazy(new Function0() {
        @Override
        public final MutableLiveData invoke() {
            return new MutableLiveData("0M");
        }
    });


    // 等待缓存大小统计结束后格式化缓存大小并更新到 LiveData
    public final void calculateCacheSize() {

        // The size is read from the default CacheDiskUtils instance only, so caches held in other
        // instances are not counted.
        long cacheSize = CacheDiskUtils.getInstance().getCacheSize();

        String formattedSize = ConvertUtils.byte2FitMemorySize(cacheSize);  // 格式化缓存大小
        ((MutableLiveData) this.cacheSizeLiveData.getValue()).setValue(formattedSize);  // 更新缓存大小的值

    }


    public SettingViewModel(UserRepository repository) {
        this.repository = repository;  // 将传入的 UserRepository 对象赋值给 repository 变量
    }

}
