/*
 * Tracks whether the session is active; errors go to a callback that ignores them by default.
 */
package audiosession

// The app's audio session and whether it is active.
class AudioSession(
	// Told the text of each error of the session.
	val errorCallback: (String) -> Unit = {}
) {
	@JvmField var active = false
}
