// Stand-in for CameraX's EncoderCallback: told of the encoder's pauses.
package androidx.camera.video.internal.encoder;

public interface EncoderCallback {
    void onEncodePaused();
}
