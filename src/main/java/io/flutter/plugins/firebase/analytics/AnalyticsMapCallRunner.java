/*
 * Defers one of two plugin calls that each take a plugin, a map and a completion, packaging it as
 * a Runnable. The index is never passed in. It comes from which constructor is used, and run
 * dispatches on it. Both constructors must store all three fields, because either branch reads all
 * of them.
 */
package io.flutter.plugins.firebase.analytics;

import java.util.Map;

// Runs a plugin call that takes a map; the constructor used selects which call.
public final class AnalyticsMapCallRunner implements Runnable {

    /**
     * Set only by the constructors: 1 by the plugin-first one and 0 by the map-first one. No other
     * value occurs.
     */
    public final int index;

    public final FlutterFirebaseAnalyticsPlugin plugin;
    /**
     * Only the reference is stored and the map is read when run executes, so changes made to it
     * before then are seen by the call.
     */
    public final Map map;

    /**
     * The same completion object goes to either target and is not read here.
     */
    public final tasks.Completion completion;

    /**
     * This constructor and the one below differ only in parameter order. Plugin-first sets index
     * 1, and map-first sets index 0, so swapping the argument order changes which call runs.
     */
    public AnalyticsMapCallRunner(FlutterFirebaseAnalyticsPlugin flutterFirebaseAnalyticsPlugin, Map map, tasks.Completion completion) {
        this.index = 1;
        this.plugin = flutterFirebaseAnalyticsPlugin;
        this.map = map;
        this.completion = completion;
    }

    @Override
    public final void run() {
        // Both branches pass the same map and completion; only the static target differs.
        switch (this.index) {
            case 0:
                // Index 0, from the map-first constructor, runs a; index 1 runs m. All three
                // arguments keep the plugin-map-completion order.
                FlutterFirebaseAnalyticsPlugin.a(this.plugin, this.map, this.completion);
                return;
            default:
                FlutterFirebaseAnalyticsPlugin.m(this.plugin, this.map, this.completion);
                return;
        }
    }

    /**
     * The map-first form; the order of its parameters is what sets index 0.
     */
    public AnalyticsMapCallRunner(Map map, FlutterFirebaseAnalyticsPlugin flutterFirebaseAnalyticsPlugin, tasks.Completion completion) {
        this.index = 0;
        this.map = map;
        this.plugin = flutterFirebaseAnalyticsPlugin;
        this.completion = completion;
    }
}
