package io.flutter.plugins.firebase.analytics;

import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin;

public final class m_2 implements Runnable {

    /**
     * 0 selects the analytics plugin, and any other value selects the Crashlytics plugin.
     */
    public final int l;

    public final tasks.Completion m;

    public m_2(int which, tasks.Completion completion) {
        this.l = which;
        this.m = completion;
    }

    @Override
    public final void run() {
        int which = this.l;
        tasks.Completion completion = this.m;
        // The same completion object is passed to whichever plugin method runs.
        switch (which) {
            case 0:
                FlutterFirebaseAnalyticsPlugin.g(completion);
                return;
            default:
                FlutterFirebaseCrashlyticsPlugin.j(completion);
                return;
        }
    }
}
