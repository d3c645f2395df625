/*
 * Both mutable references start null; items is fixed at construction and may hold null entries.
 */
package crash

import events.EventBuilder
import events.ListenerAdapter

/**
 * Crash reporting's link to analytics: the breadcrumb sources waiting for it, and once analytics is
 * there, the builder they feed and the adapter crash events are logged through.
 */
class CrashReporter(val items: List<Any?>) {
    var builder: EventBuilder? = null
    var adapter: ListenerAdapter? = null
}
