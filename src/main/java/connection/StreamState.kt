package connection

// A state a stream session moves to, with what runs just before it is stored.
// A state may carry the session id and the connection that owns it.
class StreamState @JvmOverloads constructor(val onStart: Runnable, val owner: pusher.PusherConnection? = null, private val id: String? = null) {
	fun sessionId(): String? = id
}
