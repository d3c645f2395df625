/*
 * Defers one of two analytics plugin calls that each take a completion and a plugin, packaged as a
 * Runnable. The index fixed at construction picks the call, and run passes both stored objects in
 * completion-then-plugin order.
 */
package io.flutter.plugins.firebase.analytics;

public final class AnalyticsPluginCallRunner implements Runnable {

    /**
     * Fixed at construction. Only 0 is distinct, and every other value uses the default.
     */
    public final int index;

    public final tasks.Completion completion;
    /**
     * The plugin is stored as given and passed as the second argument to either target.
     */
    public final FlutterFirebaseAnalyticsPlugin plugin;

    /**
     * The completion comes before the plugin here, and both static targets also take the
     * completion first.
     */
    public AnalyticsPluginCallRunner(tasks.Completion completion, FlutterFirebaseAnalyticsPlugin flutterFirebaseAnalyticsPlugin, int which) {
        this.index = which;
        this.completion = completion;
        this.plugin = flutterFirebaseAnalyticsPlugin;
    }

    @Override
    public final void run() {
        int which = this.index;
        FlutterFirebaseAnalyticsPlugin flutterFirebaseAnalyticsPlugin = this.plugin;
        tasks.Completion completion = this.completion;
        // Index 0 runs v. Every other value, e.g. 1 or -1, runs r with the same two arguments.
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
