/*
 * Implements a one-argument function that casts its argument to o3.i and hands it to one of
 * fourteen static methods on CameraXLibraryPigeonProxyApiBaseCodec, picked by an index fixed at
 * construction. Because it holds only the index, one class stands in for a separate callback per
 * codec method.
 */
package io.flutter.plugins.camerax;

import kotlin.jvm.functions.Function1;

/** Passes a result to the CameraXLibraryPigeonProxyApiBaseCodec handler selected by index. */
public final class CodecMessageInvoker implements Function1<Object, Object> {
    /**
     * Values 0 to 12 pick their listed methods. Any other value, including negatives, reaches c.
     */
    public final int index;

    public CodecMessageInvoker(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast runs before the switch, so an argument of another type throws
        // ClassCastException whatever the index is. A null argument passes the cast.
        o3.i result = (o3.i) obj;
        switch (this.index) {
            case 0:
                return CameraXLibraryPigeonProxyApiBaseCodec.z(result);
            case 1:
                return CameraXLibraryPigeonProxyApiBaseCodec.i(result);
            case 2:
                return CameraXLibraryPigeonProxyApiBaseCodec.P(result);
            case 3:
                return CameraXLibraryPigeonProxyApiBaseCodec.u(result);
            case 4:
                return CameraXLibraryPigeonProxyApiBaseCodec.U(result);
            case 5:
                return CameraXLibraryPigeonProxyApiBaseCodec.t(result);
            case 6:
                return CameraXLibraryPigeonProxyApiBaseCodec.b(result);
            case 7:
                return CameraXLibraryPigeonProxyApiBaseCodec.A(result);
            case 8:
                return CameraXLibraryPigeonProxyApiBaseCodec.q(result);
            case 9:
                return CameraXLibraryPigeonProxyApiBaseCodec.L(result);
            case 10:
                return CameraXLibraryPigeonProxyApiBaseCodec.f(result);
            case 11:
                return CameraXLibraryPigeonProxyApiBaseCodec.I(result);
            case 12:
                return CameraXLibraryPigeonProxyApiBaseCodec.s(result);
            default:
                return CameraXLibraryPigeonProxyApiBaseCodec.c(result);
        }
    }
}
