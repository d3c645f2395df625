// Stand-in for CameraX's CameraX: initialisation has nothing to wait for and completes at once.
package androidx.camera.core;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CameraX {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object c(CameraX cameraX, Context context, CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
        return "CameraX initInternal";
    }
}
