// Stand-in for CameraX's InternalImageProcessor: runs the effect's processor and completes with its response.
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class InternalImageProcessor {
    private final ImageProcessor processor;

    public InternalImageProcessor(ImageProcessor processor) {
        this.processor = processor;
    }

    /**
     * Runs on the calling thread, not on the effect's executor as in CameraX.
     */
    public static void b(InternalImageProcessor internal, ImageProcessor.Request request,
            CallbackToFutureAdapter.Completer<ImageProcessor.Response> completer) {
        try {
            completer.set(internal.processor.process(request));
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}
