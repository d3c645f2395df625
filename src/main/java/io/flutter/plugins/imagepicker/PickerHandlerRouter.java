package io.flutter.plugins.imagepicker;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * l is cast to ImagePickerApi in onMessage and to ImagePickerDelegate in onPathReady. Only the
 * matching method works.
 */
public final class PickerHandlerRouter implements ImagePickerDelegate.OnPathReadyListener, BasicMessageChannel.MessageHandler {
  public final Object l;

  public PickerHandlerRouter(Object target) {
    this.l = target;
  }

  @Override
  public void onMessage(Object message, BasicMessageChannel.Reply reply) {
    Messages.ImagePickerApi.d((Messages.ImagePickerApi) l, message, reply);
  }

  @Override
  public void onPathReady(String path) {
    ImagePickerDelegate.g((ImagePickerDelegate) l, path);
  }
}
