package connectionevent

import connection.ConnectionState

// A change of the Pusher connection's state.
class ConnectionEvent(val previousState: ConnectionState, val currentState: ConnectionState)
