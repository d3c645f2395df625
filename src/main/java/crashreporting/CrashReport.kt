/*
 * Each add copies the backing array, so iterating never throws ConcurrentModificationException
 * while another thread records.
 */
package crashreporting

import java.util.concurrent.CopyOnWriteArrayList

// The exceptions recorded in one session, each with its thread and the custom keys as they were then.
class CrashReport {
	class Entry(val thread: String, val error: Throwable, val onDemand: Boolean, val keys: Map<String, String>)

	val entries: MutableList<Entry> = CopyOnWriteArrayList()
}
