// Stand-in for CameraX's SurfaceProcessor: receives output surfaces.
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;

public interface SurfaceProcessor {
    void onOutputSurface(SurfaceOutput output);
}
