// Stand-in for the camera plugin's Pigeon proxy API of CameraControl: its channel handlers.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.functions.Function1;

public class PigeonApiCameraControl {
    public static void a(Function1<Object, Object> callback, Object reply) {
        CameraXLibraryPigeonUtils.flutterReply(callback, reply, "PigeonApiCameraControl");
    }

    public static final class Companion {
        public static void a(PigeonApiCameraControl api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }

        public static void b(PigeonApiCameraControl api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }

        public static void g(PigeonApiCameraControl api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }

        public static Object c(BasicMessageChannel.Reply reply, o3.i result) {
            return CameraXLibraryPigeonUtils.answer(reply, result);
        }

        public static Object e(BasicMessageChannel.Reply reply, o3.i result) {
            return CameraXLibraryPigeonUtils.answer(reply, result);
        }

        public static Object h(BasicMessageChannel.Reply reply, o3.i result) {
            return CameraXLibraryPigeonUtils.answer(reply, result);
        }

        public static Object i(BasicMessageChannel.Reply reply, o3.i result) {
            return CameraXLibraryPigeonUtils.answer(reply, result);
        }
    }
}
