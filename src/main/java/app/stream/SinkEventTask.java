/*
 * A Runnable that carries a target and a boolean and, when run, hands the boolean to one of two
 * receivers chosen by id.
 */
package app.stream;

import androidx.camera.video.internal.audio.AudioSource;

import io.flutter.plugin.common.EventChannel;

public final class SinkEventTask implements Runnable {
    public final boolean value;
    public final Object target;
    public final int id;

    public SinkEventTask(Object target, boolean value, int i) {
        this.id = i;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                AudioStreamHandler audioStreamHandler = (AudioStreamHandler) this.target;
                boolean value = this.value;
                EventChannel.EventSink eventSink = audioStreamHandler.sink;
                // The sink is null when no Dart listener is attached, and then the value is
                // silently dropped.
                if (eventSink != null) {
                    eventSink.success(value);
                    return;
                }
                return;
            default:
                // Any id other than 0 sends the boolean to this call instead.
                AudioSource.k((AudioSource) this.target, this.value);
                return;
        }
    }
}
