package io.flutter.plugins.firebase.messaging;

import tasks.Completion;

public final class f_2 implements Runnable {
  // Selects which deferred call run() performs.
  public final int l;
  public final FlutterFirebaseMessagingPlugin m;
  public final Completion n;

  public f_2(FlutterFirebaseMessagingPlugin plugin, Completion task, int kind) {
    this.l = kind;
    this.m = plugin;
    this.n = task;
  }

  @Override
  public final void run() {
    // Kind 0 calls d and every other value calls i. A new kind needs its own case before default.
    switch (l) {
      case 0:
        FlutterFirebaseMessagingPlugin.d(m, n);
        return;
      default:
        FlutterFirebaseMessagingPlugin.i(m, n);
        return;
    }
  }
}
