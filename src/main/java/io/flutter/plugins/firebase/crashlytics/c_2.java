package io.flutter.plugins.firebase.crashlytics;

import tasks.Completion;

public final class c_2 implements Runnable {
  // Selects which deferred call run() performs.
  public final int l;
  public final Completion m;

  /**
   * Only the task is captured. Kind 0 calls l and every other kind calls m.
   */
  public c_2(int kind, Completion task) {
    this.l = kind;
    this.m = task;
  }

  @Override
  public final void run() {
    switch (l) {
      case 0:
        FlutterFirebaseCrashlyticsPlugin.l(m);
        return;
      default:
        FlutterFirebaseCrashlyticsPlugin.m(m);
        return;
    }
  }
}
