// Stand-in for CameraX's MetadataImageReader: tells a listener that images are available.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public class MetadataImageReader implements ImageReaderProxy {
    public static void a(MetadataImageReader reader, ImageReaderProxy.OnImageAvailableListener listener) {
        listener.onImageAvailable(reader);
    }
}
