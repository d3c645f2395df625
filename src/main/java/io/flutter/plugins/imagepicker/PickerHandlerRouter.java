/*
 * Serves as either a message-channel handler or a path-ready listener for the one target it holds.
 * A channel message and its reply go unchanged to ImagePickerApi.d, and a ready path goes to
 * ImagePickerDelegate.g.
 */
package io.flutter.plugins.imagepicker;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * target is cast to ImagePickerApi in onMessage and to ImagePickerDelegate in onPathReady. Only the
 * matching method works.
 */
public final class PickerHandlerRouter implements ImagePickerDelegate.OnPathReadyListener, BasicMessageChannel.MessageHandler {
  public final Object target;

  public PickerHandlerRouter(Object target) {
    this.target = target;
  }

  @Override
  public void onMessage(Object message, BasicMessageChannel.Reply reply) {
    Messages.ImagePickerApi.d((Messages.ImagePickerApi) target, message, reply);
  }

  @Override
  public void onPathReady(String path) {
    ImagePickerDelegate.g((ImagePickerDelegate) target, path);
  }
}
