// Stand-in for the camera plugin's Pigeon proxy API of DisplayOrientedMeteringPointFactory: its channel handlers.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public class PigeonApiDisplayOrientedMeteringPointFactory {
    public static final class Companion {
        public static void a(PigeonApiDisplayOrientedMeteringPointFactory api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }
    }
}
