// Stand-in for the camera plugin's Pigeon proxy API of CaptureRequestOptions: its channel handlers.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public class PigeonApiCaptureRequestOptions {
    public static final class Companion {
        public static void a(PigeonApiCaptureRequestOptions api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }

        public static void b(PigeonApiCaptureRequestOptions api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }
    }
}
