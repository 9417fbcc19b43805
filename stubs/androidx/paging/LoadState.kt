// Replaces androidx.paging.LoadState and androidx.paging.CombinedLoadStates of AndroidX Paging 3
// (not served by the registry): the state of the first load (refresh) and of the next page
// (append) as the adapter reports them through loadStateFlow.
package androidx.paging

sealed class LoadState(val endOfPaginationReached: Boolean) {
    /**
     * No equals here: two NotLoading with the same flag differ, unlike Paging.
     */
    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached) {
        override fun toString() = "NotLoading(endOfPaginationReached=$endOfPaginationReached)"
    }

    object Loading : LoadState(false) {
        override fun toString() = "Loading"
    }

    class Error(val error: Throwable) : LoadState(false) {
        override fun toString() = "Error(error=$error)"
    }
}

class CombinedLoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState
) {
    override fun toString() = "CombinedLoadStates(refresh=$refresh, prepend=$prepend, append=$append)"

    internal companion object {
        val IDLE = CombinedLoadStates(
            LoadState.NotLoading(false), LoadState.NotLoading(false), LoadState.NotLoading(false)
        )
    }
}
