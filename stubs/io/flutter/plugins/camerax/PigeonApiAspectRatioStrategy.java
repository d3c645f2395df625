// Stand-in for the camera plugin's Pigeon proxy API of AspectRatioStrategy: its channel handlers.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.functions.Function1;

public class PigeonApiAspectRatioStrategy {
    public static void a(Function1<Object, Object> callback, Object reply) {
        CameraXLibraryPigeonUtils.flutterReply(callback, reply, "PigeonApiAspectRatioStrategy");
    }

    public static final class Companion {
        public static void d(PigeonApiAspectRatioStrategy api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }
    }
}
