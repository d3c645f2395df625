// Stand-in for the camera plugin's Pigeon proxy API of ResolutionFilter: its channel handlers.
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;

public class PigeonApiResolutionFilter {
    public static final class Companion {
        public static void a(PigeonApiResolutionFilter api, Object message, BasicMessageChannel.Reply reply) {
            CameraXLibraryPigeonUtils.host(api, message, reply);
        }
    }
}
