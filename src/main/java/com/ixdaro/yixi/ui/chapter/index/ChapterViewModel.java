/*
 * Exposes chapters as a paged flow built once per view model. The first getChapters call creates a
 * Pager whose source reads through the repository's api and caches that flow in the view model's
 * scope, and every later call returns the same flow.
 */
package com.ixdaro.yixi.ui.chapter.index;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import com.ixdaro.yixi.base.BaseViewModel;
import com.ixdaro.yixi.entities.Chapter;

import repository.ChapterRepository;

import kotlinx.coroutines.flow.Flow;

public final class ChapterViewModel extends BaseViewModel {

    public Flow<PagingData<Chapter>> chapters;
    public final ChapterRepository repository;

    public ChapterViewModel(ChapterRepository repository) {
        this.repository = repository;
    }

    /**
     * Chapter pages of 10, loaded on demand from ChapterPagingSource; the paging session is kept
     * while this view model lives.
     */
    public Flow<PagingData<Chapter>> getChapters() {
        if (chapters == null) {
            // The factory lambda builds a fresh ChapterPagingSource whenever Paging needs one,
            // such as after a refresh. The null initial key leaves the choice of first page to the
            // source.
            chapters = CachedPagingDataKt.cachedIn(
                    new Pager<Integer, Chapter>(new PagingConfig(10), null, () -> new ChapterPagingSource(repository.api)).getFlow(),
                    ViewModelKt.getViewModelScope(this));
        }
        return chapters;
    }

}
