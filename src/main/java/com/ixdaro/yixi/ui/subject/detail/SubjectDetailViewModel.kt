/*
 * Holds a subject's details and a paged list of its videos. loadByGuid fetches the details into
 * the LiveData returned by getSubject and publishes null on failure. The video pages are rebuilt
 * through switchMap each time queryParams changes.
 */
package com.ixdaro.yixi.ui.subject.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.ixdaro.yixi.base.BaseViewModel
import com.ixdaro.yixi.entities.PageEntity
import com.ixdaro.yixi.entities.Subject
import com.ixdaro.yixi.entities.SubjectVideo
import repository.SubjectRepository
import subject.SubjectDetailVideoListContinuation

class SubjectDetailViewModel(val repository: SubjectRepository) : BaseViewModel() {
    /**
     * Every new queryParams value replaces the previous query with a new load of that video page.
     */
    @Suppress("UNCHECKED_CAST")
    val videos: LiveData<PageEntity<SubjectVideo>> = wrapPages(queryParams.switchMap { param ->
        liveData<Any?> { SubjectDetailVideoListContinuation(param, this@SubjectDetailViewModel)(this) } as LiveData<PageEntity<SubjectVideo>>
    })

    private val subjectData by lazy { MutableLiveData<Subject>() }

    fun getSubject(): MutableLiveData<Subject> {
        return subjectData
    }

    /**
     * 加载专题信息
     */
    fun loadByGuid(guid: String) {
        liveData<Subject?> {
            try {
                emit(repository.api.getByGuid(guid))
            } catch (e: Exception) {
                emit(null)
            }
        }.observeForever { subjectData.value = it }
    }
}
