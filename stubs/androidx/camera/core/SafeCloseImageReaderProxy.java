// Stand-in for CameraX's SafeCloseImageReaderProxy: an image reader that can be closed.
package androidx.camera.core;

public class SafeCloseImageReaderProxy {
    public boolean closed;

    /**
     * Only sets a flag; CameraX's closes the wrapped reader.
     */
    public void safeClose() {
        closed = true;
    }
}
