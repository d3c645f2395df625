package io.flutter.plugins.firebase.core;

import tasks.Completion;

import i1.e_2;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

public final class c_2 implements Runnable {
  // Selects which deferred call run() performs.
  public final int l;
  public final e_2 m;
  public final Completion n;

  public c_2(e_2 registry, Completion task, int kind) {
    this.l = kind;
    this.m = registry;
    this.n = task;
  }

  @Override
  public final void run() {
    // Kind 0 forwards to the plugin registry. Any other kind sends the same registry and task to
    // the messaging plugin.
    switch (l) {
      case 0: {
        Completion task = this.n;
        FlutterFirebasePluginRegistry.b(m, task);
        return;
      }
      default: {
        Completion task = this.n;
        FlutterFirebaseMessagingPlugin.k(m, task);
        return;
      }
    }
  }
}
