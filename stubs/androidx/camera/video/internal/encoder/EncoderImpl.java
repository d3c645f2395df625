// Stand-in for CameraX's EncoderImpl: an encoder for a config that runs on an executor.
package androidx.camera.video.internal.encoder;

import java.util.concurrent.Executor;

public class EncoderImpl implements Encoder {
    public final Executor executor;
    public final EncoderConfig config;

    public EncoderImpl(Executor executor, EncoderConfig config) {
        this.executor = executor;
        this.config = config;
    }
}
