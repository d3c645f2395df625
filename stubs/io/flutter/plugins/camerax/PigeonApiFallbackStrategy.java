// Stand-in for the camera plugin's Pigeon proxy API of FallbackStrategy: its channel handlers.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public class PigeonApiFallbackStrategy {
    public static final class Companion {
        public static void a(PigeonApiFallbackStrategy api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }

        public static void b(PigeonApiFallbackStrategy api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }

        public static void c(PigeonApiFallbackStrategy api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }

        public static void d(PigeonApiFallbackStrategy api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }
    }
}
