package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes getUiOrientation messages to y_2.e (y_2.f builds it with index 10). */
public final class a_2 implements BasicMessageChannel.MessageHandler {
    public final int index;
    public final GeneratedCameraXLibrary.DeviceOrientationManagerHostApi api;

    public a_2(GeneratedCameraXLibrary.DeviceOrientationManagerHostApi api, int index) {
        this.index = index;
        this.api = api;
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        y_2.e(this.api, obj, reply);
    }
}
