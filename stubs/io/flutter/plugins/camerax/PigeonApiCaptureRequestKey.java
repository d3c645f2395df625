// Stand-in for the camera plugin's Pigeon proxy API of CaptureRequestKey: its channel handlers.
package io.flutter.plugins.camerax;

public class PigeonApiCaptureRequestKey {
    public static void a(B3.l callback, Object reply) {
        CameraXLibraryPigeonUtils.flutterReply(callback, reply, "PigeonApiCaptureRequestKey");
    }
}
