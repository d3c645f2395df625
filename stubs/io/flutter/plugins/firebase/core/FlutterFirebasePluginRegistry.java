// Stand-in for firebase_core's registry of Firebase plugins: with no plugins registered here, its steps
// complete the task handed in with null.
package io.flutter.plugins.firebase.core;

import tasks.Completion;

public class FlutterFirebasePluginRegistry {
    public static void a(Completion completion) {
        completion.complete(null);
    }

    public static void b(i1.e_2 registry, Completion completion) {
        completion.complete(null);
    }
}
