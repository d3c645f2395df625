// Stand-in for the camera plugin's Pigeon proxy API of CameraInfo: its channel handlers.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.functions.Function1;

public class PigeonApiCameraInfo {
    public static void a(Function1<Object, Object> callback, Object reply) {
        CameraXLibraryPigeonUtils.flutterReply(callback, reply, "PigeonApiCameraInfo");
    }

    public static final class Companion {
        public static void a(PigeonApiCameraInfo api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }
    }
}
