/*
 * Holds only the map, and callers add, look up and remove entries themselves.
 */
package messaging

import tasks.Completion

/** The requests still waiting for a reply, by key; guarded by the map itself. */
class RequestTracker {
    @JvmField
    val pending = HashMap<String, Completion>()
}
