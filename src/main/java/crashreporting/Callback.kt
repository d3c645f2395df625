/*
 * Counters defaults to fresh zeroed atomics, so each instance counts on its own unless counters
 * are passed in.
 */
package crashreporting

import java.util.concurrent.atomic.AtomicInteger

// What the app's crash calls reach: the crash reporter, and the counts of on-demand exceptions.
class Callback(val reporter: CrashReporter, val counters: Counters = Counters()) {
	class Counters(val recorded: AtomicInteger = AtomicInteger(), val dropped: AtomicInteger = AtomicInteger())
}
