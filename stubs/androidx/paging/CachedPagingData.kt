// Replaces androidx.paging.cachedIn (CachedPagingData.kt) of AndroidX Paging 3 (not served by the
// registry): the paging session is shared while scope lives, so a new collector (e.g. a recreated
// view) gets the pages already loaded instead of starting over.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    shareIn(scope, SharingStarted.Lazily, 1)
