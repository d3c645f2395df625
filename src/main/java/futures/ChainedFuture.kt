/*
 * Mirrors Future's isDone and cancel, so a FutureTask subclass meets it without extra code.
 */
package futures

/** A future that can be asked whether it is done, and cancelled. */
interface ChainedFuture {
    fun isDone(): Boolean
    fun cancel(mayInterruptIfRunning: Boolean): Boolean
}
