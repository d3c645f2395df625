/*
 * Gives Java callers a static varargs map builder, and passing no entries yields an empty HashMap.
 */
package maps

import tuples.KeyValuePair

object MapUtils {
	// A new HashMap of the given entries, later ones winning.
	@JvmStatic
	fun <K, V> mapOf(vararg entries: KeyValuePair<K, V>): HashMap<K, V> {
		val map = HashMap<K, V>()
		for (entry in entries) {
			map[entry.key] = entry.value
		}
		return map
	}
}
