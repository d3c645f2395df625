// Stand-in for the camera plugin's Pigeon proxy API of CaptureRequest: its channel handlers.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public class PigeonApiCaptureRequest {
    public static final class Companion {
        public static void a(PigeonApiCaptureRequest api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }
    }
}
