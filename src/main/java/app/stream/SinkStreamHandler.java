/*
 * Links the event channel's listen and cancel lifecycle to the shared handler's sink field, which
 * SinkEventTask reads before sending.
 */
package app.stream;

import io.flutter.plugin.common.EventChannel;

public final class SinkStreamHandler implements EventChannel.StreamHandler {
    public final AudioStreamHandler channel;

    public SinkStreamHandler(AudioStreamHandler audioStreamHandler) {
        this.channel = audioStreamHandler;
    }

    @Override // io.flutter.plugin.common.EventChannel.StreamHandler
    public final void onCancel(Object obj) {
        // Clearing the sink makes later SinkEventTask runs drop their values instead of sending
        // them to a cancelled stream.
        this.channel.sink = null;
    }

    @Override // io.flutter.plugin.common.EventChannel.StreamHandler
    public final void onListen(Object obj, EventChannel.EventSink events) {
        this.channel.sink = events;
    }
}
