// Stand-in for CameraX's DefaultSurfaceProcessor: k settles a release completer.
package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class DefaultSurfaceProcessor {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void k(CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
    }
}
