// Stand-in for the Flutter engine's FlutterCallbackInformation: the callbacks that the Dart side
// registered, each under a handle made from its callback, class and library names.
package io.flutter.view;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class FlutterCallbackInformation {
    private static final Map<Long, FlutterCallbackInformation> callbacks = new ConcurrentHashMap<>();

    public final String callbackName;
    public final String callbackClassName;
    public final String callbackLibraryPath;

    private FlutterCallbackInformation(String callbackName, String callbackClassName, String callbackLibraryPath) {
        this.callbackName = callbackName;
        this.callbackClassName = callbackClassName;
        this.callbackLibraryPath = callbackLibraryPath;
    }

    /** The Dart side (a test, or the start) registers a callback and gets its handle. */
    public static long registerCallback(String callbackName, String callbackClassName, String callbackLibraryPath) {
        // The handle is a 32-bit hash widened to long, so two callbacks that hash alike share a
        // handle and the later registration replaces the earlier; the engine's own lookup goes to
        // native code instead.
        long handle = Objects.hash(callbackName, callbackClassName, callbackLibraryPath);
        callbacks.put(handle, new FlutterCallbackInformation(callbackName, callbackClassName, callbackLibraryPath));
        return handle;
    }

    /** The callback registered under the handle, or null for an unknown handle. */
    public static FlutterCallbackInformation lookupCallbackInformation(long handle) {
        return callbacks.get(handle);
    }
}
