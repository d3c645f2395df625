// Stand-in for the camera plugin's Pigeon proxy API of AspectRatioStrategy: its channel handlers.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public class PigeonApiAspectRatioStrategy {
    public static void a(B3.l callback, Object reply) {
        CameraXLibraryPigeonUtils.flutterReply(callback, reply, "PigeonApiAspectRatioStrategy");
    }

    public static final class Companion {
        public static void d(PigeonApiAspectRatioStrategy api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }
    }
}
