/*
 * Thin static wrappers over Guava, so Java callers get plain static methods.
 */
package futures

import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/** Chains futures (Guava). */
object FutureChains {
    /** The future of function applied, on executor, to input's result. */
    @JvmStatic
    fun <I, O> create(input: ListenableFuture<I>, function: AsyncFunction<in I, out O>, executor: Executor): ListenableFuture<O> =
        Futures.transformAsync(input, function, executor)

    /**
     * Gives a FluentFuture view for chained calls; Guava returns the future itself when it already
     * is one.
     */
    @JvmStatic
    fun <V> wrap(future: ListenableFuture<V>): FluentFuture<V> = FluentFuture.from(future)
}
