/*
 * Binds a messaging plugin instance and a completion task into a Runnable, so a later run() can
 * invoke one of two static plugin methods on them. kind is final, so each instance always makes
 * the same call.
 */
package io.flutter.plugins.firebase.messaging;

import tasks.Completion;

public final class OtherPluginStepRunner implements Runnable {
  // Selects which deferred call run() performs.
  public final int kind;
  public final FlutterFirebaseMessagingPlugin plugin;
  public final Completion task;

  public OtherPluginStepRunner(FlutterFirebaseMessagingPlugin plugin, Completion task, int kind) {
    this.kind = kind;
    this.plugin = plugin;
    this.task = task;
  }

  @Override
  public final void run() {
    // Kind 0 calls b and every other value calls j. A new kind needs its own case before default.
    switch (kind) {
      case 0:
        FlutterFirebaseMessagingPlugin.b(plugin, task);
        return;
      default:
        FlutterFirebaseMessagingPlugin.j(plugin, task);
        return;
    }
  }
}
