/*
 * Bridges task completion to static plugin functions. An instance captures the plugin, a result
 * callback and an index. When the task finishes, onComplete passes all three together with the
 * finished task to the function the index picks, so the static function can read the task and
 * report through the callback.
 */
package io.flutter.plugins.firebase.analytics;

import kotlin.jvm.functions.Function1;

// Completion listener that hands the finished task and callback to the plugin handler selected by index.
public final class AnalyticsCompletionListener implements tasks.OnCompleteListener {

    /**
     * Fixed at construction. Only 0 is distinct, and every other value takes the default.
     */
    public final int index;

    /**
     * The plugin the chosen static function acts on. It is stored without a null check.
     */
    public final FlutterFirebaseAnalyticsPlugin m;
    /**
     * The callback takes and returns Object, so any Function1 fits. This class never invokes it
     * itself.
     */
    public final Function1<Object, Object> n;

    public AnalyticsCompletionListener(FlutterFirebaseAnalyticsPlugin flutterFirebaseAnalyticsPlugin, Function1<Object, Object> callback, int which) {
        this.index = which;
        this.m = flutterFirebaseAnalyticsPlugin;
        this.n = callback;
    }

    @Override
    public final void onComplete(tasks.Task task) {
        int which = this.index;
        Function1<Object, Object> callback = this.n;
        FlutterFirebaseAnalyticsPlugin flutterFirebaseAnalyticsPlugin = this.m;
        // The task and the callback from construction are handed over unchanged.
        switch (which) {
            case 0:
                // Both targets take the plugin, then the callback, then the task, in that order.
                FlutterFirebaseAnalyticsPlugin.l(flutterFirebaseAnalyticsPlugin, callback, task);
                return;
            default:
                FlutterFirebaseAnalyticsPlugin.o(flutterFirebaseAnalyticsPlugin, callback, task);
                return;
        }
    }
}
