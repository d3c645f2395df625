// Stand-in for the camera plugin's Pigeon proxy API of CameraCharacteristicsKey: its channel handlers.
package io.flutter.plugins.camerax;

public class PigeonApiCameraCharacteristicsKey {
    public static void a(B3.l callback, Object reply) {
        CameraXLibraryPigeonUtils.flutterReply(callback, reply, "PigeonApiCameraCharacteristicsKey");
    }
}
