// Stand-in for the camera plugin's CameraXError: an error with a code, message and details for Dart.
package io.flutter.plugins.camerax;

public class CameraXError extends Throwable {
    public final String code;
    public final Object details;

    public CameraXError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
