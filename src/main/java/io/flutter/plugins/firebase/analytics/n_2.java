package io.flutter.plugins.firebase.analytics;

public final class n_2 implements Runnable {

    /**
     * Fixed at construction. Only 0 is distinct, and every other value uses the default.
     */
    public final int l;

    public final tasks.Completion m;
    public final FlutterFirebaseAnalyticsPlugin n;

    /**
     * The completion comes before the plugin here, and both static targets also take the
     * completion first.
     */
    public n_2(tasks.Completion completion, FlutterFirebaseAnalyticsPlugin flutterFirebaseAnalyticsPlugin, int which) {
        this.l = which;
        this.m = completion;
        this.n = flutterFirebaseAnalyticsPlugin;
    }

    @Override
    public final void run() {
        int which = this.l;
        FlutterFirebaseAnalyticsPlugin flutterFirebaseAnalyticsPlugin = this.n;
        tasks.Completion completion = this.m;
        switch (which) {
            case 0:
                FlutterFirebaseAnalyticsPlugin.v(completion, flutterFirebaseAnalyticsPlugin);
                return;
            default:
                FlutterFirebaseAnalyticsPlugin.r(completion, flutterFirebaseAnalyticsPlugin);
                return;
        }
    }
}
