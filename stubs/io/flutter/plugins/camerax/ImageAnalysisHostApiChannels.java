// Stand-in for the camera plugin's static half of the ImageAnalysisHostApi channels.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public final class ImageAnalysisHostApiChannels {
    public static void e(GeneratedCameraXLibrary.ImageAnalysisHostApi api, Object message, BasicMessageChannel.Reply reply) {
        CameraXLibraryPigeonUtils.host(api, message, reply);
    }
}
