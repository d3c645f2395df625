// Stand-in for the camera plugin's Pigeon proxy API of the instance manager: its channel handlers.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.functions.Function1;

public class CameraXLibraryPigeonInstanceManagerApi {
    public static void a(Function1<Object, Object> callback, Object reply) {
        CameraXLibraryPigeonUtils.flutterReply(callback, reply, "CameraXLibraryPigeonInstanceManagerApi");
    }

    public static Object b() {
        return new CameraXLibraryPigeonInstanceManager();
    }

    public static final class Companion {
        public static void a(CameraXLibraryPigeonInstanceManager api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }
    }
}
