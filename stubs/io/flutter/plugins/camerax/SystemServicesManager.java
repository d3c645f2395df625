// Stand-in for the camera plugin's SystemServicesManager: its permission result listener.
package io.flutter.plugins.camerax;

public abstract class SystemServicesManager {
    public interface PermissionsResultListener {
        void onResult(boolean granted, CameraPermissionsError cameraPermissionsError);
    }
}
