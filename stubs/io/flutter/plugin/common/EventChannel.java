// Stand-in for the Flutter engine's EventChannel. Dart's "listen" and "cancel" arrive as method calls;
// events go back on the same channel as [value], [code, message, details], or nothing at the end.
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.Collections;

public final class EventChannel {
    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }

    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        MethodChannel control = new MethodChannel(messenger, name);
        control.setMethodCallHandler(handler == null ? null : (call, result) -> {
            // No active stream is tracked here: a second listen leaves the first running, and a
            // cancel with no listen still succeeds. Flutter's channel cancels the old stream
            // first, and it answers a stray cancel with an error.
            if ("listen".equals(call.method)) {
                handler.onListen(call.arguments, new EventSink() {
                    @Override
                    public void success(Object event) {
                        messenger.send(name, StandardMessageCodec.INSTANCE.encodeMessage(Collections.singletonList(event)));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        messenger.send(name, StandardMessageCodec.INSTANCE.encodeMessage(
                                Arrays.asList(errorCode, errorMessage, errorDetails)));
                    }

                    @Override
                    public void endOfStream() {
                        messenger.send(name, null);
                    }
                });
                result.success(null);
            } else if ("cancel".equals(call.method)) {
                handler.onCancel(call.arguments);
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }
}
