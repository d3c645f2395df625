// Stand-in for CameraX's AudioSource (the recorder's microphone): keeps its muted state.
package androidx.camera.video.internal.audio;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class AudioSource {
    public boolean muted;

    public interface AudioSourceCallback {
        void onSilenceStateChanged(boolean silenced);

        default void onError(Throwable error) {
        }
    }

    public static void k(AudioSource source, boolean muted) {
        source.muted = muted;
    }

    public static void i(AudioSource source, AudioSourceCallback callback) {
        callback.onSilenceStateChanged(source.muted);
    }

    /** Releases the source: with no microphone open, at once. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object a(AudioSource source, CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
        return "AudioSource-release";
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void f(AudioSource source, CallbackToFutureAdapter.Completer completer) {
        a(source, completer);
    }

    /** Stops the source: with no microphone open there is nothing to stop. */
    public static void g(AudioSource source) {
    }

    public static void c(AudioSourceCallback callback, Throwable error) {
        callback.onError(error);
    }
}
