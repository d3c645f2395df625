// Stand-in for CameraX's video EncoderFactory, Encoder, EncoderConfig and EncoderImpl.
package androidx.camera.video.internal.encoder;

import java.util.concurrent.Executor;

public interface EncoderFactory {
    Encoder createEncoder(Executor executor, EncoderConfig config);
}
