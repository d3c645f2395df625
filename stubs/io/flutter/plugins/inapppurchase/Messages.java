// Stand-in for in_app_purchase's Pigeon messages: the reply of a callback to Dart completes a VoidResult;
// the host API's handlers, with no Play store here, take the argument list and answer [null] (nothing bought).
package io.flutter.plugins.inapppurchase;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.Arrays;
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

    public interface Result<T> {
        void success(T result);

        void error(Throwable error);
    }

    public interface VoidResult {
        void success();

        void error(Throwable error);
    }

    public interface InAppPurchaseApi {
        private static void host(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            // The api is never called, so every well-formed call answers [null], where Pigeon's
            // generated handler passes the listed arguments to the matching api method and replies
            // with its result or an error list.
            reply.reply(api != null && message instanceof List ? new ArrayList<>(Arrays.asList((Object) null))
                    : new ArrayList<>(Arrays.asList("IllegalArgumentException", "No api or no argument list", null)));
        }

        static void b(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        static void c(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        static void d(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        static void e(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        static void f(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        static void g(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        static void h(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        static void i(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        static void j(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        static void k(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        static void l(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        static void m(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        static void n(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        static void o(InAppPurchaseApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }
    }

    public static class InAppPurchaseCallbackApi {
        private final BinaryMessenger messenger;

        public InAppPurchaseCallbackApi(BinaryMessenger messenger) {
            this.messenger = messenger;
        }

        /** Tells Dart that the user chose another billing system; Dart's reply completes the result. */
        public void userSelectedAlternativeBilling(Object details, VoidResult result) {
            String channel = "InAppPurchaseCallbackApi.userSelectedAlternativeBilling";
            new BasicMessageChannel<>(messenger, channel, StandardMessageCodec.INSTANCE)
                    .send(new ArrayList<>(Arrays.asList(details)), new AlternativeBillingCallbackRouter(result, channel));
        }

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

        public static void b(VoidResult result, String channelName, Object reply) {
            a(result, channelName, reply);
        }
    }
}
