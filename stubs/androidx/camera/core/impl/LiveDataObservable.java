// Stand-in for CameraX's LiveDataObservable: fetching data completes with the value it holds.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Fetches complete at once on the caller's thread, not on CameraX's main thread.
 */
public class LiveDataObservable {
    public volatile Object value;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object a(LiveDataObservable observable, CallbackToFutureAdapter.Completer completer) {
        completer.set(observable.value);
        return "fetchData";
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void c(LiveDataObservable observable, CallbackToFutureAdapter.Completer completer) {
        a(observable, completer);
    }
}
