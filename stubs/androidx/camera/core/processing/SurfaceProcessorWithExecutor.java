// Stand-in for CameraX's SurfaceProcessorWithExecutor: a hands an output surface to the wrapped processor.
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;

public class SurfaceProcessorWithExecutor {
    private final SurfaceProcessor processor;

    public SurfaceProcessorWithExecutor(SurfaceProcessor processor) {
        this.processor = processor;
    }

    public static void a(SurfaceProcessorWithExecutor wrapper, SurfaceOutput output) {
        wrapper.processor.onOutputSurface(output);
    }
}
