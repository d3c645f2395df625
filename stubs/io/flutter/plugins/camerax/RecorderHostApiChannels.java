// Stand-in for the camera plugin's static half of the RecorderHostApi channels.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public final class RecorderHostApiChannels {
    public static void c(GeneratedCameraXLibrary.RecorderHostApi api, Object message, BasicMessageChannel.Reply reply) {
        CameraXLibraryPigeonUtils.host(api, message, reply);
    }
}
