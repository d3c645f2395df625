// Stand-in for CameraX's BufferedAudioStream (a device stream): releasing it marks it released.
package androidx.camera.video.internal.audio;

public class BufferedAudioStream {
    public boolean released;

    public static void a(BufferedAudioStream stream) {
        stream.released = true;
    }
}
