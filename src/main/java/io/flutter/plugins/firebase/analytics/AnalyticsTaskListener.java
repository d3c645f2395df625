/*
 * Bridges task completion to static plugin functions. An instance captures the plugin, a result
 * callback and an index. onComplete then sends all three plus the finished task to one of four
 * functions that the index picks, so the selected function sees both the task's outcome and the
 * callback.
 */
package io.flutter.plugins.firebase.analytics;

import kotlin.jvm.functions.Function1;

// Completion listener that hands the finished task and callback to the plugin handler selected by index.
public final class AnalyticsTaskListener implements tasks.OnCompleteListener {

    /**
     * Fixed at construction. 0, 1 and 2 are distinct, and any other value uses the default.
     */
    public final int index;

    /**
     * The plugin that every branch receives first. It is stored without a null check.
     */
    public final FlutterFirebaseAnalyticsPlugin m;
    /**
     * The callback is passed along, never invoked here. Its Object-to-Object type accepts any
     * Function1.
     */
    public final Function1<Object, Object> n;

    public AnalyticsTaskListener(FlutterFirebaseAnalyticsPlugin flutterFirebaseAnalyticsPlugin, Function1<Object, Object> callback, int which) {
        this.index = which;
        this.m = flutterFirebaseAnalyticsPlugin;
        this.n = callback;
    }

    @Override
    public final void onComplete(tasks.Task task) {
        int which = this.index;
        Function1<Object, Object> callback = this.n;
        FlutterFirebaseAnalyticsPlugin flutterFirebaseAnalyticsPlugin = this.m;
        // The plugin and callback stored at construction go to the selected static method together
        // with the finished task.
        switch (which) {
            case 0:
                // Indexes 0, 1 and 2 call q, f and n. Every other value, e.g. 3 or -1, calls s.
                FlutterFirebaseAnalyticsPlugin.q(flutterFirebaseAnalyticsPlugin, callback, task);
                return;
            case 1:
                FlutterFirebaseAnalyticsPlugin.f(flutterFirebaseAnalyticsPlugin, callback, task);
                return;
            case 2:
                FlutterFirebaseAnalyticsPlugin.n(flutterFirebaseAnalyticsPlugin, callback, task);
                return;
            default:
                FlutterFirebaseAnalyticsPlugin.s(flutterFirebaseAnalyticsPlugin, callback, task);
                return;
        }
    }
}
