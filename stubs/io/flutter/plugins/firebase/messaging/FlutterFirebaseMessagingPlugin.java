// Stand-in for the Firebase Messaging Flutter plugin: with no Firebase service here, a background step
// completes the task handed in with null; a permission answer completes it with the map holding the status,
// and a finished task answers the method call's result.
package io.flutter.plugins.firebase.messaging;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import tasks.Completion;
import tasks.Task;

public class FlutterFirebaseMessagingPlugin {
    public static void n(Completion completion) {
        completion.complete(null);
    }

    public static void h(Completion completion) {
        completion.complete(null);
    }

    /**
     * The arguments are ignored and the task completes with null at once, where the plugin first
     * calls Firebase Messaging and may complete with its results.
     */
    public static void p(FlutterFirebaseMessagingPlugin plugin, Map<String, Object> arguments, Completion completion) {
        completion.complete(null);
    }

    public static void b(FlutterFirebaseMessagingPlugin plugin, Completion completion) {
        completion.complete(null);
    }

    public static void d(FlutterFirebaseMessagingPlugin plugin, Completion completion) {
        completion.complete(null);
    }

    public static void i(FlutterFirebaseMessagingPlugin plugin, Completion completion) {
        completion.complete(null);
    }

    public static void j(FlutterFirebaseMessagingPlugin plugin, Completion completion) {
        completion.complete(null);
    }

    public static void a(Map arguments, Completion completion) {
        completion.complete(null);
    }

    public static void c(Map arguments, Completion completion) {
        completion.complete(null);
    }

    public static void e(Map arguments, Completion completion) {
        completion.complete(null);
    }

    public static void m(Map arguments, Completion completion) {
        completion.complete(null);
    }

    public static void k(i1.e_2 registry, Completion completion) {
        completion.complete(null);
    }

    /** The permission request's status, put in the map that completes the task. */
    public static void o(HashMap map, Completion completion, int status) {
        map.put("authorizationStatus", status);
        completion.complete(map);
    }

    /** The finished task's value, or its failure as an error, to the result. */
    public static void q(FlutterFirebaseMessagingPlugin plugin, MethodChannel.Result result, Task task) {
        if (task.isSuccessful()) {
            result.success(task.getResult());
        } else {
            result.error("firebase_messaging", String.valueOf(task.getException().getMessage()), null);
        }
    }
}
