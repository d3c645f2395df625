// Stand-in for CameraX's SurfaceOutput: a surface given to a processor, closed when done.
package androidx.camera.core;

public interface SurfaceOutput {
    void close();
}
