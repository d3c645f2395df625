// Stand-in for the Firebase Analytics plugin's Pigeon host API: its channel handlers answer through the
// reply they are handed, [value] or an error list [class, message, details].
package io.flutter.plugins.firebase.analytics;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;

public interface FirebaseAnalyticsHostApi {
    final class Companion {
        /** A host call with no analytics service behind it: takes the argument list and answers [null]. */
        private static void host(FirebaseAnalyticsHostApi api, Object message, BasicMessageChannel.Reply reply) {
            // The api is never called here and every well-formed call answers [null], where
            // Pigeon's generated handler passes the listed arguments to the matching api method
            // and replies with what it returns.
            answer(reply, new o3.i<>(api != null && message instanceof List ? null
                    : o3.j.a(new IllegalArgumentException("No api or no argument list"))));
        }

        /** Sends a host call's result to Dart: [value], or an error list. */
        private static Object answer(BasicMessageChannel.Reply reply, o3.i result) {
            Throwable error = result.exceptionOrNull();
            // The details slot is always null here, while Pigeon's generated error wrapper fills
            // it with the exception's cause and stack trace.
            reply.reply(error != null
                    ? new ArrayList<>(Arrays.asList(error.getClass().getSimpleName(), error.toString(), null))
                    : new ArrayList<>(Arrays.asList(result.value == Unit.INSTANCE ? null : result.value)));
            return Unit.INSTANCE;
        }

        /** The codec of the host API's channels. */
        public static Object w() {
            return StandardMessageCodec.INSTANCE;
        }

        public static void a(FirebaseAnalyticsHostApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        public static void d(FirebaseAnalyticsHostApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        public static void f(FirebaseAnalyticsHostApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        public static void g(FirebaseAnalyticsHostApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        public static void i(FirebaseAnalyticsHostApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        public static void l(FirebaseAnalyticsHostApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        public static void o(FirebaseAnalyticsHostApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        public static void q(FirebaseAnalyticsHostApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        public static void r(FirebaseAnalyticsHostApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        public static void u(FirebaseAnalyticsHostApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        public static void x(FirebaseAnalyticsHostApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        public static void y(FirebaseAnalyticsHostApi api, Object message, BasicMessageChannel.Reply reply) {
            host(api, message, reply);
        }

        public static Object b(BasicMessageChannel.Reply reply, o3.i result) {
            return answer(reply, result);
        }

        public static Object h(BasicMessageChannel.Reply reply, o3.i result) {
            return answer(reply, result);
        }

        public static Object k(BasicMessageChannel.Reply reply, o3.i result) {
            return answer(reply, result);
        }

        public static Object m(BasicMessageChannel.Reply reply, o3.i result) {
            return answer(reply, result);
        }

        public static Object n(BasicMessageChannel.Reply reply, o3.i result) {
            return answer(reply, result);
        }

        public static Object p(BasicMessageChannel.Reply reply, o3.i result) {
            return answer(reply, result);
        }

        public static Object s(BasicMessageChannel.Reply reply, o3.i result) {
            return answer(reply, result);
        }

        public static Object t(BasicMessageChannel.Reply reply, o3.i result) {
            return answer(reply, result);
        }

        public static Object v(BasicMessageChannel.Reply reply, o3.i result) {
            return answer(reply, result);
        }
    }
}
