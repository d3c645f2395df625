// Stand-in for the Firebase Crashlytics Flutter plugin: its background steps log or complete the task handed
// in, and a finished task answers the method call's result.
package io.flutter.plugins.firebase.crashlytics;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import tasks.Completion;
import tasks.Task;

public class FlutterFirebaseCrashlyticsPlugin {
    public static void n(FlutterFirebaseCrashlyticsPlugin plugin, String message) {
        android.util.Log.i("FLTFirebaseCrashlytics", message);
    }

    public static void b(FlutterFirebaseCrashlyticsPlugin plugin, Completion completion) {
        completion.complete(null);
    }

    public static void h(FlutterFirebaseCrashlyticsPlugin plugin, Completion completion) {
        completion.complete(null);
    }

    /**
     * The arguments are ignored and the task completes with null, where the plugin first passes
     * them to Crashlytics.
     */
    public static void k(Map<String, Object> arguments, Completion completion) {
        completion.complete(null);
    }

    public static void f(Map<String, Object> arguments, Completion completion) {
        completion.complete(null);
    }

    public static void g(Map<String, Object> arguments, Completion completion) {
        completion.complete(null);
    }

    public static void j(Completion completion) {
        completion.complete(null);
    }

    public static void l(Completion completion) {
        completion.complete(null);
    }

    public static void m(Completion completion) {
        completion.complete(null);
    }

    /** The finished task's value, or its failure as an error, to the result. */
    public static void c(MethodChannel.Result result, Task task) {
        if (task.isSuccessful()) {
            result.success(task.getResult());
        } else {
            result.error("firebase_crashlytics", String.valueOf(task.getException().getMessage()), null);
        }
    }
}
