package audioplayer

import audioevents.AudioEventChannel

// One audio player: its events to Dart and, once prepared, its engine.
class AudioPlayerState(@JvmField val eventChannel: AudioEventChannel) {
	@JvmField var prepared = false
	@JvmField var engine: AudioPlayerEngine? = null
}
