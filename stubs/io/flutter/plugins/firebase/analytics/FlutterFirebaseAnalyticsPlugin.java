// Stand-in for the Firebase Analytics plugin: with no analytics service here, its background steps complete
// the task handed in with null, and a finished task is handed to the callback as a result.
package io.flutter.plugins.firebase.analytics;

import java.util.Map;

import tasks.Completion;
import tasks.Task;

public class FlutterFirebaseAnalyticsPlugin {
    /** The finished task's value, or its failure, to the callback. */
    private static void answer(B3.l callback, Task task) {
        callback.invoke(new o3.i<>(task.isSuccessful() ? task.getResult() : o3.j.a(task.getException())));
    }

    public static void c(FlutterFirebaseAnalyticsPlugin plugin, B3.l callback, Task task) {
        answer(callback, task);
    }

    public static void f(FlutterFirebaseAnalyticsPlugin plugin, B3.l callback, Task task) {
        answer(callback, task);
    }

    public static void h(FlutterFirebaseAnalyticsPlugin plugin, B3.l callback, Task task) {
        answer(callback, task);
    }

    public static void k(FlutterFirebaseAnalyticsPlugin plugin, B3.l callback, Task task) {
        answer(callback, task);
    }

    public static void l(FlutterFirebaseAnalyticsPlugin plugin, B3.l callback, Task task) {
        answer(callback, task);
    }

    public static void n(FlutterFirebaseAnalyticsPlugin plugin, B3.l callback, Task task) {
        answer(callback, task);
    }

    public static void o(FlutterFirebaseAnalyticsPlugin plugin, B3.l callback, Task task) {
        answer(callback, task);
    }

    public static void q(FlutterFirebaseAnalyticsPlugin plugin, B3.l callback, Task task) {
        answer(callback, task);
    }

    public static void s(FlutterFirebaseAnalyticsPlugin plugin, B3.l callback, Task task) {
        answer(callback, task);
    }

    public static void a(FlutterFirebaseAnalyticsPlugin plugin, Map map, Completion completion) {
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
