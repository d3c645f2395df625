// Stand-in for the camera plugin's Pigeon proxy API of DeviceOrientationManager: its channel handlers.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.functions.Function1;

public class PigeonApiDeviceOrientationManager {
    public static void a(Function1<Object, Object> callback, Object reply) {
        CameraXLibraryPigeonUtils.flutterReply(callback, reply, "PigeonApiDeviceOrientationManager");
    }

    public static final class Companion {
        public static void a(PigeonApiDeviceOrientationManager api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }

        public static void b(PigeonApiDeviceOrientationManager api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }

        public static void c(PigeonApiDeviceOrientationManager api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }

        public static void d(PigeonApiDeviceOrientationManager api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }

        public static void e(PigeonApiDeviceOrientationManager api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }
    }
}
