// Stand-in for the camera plugin's Pigeon proxy API of ImageProxy: its channel handlers.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public class PigeonApiImageProxy {
    public static final class Companion {
        public static void b(PigeonApiImageProxy api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }
    }
}
