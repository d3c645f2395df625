// Stand-in for CameraX's AudioSource (the recorder's microphone): keeps its muted state.
package androidx.camera.video.internal.audio;

public class AudioSource {
    public boolean muted;

    public interface AudioSourceCallback {
        void onSilenceStateChanged(boolean silenced);
    }

    public static void k(AudioSource source, boolean muted) {
        source.muted = muted;
    }

    public static void i(AudioSource source, AudioSourceCallback callback) {
        callback.onSilenceStateChanged(source.muted);
    }
}
