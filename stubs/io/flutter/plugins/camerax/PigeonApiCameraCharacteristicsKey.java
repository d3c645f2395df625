// Stand-in for the camera plugin's Pigeon proxy API of CameraCharacteristicsKey: its channel handlers.
package io.flutter.plugins.camerax;

import kotlin.jvm.functions.Function1;

public class PigeonApiCameraCharacteristicsKey {
    public static void a(Function1<Object, Object> callback, Object reply) {
        CameraXLibraryPigeonUtils.flutterReply(callback, reply, "PigeonApiCameraCharacteristicsKey");
    }
}
