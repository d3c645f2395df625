// Stand-in for CameraX's Preview: c hands a surface request to the app's provider.
package androidx.camera.core;

public class Preview {
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static void c(SurfaceProvider provider, SurfaceRequest request) {
        provider.onSurfaceRequested(request);
    }
}
