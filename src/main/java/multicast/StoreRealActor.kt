/*
 * Runs an actor. Values passed to send go through a rendezvous channel to one coroutine launched
 * in the given scope, which hands them to process one at a time in arrival order. close sends a
 * marker, then suspends until shutdown has run onDispose, cancelled the channel and completed
 * closeCompleted.
 */
package multicast

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

// Marker sent through the channel to request shutdown.
private val SENTINEL = Any()

private fun shutdown(store: StoreRealActor<*>) {
    // compareAndSet lets only the first of the marker path and onCompletion run the teardown, so
    // any later call does nothing.
    if (store.closed.compareAndSet(false, true)) {
        try {
            store.onDispose()
        } finally {
            // Runs in finally, so close is released even if onDispose throws.
            store.channel.cancel()
            store.closeCompleted.complete(Unit)
        }
    }
}

abstract class StoreRealActor<T>(scope: CoroutineScope) {
    val channel = Channel<Any?>()

    val closeCompleted = CompletableDeferred<Unit>()
    val closed = AtomicBoolean(false)

    init {
        scope.launch {
            channel
                .consumeAsFlow()
                .onEach {
                    if (it == SENTINEL) {
                        shutdown(this@StoreRealActor)
                    } else {
                        process(@Suppress("UNCHECKED_CAST") (it as T))
                    }
                }
                .onCompletion { shutdown(this@StoreRealActor) }
                .collect()
        }
    }

    open fun onDispose() {}

    abstract suspend fun process(value: T)

    suspend fun send(value: T) {
        channel.send(value)
    }

    suspend fun close() {
        channel.send(SENTINEL)
        closeCompleted.await()
    }
}
