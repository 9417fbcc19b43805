// Replaces androidx.paging.Pager of AndroidX Paging 3 (not served by the registry): each collection
// of flow starts a new paging session (a PagingData) over PagingSources made by the factory.
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow as sessionFlow

class Pager<Key : Any, Value : Any> @JvmOverloads constructor(
    config: PagingConfig,
    initialKey: Key? = null,
    pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    val flow: Flow<PagingData<Value>> = sessionFlow {
        emit(PagingData(PageFetcher(config, initialKey, pagingSourceFactory)))
    }
}
