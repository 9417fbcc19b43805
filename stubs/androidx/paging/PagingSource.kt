// Replaces androidx.paging.PagingSource of AndroidX Paging 3 (paging-common 3.x, which the registry
// does not serve): a source of pages keyed by Key, loaded one page per call. Only the members the app
// uses: load with its LoadParams (key, loadSize) and the LoadResult kinds Page and Error.
package androidx.paging

abstract class PagingSource<Key : Any, Value : Any> {

    /** What to load: the key of the page (null for the first one) and how many items to ask for. */
    sealed class LoadParams<Key : Any>(val loadSize: Int) {
        abstract val key: Key?

        /** First load, or a reload after a refresh. */
        class Refresh<Key : Any>(override val key: Key?, loadSize: Int) : LoadParams<Key>(loadSize)

        /** The page after the last loaded one. */
        class Append<Key : Any>(override val key: Key, loadSize: Int) : LoadParams<Key>(loadSize)
    }

    sealed class LoadResult<Key : Any, Value : Any> {
        /** A failed load; the pager reports it as LoadState.Error. */
        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()

        /** A loaded page; a null nextKey means there is no page after it. */
        data class Page<Key : Any, Value : Any>(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?
        ) : LoadResult<Key, Value>()
    }

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>
}
