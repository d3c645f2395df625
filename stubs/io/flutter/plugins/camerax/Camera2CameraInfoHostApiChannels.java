// Stand-in for the camera plugin's static half of the Camera2CameraInfoHostApi channels.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public final class Camera2CameraInfoHostApiChannels {
    public static void c(GeneratedCameraXLibrary.Camera2CameraInfoHostApi api, Object message, BasicMessageChannel.Reply reply) {
        CameraXLibraryPigeonUtils.host(api, message, reply);
    }
}
