// Stand-in for the camera plugin's Pigeon proxy API of MeteringPointFactory: its channel handlers.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public class PigeonApiMeteringPointFactory {
    public static final class Companion {
        public static void a(PigeonApiMeteringPointFactory api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }

        public static void b(PigeonApiMeteringPointFactory api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }
    }
}
