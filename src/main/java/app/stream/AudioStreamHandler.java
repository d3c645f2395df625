/*
 * A plain holder whose sink field callers set and read directly.
 */
package app.stream;

import io.flutter.plugin.common.EventChannel;

/**
 * The recorder's event stream: holds the sink of the Flutter listener, or null without one.
 */
public final class AudioStreamHandler {
    public EventChannel.EventSink sink;
}
