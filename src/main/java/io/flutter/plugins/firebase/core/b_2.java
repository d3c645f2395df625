package io.flutter.plugins.firebase.core;

import tasks.Completion;

public final class b_2 implements Runnable {
  // Selects which deferred call run() performs.
  public final int l;
  public final FlutterFirebaseCorePlugin m;
  public final Completion n;

  public b_2(FlutterFirebaseCorePlugin plugin, Completion task, int kind) {
    this.l = kind;
    this.m = plugin;
    this.n = task;
  }

  @Override
  public final void run() {
    // Kind 0 calls f. Every other value, not just 1, falls through to d.
    switch (l) {
      case 0:
        FlutterFirebaseCorePlugin.f(m, n);
        return;
      default:
        FlutterFirebaseCorePlugin.d(m, n);
        return;
    }
  }
}
