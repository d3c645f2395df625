/*
 * Packages a messaging plugin and a completion task as a Runnable for deferred work. run() passes
 * both to one of two static plugin methods chosen by the final kind field, so repeated runs repeat
 * the same call with the same task.
 */
package io.flutter.plugins.firebase.messaging;

import tasks.Completion;

public final class PluginStepRunner implements Runnable {
  // Selects which deferred call run() performs.
  public final int kind;
  public final FlutterFirebaseMessagingPlugin plugin;
  public final Completion task;

  public PluginStepRunner(FlutterFirebaseMessagingPlugin plugin, Completion task, int kind) {
    this.kind = kind;
    this.plugin = plugin;
    this.task = task;
  }

  @Override
  public final void run() {
    // Kind 0 calls d and every other value calls i. A new kind needs its own case before default.
    switch (kind) {
      case 0:
        FlutterFirebaseMessagingPlugin.d(plugin, task);
        return;
      default:
        FlutterFirebaseMessagingPlugin.i(plugin, task);
        return;
    }
  }
}
