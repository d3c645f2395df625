package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes getDefaultDisplayRotation messages to y_2.d (y_2.f builds it with index 9). */
public final class x0_2 implements BasicMessageChannel.MessageHandler {
    public final int index;
    public final GeneratedCameraXLibrary.DeviceOrientationManagerHostApi api;

    public x0_2(GeneratedCameraXLibrary.DeviceOrientationManagerHostApi api, int index) {
        this.index = index;
        this.api = api;
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        y_2.d(this.api, obj, reply);
    }
}
