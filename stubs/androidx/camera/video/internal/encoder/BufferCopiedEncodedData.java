// Stand-in for CameraX's BufferCopiedEncodedData: its close completer goes to the waiting reference.
package androidx.camera.video.internal.encoder;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public class BufferCopiedEncodedData {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object f(AtomicReference ref, CallbackToFutureAdapter.Completer completer) {
        ref.set(completer);
        return "Data closed";
    }
}
