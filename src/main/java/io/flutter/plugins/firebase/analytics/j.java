package io.flutter.plugins.firebase.analytics;

// Shared class for two unrelated callbacks: execute() ignores the index, onComplete() dispatches on it.
public final class j implements tasks.OnCompleteListener, sync.Guard.ResultCallback {

    /**
     * Used only by onComplete. execute ignores it.
     */
    public final int l;

    public final Object m;
    public final Object n;

    public j(int which, Object first, Object second) {
        this.l = which;
        this.m = first;
        this.n = second;
    }

    @Override
    public Object execute() {
        ((X.l) this.m).c.m((Iterable) this.n);
        return null;
    }

    @Override
    public void onComplete(tasks.Task task) {
        int which = this.l;
        Object callbackObject = this.n;
        Object pluginObject = this.m;
        // Casts m to the plugin and n to B3.l. An instance built for execute would fail these
        // casts.
        switch (which) {
            case 0:
                FlutterFirebaseAnalyticsPlugin.c((FlutterFirebaseAnalyticsPlugin) pluginObject, (B3.l) callbackObject, task);
                return;
            case 1:
                FlutterFirebaseAnalyticsPlugin.h((FlutterFirebaseAnalyticsPlugin) pluginObject, (B3.l) callbackObject, task);
                return;
            default:
                FlutterFirebaseAnalyticsPlugin.k((FlutterFirebaseAnalyticsPlugin) pluginObject, (B3.l) callbackObject, task);
                return;
        }
    }
}
