// Stand-in for CameraX's CameraStateRegistry: a listener told that a camera can be configured.
package androidx.camera.core.impl;

public class CameraStateRegistry {
    public interface OnConfigureAvailableListener {
        void onConfigureAvailable();
    }
}
