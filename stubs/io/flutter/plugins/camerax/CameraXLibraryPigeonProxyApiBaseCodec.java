// Stand-in for the camera plugin's Pigeon proxy API codec: callbacks of the new-instance calls it makes.
package io.flutter.plugins.camerax;

import kotlin.Unit;

public class CameraXLibraryPigeonProxyApiBaseCodec {
    public static Object z(o3.i result) {
        return Unit.INSTANCE;
    }

    public static Object i(o3.i result) {
        return Unit.INSTANCE;
    }

    public static Object P(o3.i result) {
        return Unit.INSTANCE;
    }

    public static Object u(o3.i result) {
        return Unit.INSTANCE;
    }

    public static Object U(o3.i result) {
        return Unit.INSTANCE;
    }

    public static Object t(o3.i result) {
        return Unit.INSTANCE;
    }

    public static Object b(o3.i result) {
        return Unit.INSTANCE;
    }

    public static Object A(o3.i result) {
        return Unit.INSTANCE;
    }

    public static Object q(o3.i result) {
        return Unit.INSTANCE;
    }

    public static Object L(o3.i result) {
        return Unit.INSTANCE;
    }

    public static Object f(o3.i result) {
        return Unit.INSTANCE;
    }

    public static Object I(o3.i result) {
        return Unit.INSTANCE;
    }

    public static Object s(o3.i result) {
        return Unit.INSTANCE;
    }

    public static Object c(o3.i result) {
        return Unit.INSTANCE;
    }
}
