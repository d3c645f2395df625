// Stand-in for CameraX's DualSurfaceProcessor (a GPU renderer): g takes a surface request.
package androidx.camera.core.processing.concurrent;

import androidx.camera.core.SurfaceRequest;

public class DualSurfaceProcessor {
    public void onInputSurface(SurfaceRequest request) {
    }

    public static void g(DualSurfaceProcessor processor, SurfaceRequest request) {
        processor.onInputSurface(request);
    }
}
