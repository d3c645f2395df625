// Stand-in for the camera plugin's SystemServicesManagerProxyApi: the camera permission answer.
package io.flutter.plugins.camerax;

import kotlin.jvm.functions.Function1;

public class SystemServicesManagerProxyApi {
    /** The permission request's answer: the error, or null when granted. */
    public static void b(Function1<Object, Object> callback, boolean granted, CameraPermissionsError cameraPermissionsError) {
        callback.invoke(new o3.i<>(cameraPermissionsError));
    }
}
