// Stand-in for CameraX's ProcessCameraProvider (a device): b unbinds every use case.
package androidx.camera.lifecycle;

public class ProcessCameraProvider {
    /**
     * Empty; CameraX's unbinds all bound use cases.
     */
    public void unbindAll() {
    }

    public static void b(ProcessCameraProvider provider) {
        provider.unbindAll();
    }
}
