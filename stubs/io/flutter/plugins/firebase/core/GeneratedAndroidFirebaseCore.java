// Stand-in for firebase_core's Pigeon host APIs: each handler calls its API with the message's arguments
// and replies [value] on success or [class, message, details] on error.
package io.flutter.plugins.firebase.core;

import io.flutter.plugin.common.BasicMessageChannel.Reply;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class GeneratedAndroidFirebaseCore {
    /** The Firebase options that Dart gives for an app. */
    public static final class CoreFirebaseOptions {
    }

    public interface Result<T> {
        void success(T result);

        void error(Throwable error);
    }

    public interface VoidResult {
        void success();

        void error(Throwable error);
    }

    static <T> Result<T> replying(Reply<Object> reply) {
        return new Result<T>() {
            public void success(T result) {
                reply.reply(new ArrayList<>(Arrays.asList(result)));
            }

            public void error(Throwable t) {
                // The details slot is always null here, where Pigeon's generated error wrapper
                // puts the cause and stack trace in it.
                reply.reply(new ArrayList<>(Arrays.asList(t.getClass().getSimpleName(), t.toString(), null)));
            }
        };
    }

    static VoidResult replyingVoid(Reply<Object> reply) {
        Result<Object> r = replying(reply);
        return new VoidResult() {
            public void success() {
                r.success(null);
            }

            public void error(Throwable t) {
                r.error(t);
            }
        };
    }

    public interface FirebaseAppHostApi {
        void setAutomaticDataCollectionEnabled(String appName, Boolean enabled, VoidResult result);

        void setAutomaticResourceManagementEnabled(String appName, Boolean enabled, VoidResult result);

        static void b(FirebaseAppHostApi api, Object message, Reply<Object> reply) {
            List<?> args = (List<?>) message;
            api.setAutomaticDataCollectionEnabled((String) args.get(0), (Boolean) args.get(1), replyingVoid(reply));
        }

        static void c(FirebaseAppHostApi api, Object message, Reply<Object> reply) {
            List<?> args = (List<?>) message;
            api.setAutomaticResourceManagementEnabled((String) args.get(0), (Boolean) args.get(1), replyingVoid(reply));
        }
    }

    public interface FirebaseCoreHostApi {
        void initializeApp(String appName, Map<String, Object> options, Result<Map<String, Object>> result);

        void initializeCore(Result<List<Map<String, Object>>> result);

        void optionsFromResource(Result<Map<String, Object>> result);

        @SuppressWarnings("unchecked")
        static void b(FirebaseCoreHostApi api, Object message, Reply<Object> reply) {
            List<?> args = (List<?>) message;
            api.initializeApp((String) args.get(0), (Map<String, Object>) args.get(1), replying(reply));
        }

        static void c(FirebaseCoreHostApi api, Object message, Reply<Object> reply) {
            api.initializeCore(replying(reply));
        }

        static void d(FirebaseCoreHostApi api, Object message, Reply<Object> reply) {
            api.optionsFromResource(replying(reply));
        }
    }
}
