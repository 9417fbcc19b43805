/*
 * Wraps an upstream flow so that each new value cancels the transform still running for the
 * previous value and restarts it, emitting into the given collector.
 */
package app.flow.transform

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal class SimpleTransformLatestCollector<T, R>(
    private val upstream: Flow<T>,
    private val transform: suspend FlowCollector<R>.(T) -> Unit,
) {
    suspend operator fun invoke(collector: FlowCollector<R>) {
        upstream.collectLatest { value ->
            collector.transform(value)
        }
    }
}
