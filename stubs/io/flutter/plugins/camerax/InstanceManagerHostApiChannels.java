// Stand-in for the camera plugin's static half of the InstanceManagerHostApi channels.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public final class InstanceManagerHostApiChannels {
    public static void b(GeneratedCameraXLibrary.InstanceManagerHostApi api, Object message, BasicMessageChannel.Reply reply) {
        CameraXLibraryPigeonUtils.host(api, message, reply);
    }
}
