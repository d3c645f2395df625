// Stand-in for the camera plugin's static half of the VideoCaptureHostApi channels.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public final class VideoCaptureHostApiChannels {
    public static void c(GeneratedCameraXLibrary.VideoCaptureHostApi api, Object message, BasicMessageChannel.Reply reply) {
        CameraXLibraryPigeonUtils.host(api, message, reply);
    }
}
