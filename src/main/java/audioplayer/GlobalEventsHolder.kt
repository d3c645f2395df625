package audioplayer

import audioevents.AudioEventChannel

// The audio events that belong to no one player.
class GlobalEventsHolder(val globalEvents: AudioEventChannel) {
	// The players by id.
	val players: MutableMap<String, AudioPlayerState> = java.util.concurrent.ConcurrentHashMap()
}
