// Stand-in for the camera plugin's Pigeon proxy API of Camera2CameraControl: its channel handlers.
package io.flutter.plugins.camerax;

import kotlin.jvm.functions.Function1;

public class PigeonApiCamera2CameraControl {
    public static void a(Function1<Object, Object> callback, Object reply) {
        CameraXLibraryPigeonUtils.flutterReply(callback, reply, "PigeonApiCamera2CameraControl");
    }
}
