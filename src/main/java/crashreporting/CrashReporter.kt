package crashreporting

import config.ConfigManager

// Crash reporting of one session: its user id and custom keys, written in the background.
class CrashReporter(val configManager: ConfigManager) {
	fun putKey(key: String, value: Boolean) {
		setCustomKey(key, value.toString())
	}

	fun setCustomKey(key: String, value: String?) {
		configManager.customKeys.put(key, value)
	}
}
