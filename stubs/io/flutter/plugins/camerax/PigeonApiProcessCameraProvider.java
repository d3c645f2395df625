// Stand-in for the camera plugin's Pigeon proxy API of ProcessCameraProvider: its channel handlers.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public class PigeonApiProcessCameraProvider {
    public static final class Companion {
        public static void e(PigeonApiProcessCameraProvider api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }

        public static void g(PigeonApiProcessCameraProvider api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }

        public static Object c(BasicMessageChannel.Reply reply, o3.i result) {
            return CameraXLibraryPigeonUtils.answer(reply, result);
        }
    }
}
