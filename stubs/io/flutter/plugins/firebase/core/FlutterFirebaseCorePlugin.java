// Stand-in for firebase_core's plugin: a finished task answers the waiting Pigeon result.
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
}
