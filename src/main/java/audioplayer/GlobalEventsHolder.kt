package audioplayer

import audioevents.AudioEventChannel

// The audio events that belong to no one player.
class GlobalEventsHolder(val globalEvents: AudioEventChannel)
