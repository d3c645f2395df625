/*
 * Pairs a player's event channel with its engine and prepared flag; release resets both together.
 */
package audioplayer

import audioevents.AudioEventChannel

// One audio player: its events to Dart and, once prepared, its engine.
class AudioPlayerState(@JvmField val eventChannel: AudioEventChannel) {
	@JvmField var prepared = false
	@JvmField var engine: AudioPlayerEngine? = null

	// Lets the player go: it has no engine and is no longer prepared.
	fun release() {
		engine = null
		prepared = false
	}
}
