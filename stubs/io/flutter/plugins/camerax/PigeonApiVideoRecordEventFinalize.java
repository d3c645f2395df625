// Stand-in for the camera plugin's Pigeon proxy API of VideoRecordEventFinalize: its channel handlers.
package io.flutter.plugins.camerax;

import kotlin.jvm.functions.Function1;

public class PigeonApiVideoRecordEventFinalize {
    public static void a(Function1<Object, Object> callback, Object reply) {
        CameraXLibraryPigeonUtils.flutterReply(callback, reply, "PigeonApiVideoRecordEventFinalize");
    }
}
