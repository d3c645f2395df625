/*
 * Keeps the user id and custom keys in atomic references with a mark for unwritten changes, and
 * batches their writes. A holder's put changes its bounded map under the holder's lock, marks it,
 * and schedules a background write only when none is pending.
 */
package config

import app.background.DispatchTask2
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import scheduling.Scheduler

// The user id and keys of one session ([configKey]); changes are written in the background to [listener].
class ConfigManager(
	@JvmField val configKey: String,
	@JvmField val listener: Listener,
	val scheduler: Scheduler
) {
	// The user id, marked while its change is not yet written.
	val pending = AtomicMarkableReference<String?>(null, false)
	/**
	 * Custom keys are capped at 64 entries, with each key and value cut to 1024 characters.
	 */
	val customKeys = ConfigHolder(this, false, 64)

	interface Listener {
		fun onConfigLoaded(configKey: String, values: Map<String, String>, internal: Boolean)

		fun onUserId(configKey: String, userId: String?)
	}

	// One set of keys ([key]: internal or custom); a change marks it and schedules one write.
	class ConfigHolder(@JvmField val owner: ConfigManager, @JvmField val key: Boolean, maxEntries: Int) {
		@JvmField val cache = AtomicMarkableReference(StringUtils(maxEntries, 1024), false)
		@JvmField val pending = AtomicReference<Runnable?>(null)

		fun put(name: String, value: String?) {
			synchronized(this) {
				// An unchanged value or a full map returns here, with no mark and no write
				// scheduled.
				if (!cache.reference.put(name, value)) {
					return
				}
				cache.set(cache.reference, true)
			}
			val write = DispatchTask2(this, -1)
			// Schedules only when no write is pending; while one is pending, this put schedules
			// nothing.
			if (pending.compareAndSet(null, write)) {
				owner.scheduler.schedule(write)
			}
		}
	}
}
