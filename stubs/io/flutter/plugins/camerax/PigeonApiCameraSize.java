// Stand-in for the camera plugin's Pigeon proxy API of CameraSize: its channel handlers.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public class PigeonApiCameraSize {
    public static final class Companion {
        public static void a(PigeonApiCameraSize api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }
    }
}
