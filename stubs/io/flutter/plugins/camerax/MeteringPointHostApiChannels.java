// Stand-in for the camera plugin's static half of the MeteringPointHostApi channels.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public final class MeteringPointHostApiChannels {
    public static void c(GeneratedCameraXLibrary.MeteringPointHostApi api, Object message, BasicMessageChannel.Reply reply) {
        CameraXLibraryPigeonUtils.host(api, message, reply);
    }
}
