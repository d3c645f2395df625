// Stand-in for the camera plugin's Pigeon proxy API of CameraSelector: its channel handlers.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public class PigeonApiCameraSelector {
    public static final class Companion {
        public static void a(PigeonApiCameraSelector api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }

        public static void b(PigeonApiCameraSelector api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }

        public static void c(PigeonApiCameraSelector api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }
    }
}
