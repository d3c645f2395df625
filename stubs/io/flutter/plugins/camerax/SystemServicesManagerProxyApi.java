// Stand-in for the camera plugin's SystemServicesManagerProxyApi: the camera permission answer.
package io.flutter.plugins.camerax;

public class SystemServicesManagerProxyApi {
    /** The permission request's answer: the error, or null when granted. */
    public static void b(B3.l callback, boolean granted, CameraPermissionsError cameraPermissionsError) {
        callback.invoke(new o3.i<>(cameraPermissionsError));
    }
}
