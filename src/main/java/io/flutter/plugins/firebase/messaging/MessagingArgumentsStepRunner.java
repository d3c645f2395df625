/*
 * Defers one FlutterFirebaseMessagingPlugin call that takes an argument map and a completion task,
 * packaged as a Runnable for whatever executor runs it. The map and task are stored as given and
 * passed on without being read here.
 */
package io.flutter.plugins.firebase.messaging;

import tasks.Completion;

import java.util.Map;

public final class MessagingArgumentsStepRunner implements Runnable {
  // Selects which deferred call run() performs.
  public final int kind;
  public final Map arguments;
  public final Completion task;

  public MessagingArgumentsStepRunner(Map arguments, Completion task, int kind) {
    this.kind = kind;
    this.arguments = arguments;
    this.task = task;
  }

  @Override
  public final void run() {
    // Kind 0 calls e and any other kind calls a, both with the same map and task.
    switch (kind) {
      case 0: {
        FlutterFirebaseMessagingPlugin.e(arguments, task);
        return;
      }
      default: {
        FlutterFirebaseMessagingPlugin.a(arguments, task);
        return;
      }
    }
  }
}
