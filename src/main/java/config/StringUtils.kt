/*
 * Backs a set of keys with a bounded map; every access is synchronized, and toMap hands out a
 * copy.
 */
package config

// Keys with their values, each cut to [maxLength]; at most [maxEntries] keys are kept.
class StringUtils(private val maxEntries: Int, private val maxLength: Int) {
	private val keys = HashMap<String, String>()

	// True when the map changed; a new key beyond maxEntries is left out.
	@Synchronized
	fun put(key: String, value: String?): Boolean {
		// A null key adds nothing and returns false.
		val k = truncate(maxLength, key) ?: return false
		// A null value is stored as empty, so setting null over an empty value reports no change.
		val v = truncate(maxLength, value) ?: ""
		// With maxEntries 64 and 64 keys held, a new key is refused, while an existing key can
		// still be updated.
		if (keys[k] == v || (k !in keys && keys.size >= maxEntries)) {
			return false
		}
		keys[k] = v
		return true
	}

	@Synchronized
	fun toMap(): Map<String, String> = HashMap(keys)

	companion object {
		// The text cut to maxLength characters; null stays null.
		@JvmStatic
		fun truncate(maxLength: Int, text: String?): String? =
			if (text != null && text.length > maxLength) text.substring(0, maxLength) else text
	}
}
