package metadata

/** What a crash record of a session carries: its id, the time in seconds, and custom keys. */
data class SessionProperties(val sessionId: String, val timestamp: Long, val customKeys: Map<Any, Any>)
