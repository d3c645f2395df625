// Stand-in for the camera plugin's static half of the ResolutionFilterHostApi channels.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public final class ResolutionFilterHostApiChannels {
    public static void b(GeneratedCameraXLibrary.ResolutionFilterHostApi api, Object message, BasicMessageChannel.Reply reply) {
        CameraXLibraryPigeonUtils.host(api, message, reply);
    }
}
