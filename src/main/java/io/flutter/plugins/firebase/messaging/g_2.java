package io.flutter.plugins.firebase.messaging;

import tasks.Completion;

public final class g_2 implements Runnable {
  // Selects which deferred call run() performs.
  public final int l;
  public final FlutterFirebaseMessagingPlugin m;
  public final Completion n;

  public g_2(FlutterFirebaseMessagingPlugin plugin, Completion task, int kind) {
    this.l = kind;
    this.m = plugin;
    this.n = task;
  }

  @Override
  public final void run() {
    // Kind 0 calls b and every other value calls j. A new kind needs its own case before default.
    switch (l) {
      case 0:
        FlutterFirebaseMessagingPlugin.b(m, n);
        return;
      default:
        FlutterFirebaseMessagingPlugin.j(m, n);
        return;
    }
  }
}
