/*
 * Defers a call that takes only a completion, packaged as a Runnable. The index picks analytics,
 * the core plugin registry or messaging, so three plugins share one Runnable type. The only data
 * carried is the completion.
 */
package io.flutter.plugins.firebase.analytics;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

public final class AnalyticsRegistryOrMessagingRunner implements Runnable {

    /**
     * 0 selects analytics, 1 selects the core registry, and any other value selects messaging.
     */
    public final int index;

    /**
     * The completion is stored by reference and is the sole argument every branch receives.
     */
    public final tasks.Completion completion;

    public AnalyticsRegistryOrMessagingRunner(int which, tasks.Completion completion) {
        this.index = which;
        this.completion = completion;
    }

    @Override
    public final void run() {
        int which = this.index;
        tasks.Completion completion = this.completion;
        // Every branch receives only the completion, so the caller reads the outcome from it.
        switch (which) {
            case 0:
                FlutterFirebaseAnalyticsPlugin.t(completion);
                return;
            case 1:
                FlutterFirebasePluginRegistry.a(completion);
                return;
            default:
                // Any index other than 0 and 1, e.g. 2 or -1, reaches messaging.
                FlutterFirebaseMessagingPlugin.h(completion);
                return;
        }
    }
}
