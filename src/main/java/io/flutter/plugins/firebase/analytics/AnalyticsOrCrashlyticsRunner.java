/*
 * Defers a single static call that takes only a completion, packaged as a Runnable. The index
 * chooses between the analytics plugin and the Crashlytics plugin, so the two plugins share one
 * Runnable type.
 */
package io.flutter.plugins.firebase.analytics;

import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;

public final class AnalyticsOrCrashlyticsRunner implements Runnable {

    /**
     * 0 selects the analytics plugin, and any other value selects the Crashlytics plugin.
     */
    public final int index;

    /**
     * The completion is kept by reference and handed over unchanged when run executes.
     */
    public final tasks.Completion completion;

    public AnalyticsOrCrashlyticsRunner(int which, tasks.Completion completion) {
        this.index = which;
        this.completion = completion;
    }

    @Override
    public final void run() {
        int which = this.index;
        tasks.Completion completion = this.completion;
        // The same completion object is passed to whichever plugin method runs.
        switch (which) {
            case 0:
                FlutterFirebaseAnalyticsPlugin.g(completion);
                return;
            default:
                // Any index besides 0, e.g. 1 or -1, reaches Crashlytics.
                FlutterFirebaseCrashlyticsPlugin.j(completion);
                return;
        }
    }
}
