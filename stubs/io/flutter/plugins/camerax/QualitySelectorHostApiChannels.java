// Stand-in for the camera plugin's static half of the QualitySelectorHostApi channels.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public final class QualitySelectorHostApiChannels {
    public static void b(GeneratedCameraXLibrary.QualitySelectorHostApi api, Object message, BasicMessageChannel.Reply reply) {
        CameraXLibraryPigeonUtils.host(api, message, reply);
    }
}
