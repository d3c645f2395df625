package io.flutter.plugins.imagepicker;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * l is cast to ImagePickerApi in onMessage and to ImagePickerDelegate in onPathReady. Only the
 * matching method works.
 */
public final class PickerCallRouter implements ImagePickerDelegate.OnPathReadyListener, BasicMessageChannel.MessageHandler {
  public final Object l;

  public PickerCallRouter(Object target) {
    this.l = target;
  }

  @Override
  public void onMessage(Object message, BasicMessageChannel.Reply reply) {
    Messages.ImagePickerApi.c((Messages.ImagePickerApi) l, message, reply);
  }

  @Override
  public void onPathReady(String path) {
    ImagePickerDelegate.e((ImagePickerDelegate) l, path);
  }
}
