// Stand-in for the Firebase Analytics plugin: j completes a session-start request (no analytics here).
package io.flutter.plugins.firebase.analytics;

import tasks.Completion;

public class FlutterFirebaseAnalyticsPlugin {
    public static void j(Completion completion, FlutterFirebaseAnalyticsPlugin plugin) {
        completion.complete(null);
    }
}
