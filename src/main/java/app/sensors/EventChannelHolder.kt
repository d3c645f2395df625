/*
 * Stores the sink Flutter passes on listen and drops it on cancel, so a null sink means nobody is
 * listening.
 */
package app.sensors

import io.flutter.plugin.common.EventChannel

// Keeps the sink of an event channel while Dart listens.
open class EventChannelHolder : EventChannel.StreamHandler {
    @Volatile var eventSink: EventChannel.EventSink? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }
}
