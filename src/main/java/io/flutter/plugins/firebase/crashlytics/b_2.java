package io.flutter.plugins.firebase.crashlytics;

import tasks.Completion;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

import java.util.Map;

public final class b_2 implements Runnable {
  // Selects which deferred call run() performs.
  public final int l;
  public final Map m;
  public final Completion n;

  public b_2(Map map, Completion task, int kind) {
    this.l = kind;
    this.m = map;
    this.n = task;
  }

  @Override
  public final void run() {
    // Kind 0 hands the map and task to Crashlytics. Any other kind hands the same pair to the
    // messaging plugin.
    switch (l) {
      case 0: {
        Completion task = this.n;
        FlutterFirebaseCrashlyticsPlugin.g(m, task);
        return;
      }
      default: {
        Completion task = this.n;
        FlutterFirebaseMessagingPlugin.m(m, task);
        return;
      }
    }
  }
}
