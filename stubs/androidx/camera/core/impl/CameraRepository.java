// Stand-in for CameraX's CameraRepository: a camera being released is let go.
package androidx.camera.core.impl;

public class CameraRepository {
    public static void a(CameraRepository repository, CameraInternal camera) {
        camera.release();
    }
}
