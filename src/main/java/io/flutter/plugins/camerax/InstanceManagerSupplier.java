/*
 * Implements a no-argument function that returns whatever
 * CameraXLibraryPigeonInstanceManagerApi.b() yields on each call, and it holds no state of its
 * own.
 */
package io.flutter.plugins.camerax;

import kotlin.jvm.functions.Function0;

/** Supplies the value returned by CameraXLibraryPigeonInstanceManagerApi.b(). */
public final class InstanceManagerSupplier implements Function0<Object> {

    @Override
    public Object invoke() {
        return CameraXLibraryPigeonInstanceManagerApi.b();
    }
}
