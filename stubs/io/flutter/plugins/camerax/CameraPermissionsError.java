// Stand-in for the camera plugin's CameraPermissionsError: why camera permission was refused.
package io.flutter.plugins.camerax;

public class CameraPermissionsError {
    public final String errorCode;
    public final String description;

    public CameraPermissionsError(String errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }
}
