/*
 * Runs one of several small deferred actions, picked by an integer selector, against an untyped
 * target, the same way as ActionTask but with a different set of actions. The branches stop speech
 * recognition, schedule completion handlers, report seek results to the audio event channel,
 * update Flutter channels and hand out pending configuration values. The config branch in the
 * default case reads and clears a marked cache under the holder's lock, then calls the listener
 * outside that lock.
 */
package app.background;

import android.speech.SpeechRecognizer;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.ComputableLiveData;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.apache.tika.parser.external.ExternalParser;

import audioplayer.AudioPlayerEngine;
import audioplayer.AudioPlayerState;
import audiosession.AudioSession;
import tasks.Completion;
import config.ConfigManager;
import config.StringUtils;
import disposal.Disposable;
import maps.MapUtils;
import playerchannel.PlayerChannelHolder;
import scheduling.CompletionHandler;
import scheduling.ScheduledTaskHolder;
import tuples.KeyValuePair;

public final class DispatchTask2 implements Runnable {
    public final Object target;
    /**
     * Values 0 to 16 have their own cases; any other value runs the config branch in the default
     * case.
     */
    public final int taskId;

    public DispatchTask2(Object target, int i) {
        this.taskId = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                SpeechController speechController = (SpeechController) this.target;
                SpeechRecognizer speechRecognizer = speechController.recognizer;
                if (speechRecognizer != null) {
                    // cancel() is called only when a recognizer exists; a null recognizer makes
                    // this a no-op.
                    speechRecognizer.cancel();
                    return;
                }
                return;
            case 1:
                ((Disposable) this.target).dispose();
                return;
            case 2:
                ScheduledTaskHolder scheduledTaskHolder = (ScheduledTaskHolder) this.target;
                // The handler is built with selector 1 and the holder's own scheduler runs it, so
                // it executes wherever that scheduler runs tasks.
                CompletionHandler completionHandler = new CompletionHandler(scheduledTaskHolder, 1);
                scheduledTaskHolder.scheduler.schedule(completionHandler);
                return;
            case 3:
                AudioPlayerState audioPlayerState = (AudioPlayerState) this.target;
                // onSeekComplete is always sent before the position, so listeners see the seek end
                // first and then the new position.
                audioPlayerState.eventChannel.send("audio.onSeekComplete", new HashMap());
                Integer position = null;
                if (audioPlayerState.prepared) {
                    AudioPlayerEngine audioPlayerEngine = audioPlayerState.engine;
                    if (audioPlayerEngine != null) {
                        position = audioPlayerEngine.getPosition();
                    }
                }
                // Falls back to 0 when the player is not prepared, has no engine, or the engine
                // returned null; for example, an unprepared player sends {"value": 0} on
                // "audio.onCurrentPosition".
                if (position == null) {
                    position = 0;
                }
                audioPlayerState.eventChannel.send("audio.onCurrentPosition", MapUtils.mapOf(new KeyValuePair<>("value", position)));
                return;
            case 4:
                ((Toolbar) this.target).collapseActionView();
                return;
            case 5:
                Camera2CameraControl.d((Camera2CameraControl) this.target);
                return;
            case 6:
                SurfaceRequest.d((SurfaceRequest) this.target);
                return;
            case 7:
                ((CameraStateRegistry.OnConfigureAvailableListener) this.target).onConfigureAvailable();
                return;
            case 8:
                DualSurfaceProcessorNode.a((DualSurfaceProcessorNode) this.target);
                return;
            case 9:
                BufferedAudioStream.a((BufferedAudioStream) this.target);
                return;
            case 10:
                ContentLoadingProgressBar.d((ContentLoadingProgressBar) this.target);
                return;
            case 11:
                ComputableLiveData.b((ComputableLiveData) this.target);
                return;
            case 12:
                ((AudioSession) this.target).active = false;
                return;
            case 13:
                FlutterFirebaseMessagingPlugin.n((Completion) this.target);
                return;
            case 14:
                AndroidWebkitLibraryPigeonInstanceManager.a((AndroidWebkitLibraryPigeonInstanceManager) this.target);
                return;
            case 15:
                ((PlayerChannelHolder) this.target).channel.invokeMethod("didUpdateState", 2);
                return;
            case 16:
                ExternalParser.a((InputStream) this.target);
                return;
            default:
                ConfigManager.ConfigHolder configHolder = (ConfigManager.ConfigHolder) this.target;
                // The pending slot is cleared before the cache is read, so a new request made
                // during this run can set it again.
                configHolder.pending.set(null);
                Map<String, String> values;
                synchronized (configHolder) {
                    // The mark says whether the cache holds values not yet delivered. Only a
                    // marked cache is copied, and the mark is then cleared while the reference is
                    // kept.
                    if (configHolder.cache.isMarked()) {
                        values = configHolder.cache.getReference().toMap();
                        AtomicMarkableReference<StringUtils> atomicMarkableReference = configHolder.cache;
                        // Example: the first run with the mark set delivers the map and clears the
                        // mark; a second run finds it unmarked, gets null and calls no listener.
                        atomicMarkableReference.set(atomicMarkableReference.getReference(), false);
                    } else {
                        values = null;
                    }
                }
                if (values != null) {
                    ConfigManager configManager = configHolder.owner;
                    // The listener is called after the lock is released, so slow listener code
                    // does not block other threads that lock this holder.
                    configManager.listener.onConfigLoaded(configManager.configKey, values, configHolder.key);
                    return;
                }
                return;
        }
    }
}
