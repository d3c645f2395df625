package connection

import connectionevent.ConnectionEvent
import events.Event
import io.flutter.plugin.common.MethodChannel

// Hands the Pusher connection's state changes, channel events and errors to Dart.
class EventDispatcher(private val channel: MethodChannel) {
    fun dispatch(event: ConnectionEvent) = channel.invokeMethod(
        "onConnectionStateChange",
        mapOf("currentState" to event.currentState.name, "previousState" to event.previousState.name)
    )

    fun dispatch(event: Event) = channel.invokeMethod("onEvent", event.toMap())

    fun onError(message: String?, code: String?, e: Exception?) = channel.invokeMethod(
        "onError", mapOf("message" to message, "code" to code, "error" to e?.toString())
    )
}
