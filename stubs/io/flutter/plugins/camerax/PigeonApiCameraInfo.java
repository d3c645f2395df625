// Stand-in for the camera plugin's Pigeon proxy API of CameraInfo: its channel handlers.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public class PigeonApiCameraInfo {
    public static void a(B3.l callback, Object reply) {
        CameraXLibraryPigeonUtils.flutterReply(callback, reply, "PigeonApiCameraInfo");
    }

    public static final class Companion {
        public static void a(PigeonApiCameraInfo api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }
    }
}
