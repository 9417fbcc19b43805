// Replaces androidx.paging.PagingDataAdapter of AndroidX Paging 3 (not served by the registry): a
// RecyclerView adapter over the items of the submitted PagingData. Binding an item near the end
// asks the session for the next page; refresh reloads from the first page; changes reach the list
// through DiffUtil with the given item callback.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    private var fetcher: PageFetcher<*, T>? = null
    private var items: List<T> = emptyList()
    private val loadStates = MutableStateFlow(CombinedLoadStates.IDLE)

    /** The load states of the submitted PagingData, starting with the current ones. */
    val loadStateFlow: Flow<CombinedLoadStates> get() = loadStates

    /**
     * Shows pagingData and runs its loads; suspends until the calling coroutine is cancelled
     * (e.g. by collectLatest when newer paging data arrives).
     */
    suspend fun submitData(pagingData: PagingData<T>) {
        val session = pagingData.fetcher
        fetcher = session
        session.collect { newItems, states ->
            if (fetcher === session) {
                update(newItems)
                loadStates.value = states
            }
        }
    }

    /** Reloads the list from the first page with a new PagingSource. */
    fun refresh() {
        fetcher?.refresh()
    }

    /** The item at position; binding it may start loading the next page. */
    protected fun getItem(position: Int): T? {
        fetcher?.access(position)
        // Never null here, as this stub shows no placeholders.
        return items[position]
    }

    override fun getItemCount(): Int = items.size

    private fun update(newItems: List<T>) {
        val oldItems = items
        // The diff runs on the collecting thread here; Paging diffs on a background dispatcher.
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                diffCallback.areItemsTheSame(oldItems[oldPosition], newItems[newPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                diffCallback.areContentsTheSame(oldItems[oldPosition], newItems[newPosition])
        })
        items = newItems
        diff.dispatchUpdatesTo(this)
    }
}
