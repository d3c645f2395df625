// Stand-in for CameraX's DeferrableSurface: keeps the completers of its termination and close futures.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class DeferrableSurface {
    public CallbackToFutureAdapter.Completer<Void> terminationCompleter;
    public CallbackToFutureAdapter.Completer<Void> closeCompleter;

    @SuppressWarnings("unchecked")
    public static Object a(DeferrableSurface surface, CallbackToFutureAdapter.Completer<?> completer) {
        surface.terminationCompleter = (CallbackToFutureAdapter.Completer<Void>) completer;
        return "DeferrableSurface-termination(" + surface + ")";
    }

    public static Object b(DeferrableSurface surface, CallbackToFutureAdapter.Completer<Void> completer) {
        surface.closeCompleter = completer;
        return "DeferrableSurface-close(" + surface + ")";
    }
}
