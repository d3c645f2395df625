package audioevents

import io.flutter.plugin.common.EventChannel

// Sends audio events to Dart on an event channel, each a map with its name under "event".
// Events sent while Dart is not listening are dropped.
class AudioEventChannel(channel: EventChannel) : EventChannel.StreamHandler {
	var sink: EventChannel.EventSink? = null

	init {
		channel.setStreamHandler(this)
	}

	fun send(event: String, values: Map<String, Any?>) {
		sink?.success(HashMap(values).apply { put("event", event) })
	}

	override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
		sink = events
	}

	override fun onCancel(arguments: Any?) {
		sink = null
	}
}
