// Stand-in for CameraX's ImageAnalysis: releasing the pipeline closes its image readers.
package androidx.camera.core;

public class ImageAnalysis {
    public static void b(SafeCloseImageReaderProxy reader, SafeCloseImageReaderProxy processingReader) {
        reader.safeClose();
        if (processingReader != null) {
            processingReader.safeClose();
        }
    }
}
