// Stand-in for CameraX's CameraInternal: a camera that can be released.
package androidx.camera.core.impl;

public interface CameraInternal {
    void release();
}
