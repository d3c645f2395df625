/*
 * Holds three mutable session collections, which callers update themselves, and forwards
 * notifySession to the listener lambda.
 */
package streams

import connection.StreamSession

/**
 * Tracks stream sessions: those waiting to start, those active, and the active ones by id.
 * [notifySession] tells [listener] about a session.
 */
class StreamManager(private val listener: (StreamSession) -> Unit) {
    val pendingSessions: MutableSet<StreamSession> = HashSet()
    val activeSessions: MutableSet<StreamSession> = HashSet()
    val sessionsById: MutableMap<String, StreamSession> = HashMap()

    /**
     * The listener runs on the caller's thread.
     */
    fun notifySession(session: StreamSession) = listener(session)
}
