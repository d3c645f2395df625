/*
 * Wraps the event store whose cleanUp removes expired events.
 */
package services

/** Holds the service's event store. */
class ServiceHolder(val store: Store) {
    fun interface Store {
        /** Drops the events that are too old to send. */
        fun cleanUp()
    }
}
