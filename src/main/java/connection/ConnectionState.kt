package connection

// The states of the Pusher connection.
enum class ConnectionState { CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED, RECONNECTING, ALL }
