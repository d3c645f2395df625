/*
 * Sends non-fatal errors to the open session's report and custom keys to the config manager. Each
 * recorded entry snapshots the custom keys at the moment it is recorded. The session fields are
 * volatile, so a value set on one thread is seen by the crash handler and other threads.
 */
package crashreporting

import config.ConfigManager
import metadata.SessionProperties
import java.util.concurrent.atomic.AtomicBoolean

// Crash reporting of one session: its user id and custom keys, written in the background.
class CrashReporter(val configManager: ConfigManager) {
	// The report of the running session; null until one is open.
	@Volatile var crashReport: CrashReport? = null
	// The id of the open session, null while none is.
	@Volatile var sessionId: String? = null
	// The uncaught-exception handler; active while it handles a crash.
	@Volatile var session: CrashHandler? = null
	val writer = Writer()

	class CrashHandler {
		val active = AtomicBoolean()
	}

	// Writes non-fatal errors into the open session's report.
	inner class Writer {
		fun record(error: Throwable, thread: Thread, type: String, properties: SessionProperties, onDemand: Boolean) {
			// With no open report, the error is not recorded.
			crashReport?.let { recordException(it, thread, error, onDemand) }
		}
	}

	fun currentSessionId(): String? = sessionId

	fun recordException(report: CrashReport, thread: Thread, error: Throwable, onDemand: Boolean) {
		// toMap returns a copy, so later key changes leave this entry as it was.
		report.entries.add(CrashReport.Entry(thread.name, error, onDemand, configManager.customKeys.cache.reference.toMap()))
	}

	fun putKey(key: String, value: Boolean) {
		// Booleans are stored as the text "true" or "false".
		setCustomKey(key, value.toString())
	}

	fun setCustomKey(key: String, value: String?) {
		configManager.customKeys.put(key, value)
	}
}
