/*
 * Both references start null and stay null until something assigns them.
 */
package crash

import events.EventBuilder
import events.ListenerAdapter

/** The analytics listener of crash reporting: where breadcrumbs and crash events go. */
class CrashCallbacks {
    var builder: EventBuilder? = null
    var adapter: ListenerAdapter? = null
}
