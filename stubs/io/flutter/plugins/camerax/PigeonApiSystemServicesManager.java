// Stand-in for the camera plugin's Pigeon proxy API of SystemServicesManager: its channel handlers.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.functions.Function1;

public class PigeonApiSystemServicesManager {
    public static void a(Function1<Object, Object> callback, Object reply) {
        CameraXLibraryPigeonUtils.flutterReply(callback, reply, "PigeonApiSystemServicesManager");
    }

    public static final class Companion {
        public static void a(PigeonApiSystemServicesManager api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }

        public static void c(PigeonApiSystemServicesManager api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }

        public static void d(PigeonApiSystemServicesManager api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }

        public static Object b(BasicMessageChannel.Reply reply, o3.i result) {
            return CameraXLibraryPigeonUtils.answer(reply, result);
        }
    }
}
