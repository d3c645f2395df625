// Stand-in for the camera plugin's Pigeon proxy API of ImageProxyUtils: its channel handlers.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public class PigeonApiImageProxyUtils {
    public static final class Companion {
        public static void a(PigeonApiImageProxyUtils api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }
    }
}
