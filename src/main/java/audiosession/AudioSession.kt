package audiosession

// The app's audio session and whether it is active.
class AudioSession {
	@JvmField var active = false
}
