package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes device orientation getter messages to the y_2 handler selected by index. */
public final class x0_2 implements BasicMessageChannel.MessageHandler {
    public final int index;
    public final GeneratedCameraXLibrary.DeviceOrientationManagerHostApi api;

    public x0_2(GeneratedCameraXLibrary.DeviceOrientationManagerHostApi api, int index) {
        this.index = index;
        this.api = api;
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Index 9 answers the default display rotation; any other value the UI orientation.
        switch (this.index) {
            case 9:
                y_2.d(this.api, obj, reply);
                return;
            default:
                y_2.e(this.api, obj, reply);
                return;
        }
    }
}
