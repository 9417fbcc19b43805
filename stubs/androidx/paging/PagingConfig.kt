// Replaces androidx.paging.PagingConfig of AndroidX Paging 3 (not served by the registry): page size,
// how close to the end of the loaded items a bound item triggers the next page, and the size of
// the first load.
package androidx.paging

class PagingConfig @JvmOverloads constructor(
    @JvmField val pageSize: Int,
    @JvmField val prefetchDistance: Int = pageSize,
    @JvmField val enablePlaceholders: Boolean = true,
    @JvmField val initialLoadSize: Int = pageSize * 3
) {
    init {
        require(pageSize > 0) { "Page size must be > 0" }
    }
}
