// Stand-in for CameraX's ImageProcessor: a request and the response it is processed into.
package androidx.camera.core;

public interface ImageProcessor {
    Response process(Request request);

    interface Request {
    }

    interface Response {
    }
}
