package com.ixdaro.yixi.ui.chapter.index

import androidx.paging.PagingSource
import com.ixdaro.yixi.entities.Chapter
import kotlinx.coroutines.CancellationException
import net.ellazo.ChapterApi

/**
 * Pages of the chapter list from /yixi/chapter/list, keyed by page number (the first page is 1).
 * There is a next page while the server's currentPage is below its totalPage.
 */
class ChapterPagingSource(private val api: ChapterApi) : PagingSource<Int, Chapter>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Chapter> {
        // A null key is the first load, which starts at page 1.
        val page = params.key ?: 1
        return try {
            val result = api.getChapterList(mapOf("page" to page))
            // For example, currentPage 3 of totalPage 3 gives no next key; page 1 never has a
            // previous key.
            LoadResult.Page(
                data = result.data,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (result.currentPage < result.totalPage) page + 1 else null
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the load is cancelled. If it were caught below, it would
            // be reported as an error page.
            throw e
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
