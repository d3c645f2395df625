/*
 * Adapts one method-channel result to two callback shapes. A finished task is handed with the
 * result to FlutterFirebaseCrashlyticsPlugin.c, and the error callback a answers Dart with an
 * error straight away.
 */
package io.flutter.plugins.firebase.crashlytics;

import tasks.OnCompleteListener;
import tasks.Task;

import io.flutter.plugin.common.MethodChannel;

public final class CrashlyticsResultListener implements OnCompleteListener, u.a_2 {
  public final MethodChannel.Result result;

  public CrashlyticsResultListener(MethodChannel.Result result) {
    this.result = result;
  }

  @Override
  public void onComplete(Task task) {
    FlutterFirebaseCrashlyticsPlugin.c(this.result, task);
  }

  @Override
  public void a(u.b_2 error) {
    // The error's toString() becomes the error code and e() the message. No details object is
    // sent.
    String code = error.toString();
    String message = error.e();
    this.result.error(code, message, null);
  }
}
