// Stand-in for CameraX's video Encoder.
package androidx.camera.video.internal.encoder;

public interface Encoder {
}
