// Stand-in for the camera plugin's static half of the LiveDataHostApi channels.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public final class LiveDataHostApiChannels {
    public static void b(GeneratedCameraXLibrary.LiveDataHostApi api, Object message, BasicMessageChannel.Reply reply) {
        CameraXLibraryPigeonUtils.host(api, message, reply);
    }
}
