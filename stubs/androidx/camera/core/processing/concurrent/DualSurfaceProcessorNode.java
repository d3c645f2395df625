// Stand-in for CameraX's DualSurfaceProcessorNode: releasing it marks it released.
package androidx.camera.core.processing.concurrent;

public class DualSurfaceProcessorNode {
    public boolean released;

    public static void a(DualSurfaceProcessorNode node) {
        node.released = true;
    }
}
