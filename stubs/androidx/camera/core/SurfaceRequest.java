// Stand-in for CameraX's SurfaceRequest: its completers are handed to the references that wait for them.
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public class SurfaceRequest {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object h(AtomicReference ref, String tag, CallbackToFutureAdapter.Completer completer) {
        ref.set(completer);
        return tag + "-status";
    }
}
