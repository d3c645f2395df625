// Stand-in for the camera plugin's Pigeon proxy API of ZoomState: its channel handlers.
package io.flutter.plugins.camerax;

public class PigeonApiZoomState {
    public static void a(B3.l callback, Object reply) {
        CameraXLibraryPigeonUtils.flutterReply(callback, reply, "PigeonApiZoomState");
    }
}
