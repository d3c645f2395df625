// Stand-in for the Firebase Crashlytics Flutter plugin: its background steps log or complete the task handed in.
package io.flutter.plugins.firebase.crashlytics;

import tasks.Completion;

public class FlutterFirebaseCrashlyticsPlugin {
    public static void n(FlutterFirebaseCrashlyticsPlugin plugin, String message) {
        android.util.Log.i("FLTFirebaseCrashlytics", message);
    }

    public static void b(FlutterFirebaseCrashlyticsPlugin plugin, Completion completion) {
        completion.complete(null);
    }
}
