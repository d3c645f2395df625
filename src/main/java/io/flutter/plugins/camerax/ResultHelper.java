package io.flutter.plugins.camerax;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Builds CameraX error results and passes results to callbacks. */
public final class ResultHelper {

    /**
     * Code, message and details go unchanged into a single CameraXError.
     */
    public static o3.i.a_2 createError(String code, String message, String details) {
        return o3.j.a(new CameraXError(code, message, details));
    }

    /**
     * value is wrapped in a new o3.i before the callback sees it, and the callback runs
     * synchronously.
     */
    public static void sendResult(Unit value, Function1<Object, Object> function) {
        function.invoke(new o3.i<>(value));
    }
}
