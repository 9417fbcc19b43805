// Replaces androidx.paging.PagingData of AndroidX Paging 3 (not served by the registry). Here a
// PagingData is one paging session: the pages loaded so far from one Pager, and the loads still
// to come (the first page, the next page when a bound item comes near the end, a refresh). A
// PagingDataAdapter runs the session while it is submitted to it.
package androidx.paging

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel

class PagingData<T : Any> internal constructor(internal val fetcher: PageFetcher<*, T>)

/**
 * One session of a Pager: loads pages one at a time from the current PagingSource and reports
 * the items and load states to the collecting adapter. A refresh builds a new PagingSource from
 * the factory and starts again from the initial key.
 */
internal class PageFetcher<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key?,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    /** true asks for a refresh, false for the next page. */
    private val requests = Channel<Boolean>(Channel.UNLIMITED)
    private val items = ArrayList<Value>()
    private var source: PagingSource<Key, Value>? = null
    private var nextKey: Key? = null
    private var started = false
    private var lastAccessed = -1
    private var loadStates = CombinedLoadStates.IDLE
    private var listener: ((List<Value>, CombinedLoadStates) -> Unit)? = null

    fun refresh() {
        requests.trySend(true)
    }

    /** Called when the item at index is bound: asks for the next page once it is near the end. */
    fun access(index: Int) {
        if (index > lastAccessed) lastAccessed = index
        if (needsAppend()) requests.trySend(false)
    }

    private fun needsAppend(): Boolean {
        val append = loadStates.append
        // Prepend is never loaded here, unlike Paging.
        return started && nextKey != null &&
                loadStates.refresh is LoadState.NotLoading &&
                append is LoadState.NotLoading && !append.endOfPaginationReached &&
                lastAccessed >= 0 && lastAccessed >= items.size - 1 - config.prefetchDistance
    }

    /**
     * Runs the session until the calling coroutine is cancelled: the first call starts the first
     * load, then every request is served in order. onChange gets the items and load states after
     * each change.
     */
    suspend fun collect(onChange: (List<Value>, CombinedLoadStates) -> Unit) {
        listener = onChange
        try {
            onChange(ArrayList(items), loadStates)
            if (!started) {
                started = true
                requests.trySend(true)
            }
            for (isRefresh in requests) {
                if (isRefresh) {
                    load(true)
                } else if (needsAppend()) {
                    load(false)
                }
                if (needsAppend()) requests.trySend(false)
            }
        } finally {
            if (listener === onChange) listener = null
        }
    }

    private suspend fun load(isRefresh: Boolean) {
        val before = loadStates
        publish(
            if (isRefresh) CombinedLoadStates(LoadState.Loading, before.prepend, before.append)
            else CombinedLoadStates(before.refresh, before.prepend, LoadState.Loading)
        )
        val pagingSource = if (isRefresh || source == null) pagingSourceFactory().also { source = it } else source!!
        // Refresh always restarts at initialKey; Paging asks the source's getRefreshKey for a key
        // near the last position.
        val params: PagingSource.LoadParams<Key> =
            if (isRefresh) PagingSource.LoadParams.Refresh(initialKey, config.initialLoadSize)
            else PagingSource.LoadParams.Append(nextKey!!, config.pageSize)
        val result = try {
            pagingSource.load(params)
        } catch (e: CancellationException) {
            // The collector went away mid-load: the request is kept for the next collector.
            loadStates = before
            requests.trySend(isRefresh)
            throw e
        }
        when (result) {
            is PagingSource.LoadResult.Page -> {
                if (isRefresh) {
                    items.clear()
                    lastAccessed = -1
                }
                items.addAll(result.data)
                nextKey = result.nextKey
                publish(
                    CombinedLoadStates(
                        LoadState.NotLoading(false),
                        if (isRefresh) LoadState.NotLoading(result.prevKey == null) else before.prepend,
                        LoadState.NotLoading(result.nextKey == null)
                    )
                )
            }
            is PagingSource.LoadResult.Error -> publish(
                if (isRefresh) CombinedLoadStates(LoadState.Error(result.throwable), before.prepend, before.append)
                else CombinedLoadStates(before.refresh, before.prepend, LoadState.Error(result.throwable))
            )
        }
    }

    private fun publish(states: CombinedLoadStates) {
        loadStates = states
        listener?.invoke(ArrayList(items), states)
    }
}
