// Stand-in for CameraX's CameraInfo: what a camera tells about itself.
package androidx.camera.core;

public interface CameraInfo {
}
