// Stand-in for CameraX's BufferProvider: where audio buffers are written.
package androidx.camera.video.internal;

public interface BufferProvider<T> {
}
