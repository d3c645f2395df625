package io.flutter.plugins.firebase.messaging;

import tasks.Completion;

import android.content.Intent;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class b_2 implements Runnable {
  // Selects which deferred call run() performs.
  public final int l;
  public final Object m;
  public final Object n;

  /**
   * The two objects are typed by kind. Kind 0 expects an Intent and a CountDownLatch, and other
   * kinds a Map and a task.
   */
  public b_2(int kind, Object intent, Object latch) {
    this.l = kind;
    this.m = intent;
    this.n = latch;
  }

  @Override
  public final void run() {
    switch (l) {
      case 0: {
        CountDownLatch latch = (CountDownLatch) this.n;
        FlutterFirebaseMessagingBackgroundService.a((Intent) m, latch);
        return;
      }
      default: {
        Completion task = (Completion) this.n;
        FlutterFirebaseMessagingPlugin.c((Map) m, task);
        return;
      }
    }
  }
}
