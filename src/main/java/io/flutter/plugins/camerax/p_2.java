package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes host API messages to the static channel half selected by index. */
public final class p_2 implements BasicMessageChannel.MessageHandler {
    public final int index;
    public final Object api;

    public p_2(Object obj, int index) {
        this.index = index;
        this.api = obj;
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Index 8 stops orientation listening; any other value creates a fallback strategy.
        switch (this.index) {
            case 8:
                y_2.c((GeneratedCameraXLibrary.DeviceOrientationManagerHostApi) this.api, obj, reply);
                return;
            default:
                z_2.b((GeneratedCameraXLibrary.FallbackStrategyHostApi) this.api, obj, reply);
                return;
        }
    }
}
