package io.flutter.plugins.firebase.analytics;

// Completion listener that hands the finished task and callback to the plugin handler selected by index.
public final class k_2 implements tasks.OnCompleteListener {

    /**
     * Fixed at construction. Only 0 is distinct, and every other value takes the default.
     */
    public final int l;

    public final FlutterFirebaseAnalyticsPlugin m;
    public final B3.l n;

    public k_2(FlutterFirebaseAnalyticsPlugin flutterFirebaseAnalyticsPlugin, B3.l callback, int which) {
        this.l = which;
        this.m = flutterFirebaseAnalyticsPlugin;
        this.n = callback;
    }

    @Override
    public final void onComplete(tasks.Task task) {
        int which = this.l;
        B3.l callback = this.n;
        FlutterFirebaseAnalyticsPlugin flutterFirebaseAnalyticsPlugin = this.m;
        // The task and the callback from construction are handed over unchanged.
        switch (which) {
            case 0:
                FlutterFirebaseAnalyticsPlugin.l(flutterFirebaseAnalyticsPlugin, callback, task);
                return;
            default:
                FlutterFirebaseAnalyticsPlugin.o(flutterFirebaseAnalyticsPlugin, callback, task);
                return;
        }
    }
}
