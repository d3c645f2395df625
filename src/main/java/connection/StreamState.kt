/*
 * id is readable both as a field and through sessionId; owner and id start null.
 */
package connection

// A state a stream session moves to, with what runs just before it is stored.
class StreamState(val onStart: Runnable) {
	// The connection that owns the session, and the session's id, when known.
	@JvmField var owner: pusher.PusherConnection? = null
	@JvmField var id: String? = null

	fun sessionId(): String? = id
}
