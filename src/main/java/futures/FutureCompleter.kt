/*
 * setFuture ties the outcome, cancellation included, to source; it returns false and does nothing
 * if future is already set.
 */
package futures

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture

/** Completes [future] with the outcome of another future. */
class FutureCompleter(val future: SettableFuture<Any?>) {
    @Suppress("UNCHECKED_CAST")
    fun complete(source: ListenableFuture<*>) = future.setFuture(source as ListenableFuture<Any?>)
}
