package io.flutter.plugins.camerax;

/** Supplies the value returned by CameraXLibraryPigeonInstanceManagerApi.b(). */
public final class InstanceManagerSupplier implements B3.a_2 {

    @Override
    public Object invoke() {
        // No state is held, so every call goes through to
        // CameraXLibraryPigeonInstanceManagerApi.b().
        return CameraXLibraryPigeonInstanceManagerApi.b();
    }
}
