/*
 * Lets one object act as either a task completion listener or a permission-request success
 * callback, forwarding each to a static messaging plugin method. onComplete passes the plugin, the
 * method-channel result and the finished task to q. onSuccess passes the map, the completion task
 * and the permission int to o.
 */
package io.flutter.plugins.firebase.messaging;

import tasks.Task;
import tasks.Completion;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

/**
 * One class serves two callbacks, and the field types depend on which is used. onComplete needs
 * plugin and result, and onSuccess needs map and task.
 */
public final class ResultOrPermissionListener implements FlutterFirebasePermissionManager.RequestPermissionsSuccessCallback, tasks.OnCompleteListener {
  public final Object pluginOrMap;
  public final Object resultOrTask;

  public ResultOrPermissionListener(Object pluginOrMap, Object resultOrTask) {
    this.pluginOrMap = pluginOrMap;
    this.resultOrTask = resultOrTask;
  }

  @Override
  public void onComplete(Task task) {
    FlutterFirebaseMessagingPlugin.q((FlutterFirebaseMessagingPlugin) pluginOrMap, (MethodChannel.Result) resultOrTask, task);
  }

  @Override
  public void onSuccess(int i) {
    FlutterFirebaseMessagingPlugin.o((HashMap) pluginOrMap, (Completion) resultOrTask, i);
  }
}
