// Stand-in for the Firebase Analytics plugin: with no analytics service here, its background steps complete
// the task handed in with null, and a finished task is handed to the callback as a result.
package io.flutter.plugins.firebase.analytics;

import java.util.Map;

import tasks.Completion;
import tasks.Task;
import kotlin.jvm.functions.Function1;

public class FlutterFirebaseAnalyticsPlugin {
    /** The finished task's value, or its failure, to the callback. */
    private static void answer(Function1<Object, Object> callback, Task task) {
        callback.invoke(new o3.i<>(task.isSuccessful() ? task.getResult() : o3.j.a(task.getException())));
    }

    public static void c(FlutterFirebaseAnalyticsPlugin plugin, Function1<Object, Object> callback, Task task) {
        answer(callback, task);
    }

    public static void f(FlutterFirebaseAnalyticsPlugin plugin, Function1<Object, Object> callback, Task task) {
        answer(callback, task);
    }

    public static void h(FlutterFirebaseAnalyticsPlugin plugin, Function1<Object, Object> callback, Task task) {
        answer(callback, task);
    }

    public static void k(FlutterFirebaseAnalyticsPlugin plugin, Function1<Object, Object> callback, Task task) {
        answer(callback, task);
    }

    public static void l(FlutterFirebaseAnalyticsPlugin plugin, Function1<Object, Object> callback, Task task) {
        answer(callback, task);
    }

    public static void n(FlutterFirebaseAnalyticsPlugin plugin, Function1<Object, Object> callback, Task task) {
        answer(callback, task);
    }

    public static void o(FlutterFirebaseAnalyticsPlugin plugin, Function1<Object, Object> callback, Task task) {
        answer(callback, task);
    }

    public static void q(FlutterFirebaseAnalyticsPlugin plugin, Function1<Object, Object> callback, Task task) {
        answer(callback, task);
    }

    public static void s(FlutterFirebaseAnalyticsPlugin plugin, Function1<Object, Object> callback, Task task) {
        answer(callback, task);
    }

    public static void a(FlutterFirebaseAnalyticsPlugin plugin, Map map, Completion completion) {
        // The map is ignored and the task completes with null at once, where the plugin first
        // hands its values to Firebase Analytics.
        completion.complete(null);
    }

    public static void m(FlutterFirebaseAnalyticsPlugin plugin, Map map, Completion completion) {
        completion.complete(null);
    }

    public static void g(Completion completion) {
        completion.complete(null);
    }

    public static void t(Completion completion) {
        completion.complete(null);
    }

    public static void j(Completion completion, FlutterFirebaseAnalyticsPlugin plugin) {
        completion.complete(null);
    }

    public static void r(Completion completion, FlutterFirebaseAnalyticsPlugin plugin) {
        completion.complete(null);
    }

    public static void v(Completion completion, FlutterFirebaseAnalyticsPlugin plugin) {
        completion.complete(null);
    }
}
