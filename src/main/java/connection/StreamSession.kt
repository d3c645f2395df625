/*
 * State starts null and holds no state until one is assigned.
 */
package connection

// A stream session: its current state and what runs once a new state is stored.
class StreamSession(val finisher: Runnable) {
	var state: StreamState? = null
}
