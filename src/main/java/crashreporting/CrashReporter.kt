package crashreporting

import config.ConfigManager

// Crash reporting of one session: its user id and custom keys, written in the background.
class CrashReporter(val configManager: ConfigManager) {
	// The report of the running session; null until one is open.
	@Volatile var crashReport: CrashReport? = null

	fun recordException(report: CrashReport, thread: Thread, error: Throwable, onDemand: Boolean) {
		report.entries.add(CrashReport.Entry(thread.name, error, onDemand, configManager.customKeys.cache.reference.toMap()))
	}

	fun putKey(key: String, value: Boolean) {
		setCustomKey(key, value.toString())
	}

	fun setCustomKey(key: String, value: String?) {
		configManager.customKeys.put(key, value)
	}
}
