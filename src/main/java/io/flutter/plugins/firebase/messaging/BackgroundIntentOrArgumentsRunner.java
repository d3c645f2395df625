/*
 * Carries one of two unrelated deferred calls behind a single Runnable: the background service's
 * intent handling with its latch, or a messaging plugin call with arguments and task. The shared
 * Object fields are cast only in run(), so a kind that does not match the stored types fails there
 * with a ClassCastException rather than at construction.
 */
package io.flutter.plugins.firebase.messaging;

import tasks.Completion;

import android.content.Intent;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class BackgroundIntentOrArgumentsRunner implements Runnable {
  // Selects which deferred call run() performs.
  public final int kind;
  public final Object intentOrMap;
  public final Object latchOrTask;

  /**
   * The two objects are typed by kind. Kind 0 expects an Intent and a CountDownLatch, and other
   * kinds a Map and a task.
   */
  public BackgroundIntentOrArgumentsRunner(int kind, Object intentOrMap, Object latchOrTask) {
    this.kind = kind;
    this.intentOrMap = intentOrMap;
    this.latchOrTask = latchOrTask;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        FlutterFirebaseMessagingBackgroundService.a((Intent) intentOrMap, (CountDownLatch) latchOrTask);
        return;
      }
      default: {
        FlutterFirebaseMessagingPlugin.c((Map) intentOrMap, (Completion) latchOrTask);
        return;
      }
    }
  }
}
