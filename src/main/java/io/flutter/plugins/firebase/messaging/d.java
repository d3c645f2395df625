package io.flutter.plugins.firebase.messaging;

import tasks.Task;
import tasks.Completion;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

/**
 * One class serves two callbacks, and the field types depend on which is used. onComplete needs
 * plugin and result, and onSuccess needs map and task.
 */
public final class d implements FlutterFirebasePermissionManager.RequestPermissionsSuccessCallback, tasks.OnCompleteListener {
  public final Object l;
  public final Object m;

  public d(Object plugin, Object result) {
    this.l = plugin;
    this.m = result;
  }

  @Override
  public void onComplete(Task task) {
    FlutterFirebaseMessagingPlugin.q((FlutterFirebaseMessagingPlugin) l, (MethodChannel.Result) m, task);
  }

  @Override
  public void onSuccess(int i) {
    FlutterFirebaseMessagingPlugin.o((HashMap) l, (Completion) m, i);
  }
}
