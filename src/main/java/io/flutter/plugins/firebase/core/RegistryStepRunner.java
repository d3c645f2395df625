/*
 * Defers a call that takes a registry object and a completion, packaged as a Runnable. Kind 0
 * sends them to the core plugin registry, and any other kind sends them to the messaging plugin.
 */
package io.flutter.plugins.firebase.core;

import tasks.Completion;

import i1.e_2;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

public final class RegistryStepRunner implements Runnable {
  // Selects which deferred call run() performs.
  public final int kind;
  /**
   * Stored as given and passed first to whichever call runs.
   */
  public final e_2 registry;
  public final Completion task;

  public RegistryStepRunner(e_2 registry, Completion task, int kind) {
    this.kind = kind;
    this.registry = registry;
    this.task = task;
  }

  @Override
  public final void run() {
    // Kind 0 forwards to the plugin registry. Any other kind sends the same registry and task to
    // the messaging plugin.
    switch (kind) {
      case 0: {
        FlutterFirebasePluginRegistry.b(registry, task);
        return;
      }
      default: {
        FlutterFirebaseMessagingPlugin.k(registry, task);
        return;
      }
    }
  }
}
