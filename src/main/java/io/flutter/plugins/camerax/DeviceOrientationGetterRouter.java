/*
 * Bridges one BasicMessageChannel to a static handler, passing the raw message and the reply on
 * unchanged.
 */
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes device orientation getter messages to the DeviceOrientationManagerHostApiChannels handler selected by index. */
public final class DeviceOrientationGetterRouter implements BasicMessageChannel.MessageHandler {
    /**
     * Both fields are public and final, fixed for the router's lifetime.
     */
    public final int index;
    public final GeneratedCameraXLibrary.DeviceOrientationManagerHostApi api;

    public DeviceOrientationGetterRouter(GeneratedCameraXLibrary.DeviceOrientationManagerHostApi api, int index) {
        this.index = index;
        this.api = api;
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Index 9 answers the default display rotation; any other value the UI orientation.
        switch (this.index) {
            case 9:
                DeviceOrientationManagerHostApiChannels.handleGetDefaultDisplayRotation(this.api, obj, reply);
                return;
            default:
                // setUp gives index 10 for getUiOrientation, which lands here; a router made with
                // any other index but 9 also answers the UI orientation.
                DeviceOrientationManagerHostApiChannels.handleGetUiOrientation(this.api, obj, reply);
                return;
        }
    }
}
