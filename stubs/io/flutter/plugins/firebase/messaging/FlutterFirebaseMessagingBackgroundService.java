// Stand-in for the Firebase Messaging plugin's background service: with no background Dart isolate here, a
// message is taken as handled at once and its latch released.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.concurrent.CountDownLatch;

public class FlutterFirebaseMessagingBackgroundService {
    public static void a(Intent intent, CountDownLatch latch) {
        // Released at once, where the plugin waits for the background Dart handler.
        latch.countDown();
    }
}
