// Stand-in for the camera plugin's Pigeon proxy API of MeteringPoint: its channel handlers.
package io.flutter.plugins.camerax;

public class PigeonApiMeteringPoint {
    public static void a(B3.l callback, Object reply) {
        CameraXLibraryPigeonUtils.flutterReply(callback, reply, "PigeonApiMeteringPoint");
    }
}
