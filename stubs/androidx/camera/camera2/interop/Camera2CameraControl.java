// Stand-in for Camera2 interop's Camera2CameraControl: with no camera session, an options update completes at once.
package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class Camera2CameraControl {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object b(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
        return "addCaptureRequestOptions";
    }
}
