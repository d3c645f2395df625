/*
 * One class implements both a task completion listener and a guarded result callback, with two
 * untyped fields whose meaning depends on the role. As a listener, target holds the plugin and
 * argument holds the result callback, and onComplete dispatches on the index. In the other role,
 * execute uses the same two fields with other casts and returns null, so the index plays no part
 * there.
 */
package io.flutter.plugins.firebase.analytics;

import kotlin.jvm.functions.Function1;

// Shared class for two unrelated callbacks: execute() ignores the index, onComplete() dispatches on it.
public final class AnalyticsTaskListenerOrSentMarker implements tasks.OnCompleteListener, sync.Guard.ResultCallback {

    /**
     * Used only by onComplete. execute ignores it.
     */
    public final int index;

    /**
     * Stored as Object so both roles can share it. The casts in each method decide the type
     * expected.
     */
    public final Object target;
    /**
     * Must be a Function1 for onComplete and an Iterable for execute.
     */
    public final Object argument;

    public AnalyticsTaskListenerOrSentMarker(int which, Object first, Object second) {
        this.index = which;
        this.target = first;
        this.argument = second;
    }

    @Override
    public Object execute() {
        ((X.l) this.target).c.m((Iterable) this.argument);
        // Always returns null, so callers get no value from this callback.
        return null;
    }

    @Override
    public void onComplete(tasks.Task task) {
        int which = this.index;
        Object callbackObject = this.argument;
        Object pluginObject = this.target;
        // Casts target to the plugin and argument to Function1. An instance built for execute would fail these
        // casts.
        switch (which) {
            case 0:
                FlutterFirebaseAnalyticsPlugin.c((FlutterFirebaseAnalyticsPlugin) pluginObject, (Function1) callbackObject, task);
                return;
            case 1:
                FlutterFirebaseAnalyticsPlugin.h((FlutterFirebaseAnalyticsPlugin) pluginObject, (Function1) callbackObject, task);
                return;
            default:
                // Every index other than 0 and 1 calls k.
                FlutterFirebaseAnalyticsPlugin.k((FlutterFirebaseAnalyticsPlugin) pluginObject, (Function1) callbackObject, task);
                return;
        }
    }
}
