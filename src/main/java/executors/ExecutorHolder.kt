/*
 * Makes three single-thread executors when first needed, under the instance lock, so tasks on each
 * run in submission order and never overlap.
 */
package executors

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory

/**
 * The threads of one Pusher connection: listeners run on one, outgoing frames on another, timers on
 * a third. Each is made when first needed, so a connection whose executors were shut down can use
 * new ones.
 */
class ExecutorHolder {
    @JvmField var listenerExecutor: ExecutorService? = null
    @JvmField var publisherExecutor: ExecutorService? = null
    private var timers: ScheduledExecutorService? = null
    /**
     * Daemon threads do not keep the JVM alive once the other threads end.
     */
    private val daemons = ThreadFactory { r -> Thread(r, "pusher").apply { isDaemon = true } }

    /**
     * A new executor is made only when the field is null, so an executor that was shut down must
     * be cleared from its field before it is replaced.
     */
    @Synchronized
    fun queue(task: Runnable) =
        (listenerExecutor ?: Executors.newSingleThreadExecutor(daemons).also { listenerExecutor = it }).execute(task)

    @Synchronized
    fun dispatch(task: Runnable) =
        (publisherExecutor ?: Executors.newSingleThreadExecutor(daemons).also { publisherExecutor = it }).execute(task)

    /**
     * Timers share the same daemon factory and lazy creation under the same lock.
     */
    @Synchronized
    fun scheduler(): ScheduledExecutorService =
        timers ?: Executors.newSingleThreadScheduledExecutor(daemons).also { timers = it }
}
