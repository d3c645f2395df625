package io.flutter.plugins.firebase.analytics;

import java.util.Map;

// Runs a plugin call that takes a map; the constructor used selects which call.
public final class l implements Runnable {

    public final int l;

    public final FlutterFirebaseAnalyticsPlugin m;
    public final Map n;

    public final tasks.Completion o;

    /**
     * This constructor and the one below differ only in parameter order. Plugin-first sets index
     * 1, and map-first sets index 0, so swapping the argument order changes which call runs.
     */
    public l(FlutterFirebaseAnalyticsPlugin flutterFirebaseAnalyticsPlugin, Map map, tasks.Completion completion) {
        this.l = 1;
        this.m = flutterFirebaseAnalyticsPlugin;
        this.n = map;
        this.o = completion;
    }

    @Override
    public final void run() {
        // Both branches pass the same map and completion; only the static target differs.
        switch (this.l) {
            case 0:
                FlutterFirebaseAnalyticsPlugin flutterFirebaseAnalyticsPlugin = this.m;
                final tasks.Completion completion = this.o;
                FlutterFirebaseAnalyticsPlugin.a(flutterFirebaseAnalyticsPlugin, this.n, completion);
                return;
            default:
                final tasks.Completion completionSource = this.o;
                FlutterFirebaseAnalyticsPlugin.m(this.m, this.n, completionSource);
                return;
        }
    }

    public l(Map map, FlutterFirebaseAnalyticsPlugin flutterFirebaseAnalyticsPlugin, tasks.Completion completion) {
        this.l = 0;
        this.n = map;
        this.m = flutterFirebaseAnalyticsPlugin;
        this.o = completion;
    }
}
