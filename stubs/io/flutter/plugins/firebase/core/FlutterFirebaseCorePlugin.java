// Stand-in for firebase_core's plugin: a finished task answers the waiting Pigeon result; with no Firebase
// service here, its background steps complete the task handed in with null.
package io.flutter.plugins.firebase.core;

import tasks.Task;

public class FlutterFirebaseCorePlugin {
    public static void b(GeneratedAndroidFirebaseCore.VoidResult result, Task<?> task) {
        if (task.isSuccessful()) {
            result.success();
        } else {
            result.error(task.getException());
        }
    }

    public static void i(GeneratedAndroidFirebaseCore.Result<Void> result, Task<?> task) {
        if (task.isSuccessful()) {
            result.success(null);
        } else {
            result.error(task.getException());
        }
    }

    public static void g(tasks.Completion completion, String appName) {
        // Completes with null at once without creating or reading any Firebase app, where the
        // plugin first does that work and may complete with data about the app.
        completion.complete(null);
    }

    public static void d(FlutterFirebaseCorePlugin plugin, tasks.Completion completion) {
        completion.complete(null);
    }

    public static void e(FlutterFirebaseCorePlugin plugin, GeneratedAndroidFirebaseCore.CoreFirebaseOptions options, String appName, tasks.Completion completion) {
        completion.complete(null);
    }

    public static void f(FlutterFirebaseCorePlugin plugin, tasks.Completion completion) {
        completion.complete(null);
    }
}
