// Stand-in for the camera plugin's Pigeon proxy API of ResolutionInfo: its channel handlers.
package io.flutter.plugins.camerax;

public class PigeonApiResolutionInfo {
    public static void a(B3.l callback, Object reply) {
        CameraXLibraryPigeonUtils.flutterReply(callback, reply, "PigeonApiResolutionInfo");
    }
}
