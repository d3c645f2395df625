// Stand-in for the camera plugin's static half of the RecordingHostApi channels.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public final class RecordingHostApiChannels {
    public static void b(GeneratedCameraXLibrary.RecordingHostApi api, Object message, BasicMessageChannel.Reply reply) {
        CameraXLibraryPigeonUtils.host(api, message, reply);
    }
}
