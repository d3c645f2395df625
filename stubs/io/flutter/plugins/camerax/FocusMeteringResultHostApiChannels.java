// Stand-in for the camera plugin's static half of the FocusMeteringResultHostApi channels.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public final class FocusMeteringResultHostApiChannels {
    public static void b(GeneratedCameraXLibrary.FocusMeteringResultHostApi api, Object message, BasicMessageChannel.Reply reply) {
        CameraXLibraryPigeonUtils.host(api, message, reply);
    }
}
