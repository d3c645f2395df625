/*
 * Holds the bound measurement service and records when it was last used and whether binding
 * failed. reconnect binds through the connect function and sets or clears the unavailable flag.
 */
package app.measurement

import java.util.concurrent.ScheduledExecutorService

/**
 * The app's client of the measurement service. connect binds the service; it answers null when
 * the service cannot be bound.
 */
class ServiceClient(@JvmField val core: MeasurementCore, private val connect: () -> MeasurementService?) {
    /**
     * The same object as core, seen as its base runtime.
     */
    @JvmField
    val runtime: MeasurementRuntime = core

    @JvmField
    var service: MeasurementService? = null

    /** Runs the reconnect attempts; made on first need. */
    @JvmField
    var retryExecutor: ScheduledExecutorService? = null

    /** When a call to the service last returned, in ms since the epoch; 0 before any. */
    @JvmField
    var lastUsed = 0L

    @JvmField
    var unavailable = false

    fun onServiceUsed() {
        lastUsed = System.currentTimeMillis()
    }

    /**
     * Completing a call counts as a use and stamps the time.
     */
    fun onServiceCallCompleted() = onServiceUsed()

    fun onServiceUnavailable() {
        unavailable = true
        core.logger.error.log("Measurement service unavailable")
    }

    /** Binds the service again; when it cannot be bound, the service is reported unavailable. */
    fun reconnect() {
        // A service already held is kept; connect runs only while none is held.
        service = service ?: connect()
        if (service == null) onServiceUnavailable() else unavailable = false
    }
}
