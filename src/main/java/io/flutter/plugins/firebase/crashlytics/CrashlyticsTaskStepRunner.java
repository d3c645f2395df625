/*
 * Wraps a deferred call on a completion task as a Runnable so it can be scheduled. kind, set once
 * in the constructor, picks which static plugin method receives the task when run() fires.
 */
package io.flutter.plugins.firebase.crashlytics;

import tasks.Completion;

public final class CrashlyticsTaskStepRunner implements Runnable {
  // Selects which deferred call run() performs.
  public final int kind;
  public final Completion task;

  /**
   * Only the task is captured. Kind 0 calls l and every other kind calls m.
   */
  public CrashlyticsTaskStepRunner(int kind, Completion task) {
    this.kind = kind;
    this.task = task;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        FlutterFirebaseCrashlyticsPlugin.l(task);
        return;
      default:
        FlutterFirebaseCrashlyticsPlugin.m(task);
        return;
    }
  }
}
