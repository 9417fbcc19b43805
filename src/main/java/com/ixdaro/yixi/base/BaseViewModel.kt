/*
 * Shared paging state for view models: a page counter, a query map whose "page" entry mirrors it,
 * and a loading flag. setParams resets both to page 1 and must run before nextPage, which
 * force-unwraps the map and casts "page" to Int. wrapPages relays each page from a source LiveData
 * and clears loading when one arrives.
 */
package com.ixdaro.yixi.base

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import compat.CompatUtils
import com.ixdaro.yixi.entities.PageEntity

abstract class BaseViewModel : AndroidViewModel(CompatUtils.application), LifecycleObserver {

    //页码情况
    val pageNumber = MutableLiveData<Int>()
    //查询条件情况
    val queryParams = MutableLiveData<MutableMap<String, Any>>()

    val loading = MutableLiveData<Boolean>()

    fun <T> wrapPages(data: LiveData<PageEntity<T>>): LiveData<PageEntity<T>> {
        val dist = MediatorLiveData<PageEntity<T>>()
        dist.addSource(data) { page ->
            //数据返回后结束加载状态
            loading.value = false
            dist.value = page
        }
        return dist
    }

    /**
     * 设置当前页码情况
     */
    open fun setParams(map: MutableMap<String, Any>? = null) {
        pageNumber.value = 1
        if (map == null) {
            this.queryParams.value = mutableMapOf("page" to 1)
        } else {
            map["page"] = 1
            queryParams.value = map
        }
    }

    /**
     * 下一页
     */
    fun nextPage() {
        pageNumber.value = (pageNumber.value ?: 1) + 1
        val params = queryParams.value!!
        // Reassigning the same mutated map still notifies observers; e.g. page 1 becomes 2,
        // matching pageNumber when both began at setParams.
        params["page"] = params["page"] as Int + 1
        queryParams.value = params
    }

}
