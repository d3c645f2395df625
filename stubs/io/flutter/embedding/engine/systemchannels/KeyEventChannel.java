// Stand-in for Flutter's KeyEventChannel: the framework's reply tells whether it handled a key event.
package io.flutter.embedding.engine.systemchannels;

import java.util.Map;

import org.json.JSONObject;

public class KeyEventChannel {
    public interface EventResponseHandler {
        void onFrameworkResponse(boolean isEventHandled);
    }

    public static void a(EventResponseHandler handler, Object reply) {
        boolean handled = false;
        if (reply instanceof JSONObject) {
            handled = ((JSONObject) reply).optBoolean("handled");
        } else if (reply instanceof Map) {
            handled = Boolean.TRUE.equals(((Map<?, ?>) reply).get("handled"));
        }
        handler.onFrameworkResponse(handled);
    }
}
