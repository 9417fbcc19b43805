package com.ixdaro.yixi.ui.mine.setting;

import androidx.lifecycle.MutableLiveData;

import cache.CacheManager;
import cache.CacheStore;

import com.ixdaro.yixi.base.BaseViewModel;

import core.Lazy;

import extensions.LazyKt;

import format.FileSizeFormatter;

import functions.Function0;

import repository.DeviceRepository;

public final class SettingViewModel extends BaseViewModel {

    public final DeviceRepository repository;  // 传入一个 DeviceRepository 对象作为构造函数的参数

    // LiveData --------------------------------------------
    public final Lazy loadingState = LazyKt.lazy(new Function0() {  // Function0 用于初始化 Lazy 对象的值
        @Override
        public final MutableLiveData invoke() {
            return new MutableLiveData();
        }
    });

    public final Lazy cacheSizeLiveData = LazyKt.lazy(new Function0() {
        @Override
        public final MutableLiveData invoke() {
            // Starts at "0M" so the UI shows a value before calculateCacheSize posts the real
            // size.
            return new MutableLiveData("0M");
        }
    });


    // 等待缓存大小统计结束后格式化缓存大小并更新到 LiveData，没有统计对象时按 0 处理
    public final void calculateCacheSize() {

        // The tracker may be null when no size count exists; then the size is treated as 0.
        CacheStore.SizeTracker tracker = CacheManager.getStore().getSizeTracker();
        long cacheSize;
        if (tracker == null) {
            cacheSize = 0L;
        } else {
            try {
                // Blocks the caller until counting finishes; if interrupted, the possibly partial
                // count read below is still used.
                tracker.calculateThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            cacheSize = tracker.cacheSize.get();
        }

        // true is passed as the second formatting flag; the result replaces the "0M" placeholder.
        String formattedSize = FileSizeFormatter.format(cacheSize, true);  // 调用 FileSizeFormatter 类的 format 方法来格式化缓存大小
        ((MutableLiveData) this.cacheSizeLiveData.getValue()).l(formattedSize);  // 更新缓存大小的值

    }


    public SettingViewModel(DeviceRepository repository) {
        this.repository = repository;  // 将传入的 DeviceRepository 对象赋值给 repository 变量
    }

}
