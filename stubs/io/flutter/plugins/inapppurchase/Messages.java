// Stand-in for in_app_purchase's Pigeon messages: the reply of a callback to Dart completes a VoidResult.
package io.flutter.plugins.inapppurchase;

import java.util.List;

public class Messages {
    public static class FlutterError extends RuntimeException {
        public final String code;
        public final Object details;

        public FlutterError(String code, String message, Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    public interface VoidResult {
        void success();

        void error(Throwable error);
    }

    public static class InAppPurchaseCallbackApi {
        public static void a(VoidResult result, String channelName, Object reply) {
            if (!(reply instanceof List)) {
                result.error(new FlutterError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""));
                return;
            }
            List<?> envelope = (List<?>) reply;
            if (envelope.size() > 1) {
                result.error(new FlutterError((String) envelope.get(0), (String) envelope.get(1), envelope.get(2)));
            } else {
                result.success();
            }
        }
    }
}
