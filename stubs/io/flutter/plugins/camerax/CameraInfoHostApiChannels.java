// Stand-in for the camera plugin's static half of the CameraInfoHostApi channels.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public final class CameraInfoHostApiChannels {
    public static void e(GeneratedCameraXLibrary.CameraInfoHostApi api, Object message, BasicMessageChannel.Reply reply) {
        CameraXLibraryPigeonUtils.host(api, message, reply);
    }
}
