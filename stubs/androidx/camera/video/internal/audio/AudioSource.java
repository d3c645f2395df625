// Stand-in for CameraX's AudioSource (the recorder's microphone): keeps its muted state.
package androidx.camera.video.internal.audio;

public class AudioSource {
    public boolean muted;

    public static void k(AudioSource source, boolean muted) {
        source.muted = muted;
    }
}
