package io.flutter.plugins.camerax;

import kotlin.jvm.functions.Function1;

/** Passes a failed result to a callback. */
public final class FailureResultUtils {
    /**
     * The failure is wrapped in a new o3.i and passed to the callback once, synchronously on the
     * calling thread.
     */
    public static void invokeWithResult(o3.i.a_2 failure, Function1<Object, Object> function) {
        function.invoke(new o3.i<>(failure));
    }
}
