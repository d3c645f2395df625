// Stand-in for CameraX's video EncoderConfig: the MIME type to encode to.
package androidx.camera.video.internal.encoder;

public class EncoderConfig {
    public final String mimeType;

    public EncoderConfig(String mimeType) {
        this.mimeType = mimeType;
    }
}
