/*
 * Defers one call that takes an argument map and a completion task, wrapped as a Runnable to be
 * run later. The three fields are final and set only in the constructor, so every run of an
 * instance repeats the same call with the same map and task.
 */
package io.flutter.plugins.firebase.crashlytics;

import tasks.Completion;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

import java.util.Map;

public final class ArgumentsStepRunner implements Runnable {
  // Selects which deferred call run() performs.
  public final int kind;
  public final Map arguments;
  public final Completion task;

  public ArgumentsStepRunner(Map arguments, Completion task, int kind) {
    this.kind = kind;
    this.arguments = arguments;
    this.task = task;
  }

  @Override
  public final void run() {
    // Kind 0 hands the map and task to Crashlytics. Any other kind hands the same pair to the
    // messaging plugin.
    switch (kind) {
      case 0: {
        FlutterFirebaseCrashlyticsPlugin.g(arguments, task);
        return;
      }
      default: {
        FlutterFirebaseMessagingPlugin.m(arguments, task);
        return;
      }
    }
  }
}
