package connection

// A state a stream session moves to, with what runs just before it is stored.
class StreamState(val onStart: Runnable)
