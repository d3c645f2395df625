/*
 * Adapts one stored target to either a message-channel handler or a path-ready listener by
 * forwarding the callback to a static method. onMessage hands message and reply unchanged to
 * ImagePickerApi.c, and onPathReady hands the path to ImagePickerDelegate.e.
 */
package io.flutter.plugins.imagepicker;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * target is cast to ImagePickerApi in onMessage and to ImagePickerDelegate in onPathReady. Only the
 * matching method works.
 */
public final class PickerCallRouter implements ImagePickerDelegate.OnPathReadyListener, BasicMessageChannel.MessageHandler {
  public final Object target;

  public PickerCallRouter(Object target) {
    this.target = target;
  }

  @Override
  public void onMessage(Object message, BasicMessageChannel.Reply reply) {
    Messages.ImagePickerApi.c((Messages.ImagePickerApi) target, message, reply);
  }

  @Override
  public void onPathReady(String path) {
    ImagePickerDelegate.e((ImagePickerDelegate) target, path);
  }
}
