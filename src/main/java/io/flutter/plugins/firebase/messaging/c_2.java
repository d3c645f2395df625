package io.flutter.plugins.firebase.messaging;

import tasks.Completion;

import java.util.Map;

public final class c_2 implements Runnable {
  // Selects which deferred call run() performs.
  public final int l;
  public final Map m;
  public final Completion n;

  public c_2(Map map, Completion task, int kind) {
    this.l = kind;
    this.m = map;
    this.n = task;
  }

  @Override
  public final void run() {
    // Kind 0 calls e and any other kind calls a, both with the same map and task.
    switch (l) {
      case 0: {
        Completion task = this.n;
        FlutterFirebaseMessagingPlugin.e(m, task);
        return;
      }
      default: {
        Completion task = this.n;
        FlutterFirebaseMessagingPlugin.a(m, task);
        return;
      }
    }
  }
}
