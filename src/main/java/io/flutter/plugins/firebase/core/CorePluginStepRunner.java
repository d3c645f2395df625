/*
 * Defers one of two core plugin calls that each take the plugin and a completion, packaged as a
 * Runnable. The kind set at construction picks the call.
 */
package io.flutter.plugins.firebase.core;

import tasks.Completion;

public final class CorePluginStepRunner implements Runnable {
  // Selects which deferred call run() performs.
  public final int kind;
  public final FlutterFirebaseCorePlugin plugin;
  /**
   * The completion is passed unchanged as the second argument to either call.
   */
  public final Completion task;

  public CorePluginStepRunner(FlutterFirebaseCorePlugin plugin, Completion task, int kind) {
    this.kind = kind;
    this.plugin = plugin;
    this.task = task;
  }

  @Override
  public final void run() {
    // Kind 0 calls f. Every other value, not just 1, falls through to d.
    switch (kind) {
      case 0:
        FlutterFirebaseCorePlugin.f(plugin, task);
        return;
      default:
        FlutterFirebaseCorePlugin.d(plugin, task);
        return;
    }
  }
}
