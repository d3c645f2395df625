/*
 * Holds the app instance id in an AtomicReference, null until set.
 */
package app.measurement

import java.util.concurrent.atomic.AtomicReference

/** The measurement runtime's in-memory state. */
class MeasurementState {
    @JvmField
    val appInstanceId = AtomicReference<String?>()
}
