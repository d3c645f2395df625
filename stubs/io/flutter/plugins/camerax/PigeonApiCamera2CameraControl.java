// Stand-in for the camera plugin's Pigeon proxy API of Camera2CameraControl: its channel handlers.
package io.flutter.plugins.camerax;

public class PigeonApiCamera2CameraControl {
    public static void a(B3.l callback, Object reply) {
        CameraXLibraryPigeonUtils.flutterReply(callback, reply, "PigeonApiCamera2CameraControl");
    }
}
