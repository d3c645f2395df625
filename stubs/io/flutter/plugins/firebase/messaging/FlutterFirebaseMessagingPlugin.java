// Stand-in for the Firebase Messaging Flutter plugin: a background step completes the task handed in.
package io.flutter.plugins.firebase.messaging;

import tasks.Completion;

public class FlutterFirebaseMessagingPlugin {
    public static void n(Completion completion) {
        completion.complete(null);
    }
}
