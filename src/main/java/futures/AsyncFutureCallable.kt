/*
 * Returns a ListenableFuture instead of a value, so callers attach listeners instead of waiting.
 */
package futures

import com.google.common.util.concurrent.ListenableFuture

/** Starts work and answers the future of its result. */
fun interface AsyncFutureCallable {
    fun call(): ListenableFuture<*>
}
